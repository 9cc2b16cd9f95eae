/*
 * Shows recommended products with their name, image and two prices, where a price of -1 is
 * replaced by a dash placeholder.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;

import app.util2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.dalrevel.cn.R;

public class RecommendGoodsAdapter
  extends BaseQuickAdapter<ChildShopBean.ProductlistBean, BaseViewHolder>
{

  public RecommendGoodsAdapter(int layoutResId, List<ChildShopBean.ProductlistBean> data) {
    super(layoutResId, data);
    // The child-click id is registered once, here, rather than on each bind.
    addChildClickViewIds(R.id.ly_recommend_goods);
  }
  
  @SuppressLint("SetTextI18n")
  @Override
  protected void convert(BaseViewHolder helper, ChildShopBean.ProductlistBean data) {
    ImageView recommend_goods = (ImageView) helper.getView(R.id.iv_recommend_goods);
    helper.setText(R.id.tv_goods_name, data.getProductname());
    ImageLoader.loadImage(getContext(), recommend_goods, data.getPicurl());


    TextView cnv = (TextView) helper.getView(R.id.tv_cnv_price);
    // The price string must parse as a double, or parseDouble throws; "-1" or "-1.0" shows "--",
    // while "12.50" is shown exactly as given, not reformatted.
    if (Double.parseDouble(data.getCnv()) == -1) {
      cnv.setText("--");
    }else {
      cnv.setText(data.getCnv());
    }

    TextView dos = (TextView) helper.getView(R.id.tv_dos_price);
    // Same rule as the price above.
    if (Double.parseDouble(data.getDos())== -1){
      dos.setText("--");
    }else {
      dos.setText(data.getDos());
    }

  }
}
