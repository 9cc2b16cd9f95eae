package app.dapp;

import com.blankj.utilcode.util.a0_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.util2.ImageLoader;

import i2.d_2;

import java.util.List;

import xyz.qhkv.uqnarf.R;

public class DappRecentAdapter extends d_2<DappBean, BaseViewHolder> {
    public DappRecentAdapter(List<DappBean> dappModelList) {
        super(R.layout.layout_dapp_recent_item,dappModelList);
    }

    @Override
    protected void W(final BaseViewHolder helper, DappBean item) {
        QMUIRadiusImageView2 imageView = helper.getView(R.id.layoutTop);
        if (a0_2.e(item.getDappIcon())) {
            ImageLoader.loadImage(d0(), imageView, item.getDappIcon());
        } else if (item.getDappIconResId() != 0) {
            ImageLoader.loadResourceImage(d0(), imageView, R.drawable.icon_web);
        }
        if (a0_2.e(item.getDappName())) {
            helper.setText(R.id.menuName, item.getDappName());
        } else if (a0_2.e(item.getDappUrl())) {
            helper.setText(R.id.menuName, item.getDappUrl());
        }
    }
}
