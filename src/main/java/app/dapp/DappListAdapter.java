package app.dapp;

import android.net.Uri;

import com.blankj.utilcode.util.a0_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.util2.ImageLoader;
import app.util2.UrlUtils;

import i2.d_2;

import java.util.List;

import n2.h_2;

import xyz.qhkv.uqnarf.R;

public class DappListAdapter extends d_2<DappBean, BaseViewHolder> implements h_2 {
    public DappListAdapter(List<DappBean> dappModelList) {
        super(R.layout.dapp_view_item,dappModelList);
    }

    @Override
    protected void W(final BaseViewHolder helper, DappBean item) {
        // 显示列表中item的内容
        QMUIRadiusImageView2 imageView = helper.getView(R.id.layoutTop);
        if (a0_2.e(item.getDappIcon())) {
            ImageLoader.loadImage(d0(), imageView, item.getDappIcon());
        } else {
            ImageLoader.loadResourceImage(d0(), imageView, R.drawable.icon_web);
        }
        if (a0_2.e(item.getDappName())) {
            helper.setText(R.id.dappName, item.getDappName());
        } else if (a0_2.e(item.getDappUrl())) {
            String parse = Uri.parse(UrlUtils.ensureHttpPrefix(item.getDappUrl())).getHost();
            helper.setText(R.id.dappName, parse);
        }
        if (a0_2.e(item.getDappIntroduce())) {
            helper.setText(R.id.dappIntroduce, item.getDappIntroduce());
        } else if (a0_2.e(item.getDappUrl())) {
            helper.setText(R.id.dappIntroduce, item.getDappUrl());
        }
    }
}
