/*
 * Shows a fixed-width dialog with a title, one input field and cancel/confirm buttons, and hands
 * the trimmed input to a TextConfirmCallback when confirm is tapped. Title and hint can be set
 * through setContent before or after the views exist. They are kept in fields and applied either
 * by setupViews or straight away. Each setup and each later show posts a delayed request that
 * focuses the field and asks for the soft keyboard. Every button click ends by dismissing the
 * dialog.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ObjectUtils;

import app.binding.AmountDialogBaseBinding;
import app.callback3.TextConfirmCallback;
import app.util2.DrawableFactory;
import app.util2.ThreadHandler;

import com.dalrevel.cn.R;

public class CollectionAmountDialog extends BaseBindingDialog<AmountDialogBaseBinding> {

    private String text;
    private String hint;
    private TextConfirmCallback listener;
    private InputMethodManager inputMethodManager;

    public CollectionAmountDialog(Context context, TextConfirmCallback listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * This runs from a delayed post, so it checks isShowing first; if the dialog was dismissed in
     * the meantime, no focus or keyboard request is made.
     */
    private void showKeyboard() {
        if (!isShowing()) {
            return;
        }
        binding.etAmount.requestFocus();
        inputMethodManager.showSoftInput(binding.etAmount, InputMethodManager.SHOW_IMPLICIT);
    }

    private void showText() {
        if (ObjectUtils.isNotEmpty(text)) {
            binding.tvTitle.setText(text);
        }
    }

    /**
     * A non-empty hint also switches the field to plain text input, replacing whatever input type
     * the layout declares; with a null or empty hint, both the input type and the hint stay as
     * they are.
     */
    private void showHint() {
        if (ObjectUtils.isNotEmpty(hint)) {
            binding.etAmount.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.etAmount.setHint(hint);
        }
    }

    /**
     * Deferred through ThreadHandler.postOnMain with 500, so the focus request happens later on
     * the main thread rather than during view setup.
     */
    private void postShowKeyboard() {
        ThreadHandler.postOnMain(500, CollectionAmountDialog.this::showKeyboard);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_collection_amount;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, null,  30f));
        binding.tvCancel.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 1,Color.parseColor("#526CFF"), Color.TRANSPARENT));
        binding.tvConfirm.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null,100f));
        binding.etAmount.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null,10f));
        // Must be assigned before the posted showKeyboard runs, since showKeyboard uses it without
        // a null check.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        postShowKeyboard();
        showHint();
        showText();
    }

    @Override
    protected void bindListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        // The transparent window background and zero decor padding let the rounded white root
        // drawable be the visible shape; the width comes from the dp_300 dimension.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = context.getResources().getDimensionPixelSize(R.dimen.dp_300);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Cancel and close fall through to dismiss without notifying the callback.
        if (id == R.id.tv_confirm) {
            listener.onTextConfirmed(binding.etAmount.getText().toString().trim());
        }
        dismiss();
    }

    public void setContent(String text, String hint) {
        this.text = text;
        this.hint = hint;
        // Before the binding exists the values are only stored, and setupViews applies them later.
        if (binding != null) {
            showHint();
            showText();
        }
    }

    @Override
    public void show() {
        // Re-posts the keyboard request for later shows, once the views have been set up.
        if (binding != null) {
            postShowKeyboard();
        }
        super.show();
    }
}
