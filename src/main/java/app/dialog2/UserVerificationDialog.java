/*
 * Asks the user to confirm a transfer recipient by typing the hidden characters of the recipient's
 * masked phone number, or of the e-mail address when there is no phone number. setupViews fills
 * the header from the TransferAccountsUserModel, records where '*' appears in the masked text, and
 * posts a keyboard request. Input changes toggle the confirm button's selected state, and that
 * state gates the confirm click. If StringUtils.matchesCharsAt fails, a toast is shown and the
 * dialog stays open. On a match, the input goes to TextActionListener, the field is cleared and
 * the dialog dismisses.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import app.binding.PasswordSetBase;
import app.callback.TextActionListener;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.ThreadHandler;

import com.dalrevel.cn.R;

public class UserVerificationDialog extends BaseBindingDialog<PasswordSetBase> {

    private final TextActionListener listener;

    private InputMethodManager inputMethodManager;
    private final TransferAccountsUserModel user;

    public UserVerificationDialog(Context context, TextActionListener listener, TransferAccountsUserModel user) {
        super(context);
        this.listener = listener;
        this.user = user;
    }

    // positions of the '*' characters in the masked account shown to the user
    int[] maskIndexes;

    /**
     * The selected state of tvConfirm acts as the enabled flag that onViewClick checks; the
     * password argument is not used here.
     */
    private void updateConfirmState(String password, boolean valid) {
        binding.tvConfirm.setSelected(valid);
    }

    /**
     * Uses inputMethodManager, so it has to run after setupViews has assigned it.
     */
    private void showKeyboard() {
        binding.psInput.requestFocus();
        inputMethodManager.showSoftInput(binding.psInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verification_user_info;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setupViews() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        float[] radius = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
        Drawable background = DrawableFactory.createRounded(Color.WHITE, radius, 0);
        binding.llSecond.setBackground(background);
        Drawable titleBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f);
        binding.tvConfirm.setBackground(titleBackground);
        binding.psInput.setOnTextChangeListener(this::updateConfirmState);
        ImageLoader.loadImage(context, binding.avatar, user.getImgurl());
        binding.tvTitle.setText(user.getNodename());
        binding.tvInputTips.setText("(" + user.getNodecode() + ")");
        // The masked mobile number is preferred; if it is empty, the footer, the tip text and the
        // mask source all switch to the e-mail.
        String text = user.getMobileno();
        if (ObjectUtils.isEmpty(text)) {
            text = user.getEmail();
            binding.tvFooter.setText(getContext().getResources().getString(R.string.user_email_no, text));
            binding.tvConfirmTips.setText(getContext().getString(R.string.input_asterisk_part_email));
        } else {
            binding.tvFooter.setText(getContext().getResources().getString(R.string.user_phone_no, text));
            binding.tvConfirmTips.setText(getContext().getString(R.string.input_asterisk_part_phone));
        }
        // The indexes come from whichever masked text was chosen above, so they line up with the
        // unmasked value that onViewClick picks the same way.
        maskIndexes = StringUtils.indexesOf(text, '*');
        // The help icon is shown for any identity type other than 0.
        if (user.getSearchidentitytype() == 0) {
            binding.ivHelp.setVisibility(View.GONE);
        } else {
            binding.ivHelp.setVisibility(View.VISIBLE);
        }

        postShowKeyboard();
    }

    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    private void postShowKeyboard() {
        ThreadHandler.postOnMain(500, UserVerificationDialog.this::showKeyboard);
    }

    @Override
    public void show() {
        // Both checks mean setupViews has already run; the first show relies on the post made
        // there.
        if (inputMethodManager != null && binding != null) {
            postShowKeyboard();
        }
        super.show();
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1.0f);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClick(View v, int id) {
        if (id == R.id.tv_confirm) {
            // While the confirm button isn't selected, the click is ignored and the dialog stays
            // open.
            if (!binding.tvConfirm.isSelected()) {
                return;
            }
            String phone = binding.psInput.getText().toString();
            // Falls back to the unmasked e-mail when the unmasked mobile number is empty,
            // mirroring the choice made in setupViews.
            String originPhone = user.getMobilenonoencry();
            if (ObjectUtils.isEmpty(originPhone)) {
                originPhone = user.getEmailnoencry();
            }
            if (ObjectUtils.isEmpty(phone)) {
                return;
            }
            char[] chars = phone.toCharArray();
            // The typed characters are checked against the unmasked value at the mask positions;
            // on a mismatch only a toast is shown.
            if (!StringUtils.matchesCharsAt(originPhone, maskIndexes, chars)) {
                ToastUtils.showShort(context.getResources().getString(R.string.verification_failed));
                return;
            }
            listener.onText(binding.psInput.getText().toString());
            // Cleared after reporting, so the field is empty if the dialog is shown again.
            binding.psInput.setText("");
        }
        // Back and close reach here directly and dismiss without calling the listener.
        dismiss();
    }
}
