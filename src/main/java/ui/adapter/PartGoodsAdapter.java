/*
 * Shows one product picture per row and makes the row container clickable through the base
 * adapter's child-click listener.
 */
package ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;

import app.util2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.dalrevel.cn.R;

public class PartGoodsAdapter
  extends BaseQuickAdapter<ChildShopBean.ProductlistBean, BaseViewHolder>
{

  public PartGoodsAdapter(int layoutResId, List<ChildShopBean.ProductlistBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChildShopBean.ProductlistBean data) {
    ImageView part_goods = (ImageView) helper.getView(R.id.iv_part_goods);

    ImageLoader.loadImageArgb(part_goods.getContext(), part_goods, data.getPicurl(), true);

    // Registers the container id, so taps on it go to the adapter's child-click listener.
    addChildClickViewIds(R.id.ly_part_goods);
  }

}
