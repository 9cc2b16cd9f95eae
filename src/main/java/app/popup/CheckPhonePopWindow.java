/*
 * Popup that verifies the user by having them type the characters hidden by '*' in their masked
 * phone number, or in their email when no phone is set. bindUserInfo records the mask positions
 * and sizes the code input to match. Typed text is mirrored into inputCode, and on confirm those
 * characters are compared with the unmasked value at the same positions. A match dismisses the
 * popup and passes the code to OnVerifyListener. Clicks go through ClickProxyHandler, so repeats
 * within the throttle window are ignored.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.view.verification.VerificationCodeInputView;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.util2.StringUtils;
import app.util2.ViewUtils;

import com.dalrevel.cn.R;

public class CheckPhonePopWindow extends BasePopWindow implements View.OnClickListener {

    private Context context;

    TextView tvNickName;
    TextView tvAccount;
    TextView tvPhone;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvTips;
    VerificationCodeInputView codeInput;
    /**
     * Kept in sync by the input listener and reset to empty on cancel or success; while it is
     * empty, confirm does nothing.
     */
    private String inputCode = "";
    private CheckUserInfoBean.DataBean userInfo;
    private OnVerifyListener listener;
    /**
     * Indexes of '*' in the masked value. bindUserInfo must run before confirm, because confirm
     * reads both this array and userInfo.
     */
    int[] maskPositions;

    public CheckPhonePopWindow(Context context, OnVerifyListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void inflateContent() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_check_phone, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void bindViews(View view) {
        tvNickName = view.findViewById(R.id.tv_nick_name);
        tvAccount = view.findViewById(R.id.tv_account);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_canel);
        codeInput = view.findViewById(R.id.vciv_code);
        tvTips = view.findViewById(R.id.tips);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        codeInput.setOnClickListener(this);

        codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onTextChanged(String str) {
                inputCode = str;
            }

            @Override
            public void onClear() {

            }
        });
    }

    public void scheduleClear() {
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one, such as the main thread.
        handler.postDelayed(this::clearCodeInput, 200); // 延时200ms后执行
    }

    private void clearCodeInput() {
        codeInput.resetInput();
    }

    public void bindUserInfo(CheckUserInfoBean.DataBean data) {
        this.userInfo = data;
        // type stays 3 for email and becomes 0 for a phone number; it is passed to initCodeView
        // together with the box count.
        int type = 3;
        tvNickName.setText("昵称: " + data.getNodename());
        tvAccount.setText("账号: " + data.getNodecode());
        if (ObjectUtils.isNotEmpty(data.getMobileno())) {
            tvPhone.setText("手机号: " + data.getMobileno());
            tvTips.setText(context.getResources().getString(R.string.enter_the_star_part_of_your_mobile_phone_number));
            type = 0;
        } else {
            tvPhone.setText("邮箱: " + data.getEmail());
            tvTips.setText(context.getResources().getString(R.string.enter_the_star_part_of_email));
        }
        String phoneNumber = data.getMobileno();
        String ostrs = ObjectUtils.isEmpty(phoneNumber) ? data.getEmail() : phoneNumber;
        // 记录被 * 遮住的位置
        maskPositions = StringUtils.indexesOf(ostrs, '*');
        // There is one input box per masked character: a masked "138****5678" gives positions
        // [3,4,5,6] and codeSize 4.
        int codeSize = maskPositions.length;
        codeInput.initCodeView(codeSize, type);
    }

    /**
     * Created lazily on the first click and then kept, so all clicks on this popup share one
     * throttle state.
     */
    private ClickProxyHandler clickProxy;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (clickProxy == null) {
            clickProxy = new ClickProxyHandler();
        }
        TrackEvent te = TrackEvent.of("com/dalrevel/cn/view/popwindow/CheckPhonePopWindow",
                "onClick",
                new Object[]{view});
        boolean isBounce = clickProxy.handleClick(te);
        if (isBounce) {
            // 如果返回true，表示是重复点击，直接返回
            return;
        }

        if (view.getId() == R.id.tv_canel) {
            ViewUtils.hideKeyboard(context, this.codeInput);
            codeInput.clearCode();
            inputCode = "";
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // 校验code
            String phoneNumber = userInfo.getMobilenonoencry();
            // The unmasked value must line up with the masked one used in bindUserInfo: with
            // "13812345678" and positions [3,4,5,6], the input "1234" matches.
            String phone = ObjectUtils.isEmpty(phoneNumber) ? userInfo.getEmailnoencry() : phoneNumber;
            if (ObjectUtils.isEmpty(inputCode)) {
                return;
            }
            char[] toCharArray = inputCode.toCharArray();
            if (StringUtils.matchesCharsAt(phone, maskPositions, toCharArray)) {
                //校验成功
                ViewUtils.hideKeyboard(context, this.codeInput);
                dismiss();
                // The popup is dismissed before the listener runs, and the input is cleared only
                // afterwards, so the listener still receives the entered code.
                listener.onCodeEntered(inputCode);
                codeInput.clearCode();
                inputCode = "";
            } else {
                ToastUtils.showShort(this.context.getResources().getString(R.string.verification_failed));
            }
        }

    }

    public interface OnVerifyListener {
        void onCodeEntered(String code);
    }
}
