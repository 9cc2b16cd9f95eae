/*
 * Binds each TdappInfoDto to a dapp_view_item row in a BaseQuickAdapter list with load-more
 * support. The icon comes from the item's icon URL, or from a bundled web icon when that URL is
 * empty. The name and description are written straight from the DTO.
 */
package app.dapp;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;

import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.dalrevel.cn.R;

public class DappInfoAdapter extends BaseQuickAdapter<TdappInfoDto, BaseViewHolder> implements LoadMoreModule {
    public DappInfoAdapter(List<TdappInfoDto> dappModelList) {
        super(R.layout.dapp_view_item,dappModelList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TdappInfoDto item) {
        QMUIRadiusImageView2 imageView = helper.getView(R.id.layoutTop);
        // Falling back to icon_web when the URL is empty means a recycled row is always given a
        // new image rather than keeping the previous item's picture.
        if (ObjectUtils.isNotEmpty(item.getDappicon())) {
            ImageLoader.loadImage(getContext(), imageView, item.getDappicon());
        }else{
            ImageLoader.loadResourceImage(getContext(), imageView,R.drawable.icon_web);
        }
        helper.setText(R.id.dappName, item.getDappname());
        helper.setText(R.id.dappIntroduce, item.getDappdesc());
    }

}
