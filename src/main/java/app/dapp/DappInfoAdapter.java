package app.dapp;

import com.blankj.utilcode.util.a0_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;

import app.util2.ImageLoader;

import i2.d_2;

import java.util.List;

import n2.h_2;

import xyz.qhkv.uqnarf.R;

public class DappInfoAdapter extends d_2<TdappInfoDto, BaseViewHolder> implements h_2 {
    public DappInfoAdapter(List<TdappInfoDto> dappModelList) {
        super(R.layout.dapp_view_item,dappModelList);
    }

    @Override
    protected void W(final BaseViewHolder helper, TdappInfoDto item) {
        QMUIRadiusImageView2 imageView = helper.getView(R.id.layoutTop);
        if (a0_2.e(item.getDappicon())) {
            ImageLoader.loadImage(d0(), imageView, item.getDappicon());
        }else{
            ImageLoader.loadResourceImage(d0(), imageView,R.drawable.icon_web);
        }
        helper.setText(R.id.dappName, item.getDappname());
        helper.setText(R.id.dappIntroduce, item.getDappdesc());
    }

}
