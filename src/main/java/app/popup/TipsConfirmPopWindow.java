/*
 * Confirmation popup that shows a user's nickname, account, and phone or email. A vouch tip is
 * also shown, but only when the user is not a vouch user. onConfirm fires when confirm is tapped,
 * and both buttons close the popup. Clicks pass through a lazily created ClickProxyHandler, so
 * repeats within the throttle window are ignored.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class TipsConfirmPopWindow extends BasePopWindow implements View.OnClickListener {

    private final Context context;
    TextView tvNickName;
    TextView tvAccount;
    TextView tvPhone;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvVouch;
    private final OnConfirmListener listener;

    public TipsConfirmPopWindow(Context context, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void inflateContent() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_tips_confirm, null);
        setContentView(contentView);
        // This runs after BasePopWindow.onStart sets a full-height default, so the fixed 280dp
        // height replaces it.
        setHeight(SizeUtils.dp2px(280f));
    }

    @Override
    protected void bindViews(View view) {
        tvNickName = view.findViewById(R.id.tv_nick_name);
        tvAccount = view.findViewById(R.id.tv_account);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_canel);
        tvVouch = view.findViewById(R.id.tv_user_vouch);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Call this only after bindViews has set the TextViews. The phone number is shown when it is
     * non-empty; otherwise the email is shown.
     */
    @SuppressLint("SetTextI18n")
    public void bindTips(boolean isVouchUser, String vouchUserTips, String nickName, String account, String phoneNumber, String email) {
        this.tvNickName.setText("昵称: " + nickName);
        this.tvAccount.setText("账号: " + account);
        if (ObjectUtils.isNotEmpty(phoneNumber)) {
            this.tvPhone.setText("手机号: " + phoneNumber);
        } else {
            this.tvPhone.setText("邮箱: " + email);
        }
        // Vouch users get the tip hidden with GONE, so it takes no space; everyone else sees
        // vouchUserTips.
        if (isVouchUser) {
            this.tvVouch.setVisibility(View.GONE);
        } else {
            this.tvVouch.setVisibility(View.VISIBLE);
        }
        this.tvVouch.setText(vouchUserTips);
    }

    /**
     * One handler per popup, so throttling is tracked per instance.
     */
    private ClickProxyHandler clickProxy;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (clickProxy == null) {
            clickProxy = new ClickProxyHandler();
        }
        TrackEvent te = TrackEvent.of("com/dalrevel/cn/view/popwindow/TipsConfirmPopWindow",
                "onClick",
                new Object[]{view});
        boolean isBounce = clickProxy.handleClick(te);
        if (isBounce) {
            // 如果返回true，表示是重复点击，直接返回
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The popup is dismissed before onConfirm runs, so the listener acts with the
                // popup already closed.
                dismiss();
                listener.onConfirm();
                // 继续执行取消分支，再次关闭
            case R.id.tv_canel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
