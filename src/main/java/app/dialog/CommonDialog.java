/*
 * Two-button confirm/cancel dialog on BaseDialog. Its texts, title visibility, content alignment
 * and callbacks are copied from a CommonDialogBuilder in the constructor. initViews looks up the
 * views in the dialog_common layout, applies the copied values and wires both buttons. Each button
 * dismisses the dialog and then reports to its listener, if one was given. setupDialog turns off
 * cancelling by the back key and by touches outside the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class CommonDialog extends BaseDialog {

    private TextView contentView;
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private CharSequence content;
    private String cancelText;
    private String confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private String titleText;
    private boolean hideTitle = false;
    private boolean centerContent = false;
    private int titleColor;
    private int contentColor;
    private int buttonColor;

    /**
     * Copies the builder fields once, so reassigning builder fields afterwards does not affect
     * this dialog.
     */
    public CommonDialog(Context context, CommonDialogBuilder builder) {
        super(context);
        content = builder.content;
        cancelText = builder.cancelText;
        confirmText = builder.confirmText;
        titleText = builder.titleText;
        titleColor = builder.titleColor;
        contentColor = builder.contentColor;
        buttonColor = builder.buttonColor;
        confirmListener = builder.confirmListener;
        cancelListener = builder.cancelListener;
        hideTitle = builder.hideTitle;
        centerContent = builder.centerContent;
    }

    @Override
    public void setupDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        contentView = (TextView) findViewById(R.id.tv_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);


        // Content is set even when null, which leaves the text view empty.
        contentView.setText(content);
        // Null or empty button and title texts keep whatever text the layout already defines
        // instead of blanking the view.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // The title stays visible unless hideTitle was set, even when no title text was given.
        titleView.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        if(centerContent)
            contentView.setGravity(Gravity.CENTER);
        // The handler is created on the first click and kept in this listener, so the cancel and
        // confirm buttons each have their own. When handleClick returns true the click is dropped
        // and the dialog stays open.
        cancelView.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler lock;
            @Override
            public void onClick(View view) {
                if (null == lock) {
                    lock = new ClickProxyHandler();
                }
                if (lock.handleClick(TrackEvent.of("com/dalrevel/cn/view/dialog/CommonDialog$1", "onClick", new Object[]{view}))) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another dialog does so after this one has been asked to close.
                dismiss();
                if (null != cancelListener) {
                    cancelListener.onCancel(CommonDialog.this);
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler lock;
            @Override
            public void onClick(View view) {
                if (null == lock) {
                    lock = new ClickProxyHandler();
                }
                if (lock.handleClick(TrackEvent.of("com/dalrevel/cn/view/dialog/CommonDialog$2", "onClick", new Object[]{view}))) {
                    return;
                }
                dismiss();
                if (null != confirmListener) {
                    confirmListener.onConfirm(CommonDialog.this);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    /**
     * Both listener types receive this dialog as the argument, so a caller can tell which instance
     * fired.
     */
    public interface OnCancelListener {
        void onCancel(Dialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    /**
     * Fluent setters each return the builder so calls can be chained. Fields left unset stay null
     * or false and fall back to the layout's defaults in initViews.
     */
    public static class CommonDialogBuilder {
        private CharSequence content;
        private String cancelText;
        private String confirmText;
        private OnConfirmListener confirmListener;
        private OnCancelListener cancelListener;
        private String titleText;
        private boolean hideTitle;
        private boolean centerContent;
        private int titleColor;
        private int contentColor;
        private int buttonColor;

        /**
         * Each call builds a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public CommonDialog create(Context context) {
            return new CommonDialog(context, this);
        }

        public CommonDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder setCenterContent(boolean centerContent) {
            this.centerContent = centerContent;
            return this;
        }

        public CommonDialogBuilder setCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public CommonDialogBuilder setConfirmListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public CommonDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public CommonDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public CommonDialogBuilder setHideTitle(boolean hideTitle) {
            this.hideTitle = hideTitle;
            return this;
        }

    }
}
