/*
 * Binds each BanksInfo row: its logo URL is loaded into the logo view and its Chinese bank name is
 * shown. The logo URL is also logged at error level on every bind.
 */
package ui.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;

import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

public class BankAdapter extends BaseQuickAdapter<BanksInfo, BaseViewHolder> {

    public BankAdapter(int layoutResId, List<BanksInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanksInfo item) {
        LogUtils.e(item.getLogo());
        ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_item_bank_logo), item.getLogo());
        helper.setText(R.id.tv_item_bank_name, item.getBankchinaname());
    }
}
