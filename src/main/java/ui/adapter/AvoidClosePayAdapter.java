/*
 * Binds AvoidCloseToPayBean rows. Glide loads the logo into an icon with a placeholder and
 * resource disk caching. The name fills two text views, one of them followed by the
 * authorization_pay string. A row whose name is empty gets both texts cleared, so a recycled view
 * does not keep an earlier item's name.
 */
package ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;

import java.util.List;

import com.dalrevel.cn.R;

public class AvoidClosePayAdapter extends BaseQuickAdapter<AvoidCloseToPayBean, BaseViewHolder> {


    public AvoidClosePayAdapter(int layoutResId, List<AvoidCloseToPayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvoidCloseToPayBean item) {
        ImageView imageView=helper.getView(R.id.avoid_close_to_pay_icon);
        // DiskCacheStrategy.RESOURCE caches the decoded, transformed image rather than the source
        // data. no_have_load is shown until the load finishes.
        Glide.with(getContext()).load(item.getLogo())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.no_have_load)).into(imageView);
        // When ObjectUtils.isEmpty returns true for the name, both texts are cleared on this row.
        if(!ObjectUtils.isEmpty(item.getName())) {
            TextView authorizationTextView=helper.getView(R.id.avoid_close_to_pay_authorization_text_view);
            // For a name "X", this text becomes X followed directly by the localized
            // authorization_pay text.
            authorizationTextView.setText(item.getName() + getContext().getResources().getString(R.string.authorization_pay));
            TextView productTextView=helper.getView(R.id.avoid_close_to_pay_product_text_view);
            productTextView.setText(item.getName());

            // The id goes into the adapter's shared set of child-click ids, so the registration is
            // not limited to this row.
            addChildClickViewIds(R.id.avoid_close_to_pay_constrain_layout);


        } else {
            helper.setText(R.id.avoid_close_to_pay_authorization_text_view, "");
            helper.setText(R.id.avoid_close_to_pay_product_text_view, "");
        }


    }
}
