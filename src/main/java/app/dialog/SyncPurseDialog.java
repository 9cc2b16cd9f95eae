/*
 * Dialog fragment that lists purse entries in a vertical RecyclerView and offers sync and cancel
 * buttons. The list reaches it from SyncPurseDialogBuilder through a private constructor. bindView
 * then shows either the list with an active sync button, or an empty-state image and text with the
 * sync button made unclickable and tinted. Sync forwards to the OnSyncListener without closing the
 * dialog, while cancel dismisses it; both buttons check one shared click handler first.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BindYgPrepareAdapter;

import com.dalrevel.cn.R;

@SuppressLint("ValidFragment")
public class SyncPurseDialog extends BaseDialogFragment {


    private RecyclerView bindRecycler;
    private ImageView notDataImage;
    private TextView notSyncText;
    private TextView syncNowButton;
    private TextView cancelButton;
    private List<BindYGPrepareBean.DataBean.PurseinfoBean> purseList = new ArrayList<>();
    private BindYgPrepareAdapter adapter;
    private OnSyncListener syncListener;

    private ClickProxyHandler clickGuard;


    /**
     * Used by the system when it recreates the fragment. The purse list is not restored, so the
     * empty state is shown.
     */
    public SyncPurseDialog() {
        super();
    }

    /**
     * Keeps the builder's list reference as is. The builder must be given a list, because bindView
     * reads its size.
     */
    private SyncPurseDialog(SyncPurseDialogBuilder builder) {
        super();

        purseList = builder.purseList;

    }
    private void onSyncNowClick(View view) {
        if (null == clickGuard) {
            clickGuard = new ClickProxyHandler();
        }
        // The same handler instance guards the cancel button, and a true result means this click
        // is ignored.
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/view/dialog/SynPurseDialog", "lambda$convertView$0", new Object[]{view}))) {
            return;
        }
        // Sync does not dismiss the dialog; closing it is left to the listener or the cancel
        // button.
        if (null != syncListener) {
            syncListener.onSync();
        }
    }

    private void onCancelClick(View view) {
        if (null == clickGuard) {
            clickGuard = new ClickProxyHandler();
        }
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/view/dialog/SynPurseDialog", "lambda$convertView$1", new Object[]{view}))) {
            return;
        }
        dismiss();
    }

    /**
     * Can be set before or after the dialog is shown, since the click reads this field at the
     * moment it happens.
     */
    public void setSyncListener(OnSyncListener syncListener) {
        this.syncListener = syncListener;
    }

    public interface OnSyncListener {
        void onSync();
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialogFragment dialog) {
        bindRecycler = (RecyclerView) holder.findView(R.id.ry_dialog_bind_yg);
        notDataImage = (ImageView) holder.findView(R.id.iv_dialog_bind_yg_not_data);
        notSyncText = (TextView) holder.findView(R.id.tv_dialog_bind_yg_not_sync_data);
        syncNowButton = (TextView) holder.findView(R.id.tv_dialog_bind_yg_syc_now);
        cancelButton = (TextView) holder.findView(R.id.tv_dialog_bind_yg_cancel);

        // A sync click listener is attached only when there are entries. In the empty state no
        // listener is set and the button is also made unclickable.
        if (purseList.size() > 0) {
            bindRecycler.setVisibility(View.VISIBLE);
            notDataImage.setVisibility(View.GONE);
            notSyncText.setVisibility(View.GONE);
            bindRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new BindYgPrepareAdapter(R.layout.item_bind_yg_prepare, purseList);
            bindRecycler.setAdapter(adapter);
            syncNowButton.setOnClickListener(view -> onSyncNowClick(view));
        } else {
            this.bindRecycler.setVisibility(View.GONE);
            this.notDataImage.setVisibility(View.VISIBLE);
            this.notSyncText.setVisibility(View.VISIBLE);
            this.syncNowButton.setClickable(false);
            this.syncNowButton.setBackgroundColor(Color.parseColor("#98B3FF"));
        }

        // Cancel is wired in both states, so the dialog can always be closed from its own button.
        cancelButton.setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_yg;
    }


    /**
     * build hands the builder to the private constructor. Only the purse list is configurable; the
     * sync listener is set on the fragment itself.
     */
    public static class SyncPurseDialogBuilder {


        private List<BindYGPrepareBean.DataBean.PurseinfoBean> purseList;

        public SyncPurseDialogBuilder() {
        }

        public SyncPurseDialogBuilder setPurseList(List<BindYGPrepareBean.DataBean.PurseinfoBean> purseList) {
            this.purseList = purseList;
            return this;
        }

        public SyncPurseDialog build() {
            return new SyncPurseDialog(this);
        }


    }
}
