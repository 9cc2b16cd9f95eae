/*
 * Fills dapp_view_item rows from DappBean items, with load-more support and a fallback for each
 * missing field. A missing icon shows the bundled web icon, a missing name shows the URL's host,
 * and a missing description shows the full URL.
 */
package app.dapp;

import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.util2.ImageLoader;
import app.util2.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.dalrevel.cn.R;

public class DappListAdapter extends BaseQuickAdapter<DappBean, BaseViewHolder> implements LoadMoreModule {
    public DappListAdapter(List<DappBean> dappModelList) {
        super(R.layout.dapp_view_item,dappModelList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DappBean item) {
        // 显示列表中item的内容
        QMUIRadiusImageView2 imageView = helper.getView(R.id.layoutTop);
        if (ObjectUtils.isNotEmpty(item.getDappIcon())) {
            ImageLoader.loadImage(getContext(), imageView, item.getDappIcon());
        } else {
            ImageLoader.loadResourceImage(getContext(), imageView, R.drawable.icon_web);
        }
        if (ObjectUtils.isNotEmpty(item.getDappName())) {
            helper.setText(R.id.dappName, item.getDappName());
        } else if (ObjectUtils.isNotEmpty(item.getDappUrl())) {
            String parse = Uri.parse(UrlUtils.ensureHttpPrefix(item.getDappUrl())).getHost();
            helper.setText(R.id.dappName, parse);
        }
        if (ObjectUtils.isNotEmpty(item.getDappIntroduce())) {
            helper.setText(R.id.dappIntroduce, item.getDappIntroduce());
        } else if (ObjectUtils.isNotEmpty(item.getDappUrl())) {
            helper.setText(R.id.dappIntroduce, item.getDappUrl());
        }
    }
}
