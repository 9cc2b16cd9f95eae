/*
 * Binds product categories. The type name is shown as text. A typeid of -1 shows a built-in icon,
 * and any other type loads its picture URL through Glide, cropped to a circle. The row container
 * is registered as a child-click target.
 */
package ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;

import java.util.List;

import com.dalrevel.cn.R;

public class ProductTypeAdapter extends BaseQuickAdapter<ProductTypeBean, BaseViewHolder> {

    public ProductTypeAdapter(int layoutResId, List<ProductTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeBean item) {
        ImageView iv = helper.getView(R.id.iv_category);
        TextView tv = helper.getView(R.id.tv_category_name);
        // String concatenation turns the name into text, so a null name shows as the word null.
        tv.setText("" + item.getTypename());
        // A typeid of -1 marks the row that uses the local icon_product_type image instead of a
        // remote picture.
        if (item.getTypeid() == -1) {
            iv.setImageResource(R.mipmap.icon_product_type);
        } else {
            Glide.with(getContext()).load(item.getPicurl()).apply(buildCircleOptions()).into(iv);
        }
        addChildClickViewIds(R.id.ly_goods_category);
    }

    /**
     * The same image is used while loading, for a null URL and on failure. lock() makes the
     * options immutable, and a new instance is built on every bind.
     */
    private RequestOptions buildCircleOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.no_have_load)
                .fallback(R.mipmap.no_have_load)
                .error(R.mipmap.no_have_load)
                .transform(new CircleCrop())
                .lock();
    }
}
