/*
 * Binds DappBean items to layout_dapp_recent_item cells for a recent-dapps list without load-more.
 * Unlike the list adapter, it can fall back to a drawable id held in the bean, and it shows the
 * raw URL rather than its host when the name is empty.
 */
package app.dapp;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.dalrevel.cn.R;

public class DappRecentAdapter extends BaseQuickAdapter<DappBean, BaseViewHolder> {
    public DappRecentAdapter(List<DappBean> dappModelList) {
        super(R.layout.layout_dapp_recent_item,dappModelList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DappBean item) {
        QMUIRadiusImageView2 imageView = helper.getView(R.id.layoutTop);
        if (ObjectUtils.isNotEmpty(item.getDappIcon())) {
            ImageLoader.loadImage(getContext(), imageView, item.getDappIcon());
        } else if (item.getDappIconResId() != 0) {
            ImageLoader.loadResourceImage(getContext(), imageView, item.getDappIconResId());
        }
        if (ObjectUtils.isNotEmpty(item.getDappName())) {
            helper.setText(R.id.menuName, item.getDappName());
        } else if (ObjectUtils.isNotEmpty(item.getDappUrl())) {
            helper.setText(R.id.menuName, item.getDappUrl());
        }
    }
}
