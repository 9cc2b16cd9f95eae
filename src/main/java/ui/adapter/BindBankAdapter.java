/*
 * Renders one bound bank card per row: a remote picture loaded asynchronously as the card
 * background, the bank logo, the bank name and the card number. It also registers the delete text
 * as a child-click target, so the host's child-click listener handles delete taps.
 */
package ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;

import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

public class BindBankAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

    public BindBankAdapter(int layoutResId, List<BankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        ConstraintLayout constraintLayout = helper.getView(R.id.cst_item_bind_bank);
        // loadBitmap delivers the drawable through this target callback, so the background is set
        // only after convert has returned.
        ImageLoader.loadBitmap(getContext(), item.getPic(), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                constraintLayout.setBackground(resource);
            }
        });
        ImageLoader.loadImage(getContext(), helper.getView(R.id.iv_item_bind_bank_logo), item.getLogo());
        helper.setText(R.id.tv_item_bank_name, item.getBankname());
        helper.setText(R.id.tv_item_bind_bank_number, item.getCardno());
        // This is registered into the adapter's shared id set on every bind; because it is a set,
        // repeated registration adds nothing.
        addChildClickViewIds(R.id.tv_item_bind_bank_delete);
    }
}
