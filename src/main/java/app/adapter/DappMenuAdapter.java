/*
 * Fills each dapp menu row of a BaseQuickAdapter list with an icon loaded from the item's drawable
 * resource id and with its menu name, using the fixed layout_dapp_menu_item layout.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.dapp.DappMenuBean;

import java.util.List;

import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class DappMenuAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DappMenuBean, BaseViewHolder> {

    public DappMenuAdapter(List<DappMenuBean> data) {
        super(R.layout.layout_dapp_menu_item, data);
    }

    // binds one item to its row
    @Override
    protected void convert(BaseViewHolder helper, DappMenuBean item) {
        // The layout must hold views with the ids menuIcon and menuName.
        ImageView viewById = helper.getView(R.id.menuIcon);
        ImageLoader.loadResourceImage(getContext(),viewById, item.getIconResId());
        helper.setText(R.id.menuName, item.getMenuName());
    }
}
