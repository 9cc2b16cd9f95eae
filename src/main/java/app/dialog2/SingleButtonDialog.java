/*
 * Shows a non-cancelable message dialog with one confirm button. A Builder gathers text, title,
 * confirm label, gravity, colors, movement method and listener; the constructor copies them
 * through Builder's static getters, and initViews applies them to the views of
 * dialog_single_button. Tapping confirm passes through a click guard, closes the dialog and then
 * calls onConfirm if a listener was set.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;

import com.dalrevel.cn.R;

/**
 * 带有单按钮点击的对话框
 */
public class SingleButtonDialog extends BaseDialog {

    /**
     * A CharSequence, so styled text keeps its spans when set on the content view.
     */
    private CharSequence content;
    private String title;
    private String confirmText;
    private int gravity;
    private int contentColor;
    /**
     * Applied only when non-null; otherwise the content view keeps its default.
     */
    private MovementMethod movementMethod;
    private int confirmColor;

    private TextView contentView;
    private TextView titleView;
    private TextView confirmView;
    /**
     * May be null; the confirm click still closes the dialog.
     */
    private OnButtonClickListener onConfirmListener;


    public SingleButtonDialog(Context context, Builder builder) {
        super(context);
        content = Builder.getContent(builder);
        confirmText = Builder.getConfirmText(builder);
        title = Builder.getTitle(builder);
        contentColor = Builder.getContentColor(builder);
        gravity = Builder.getGravity(builder);
        confirmColor = Builder.getConfirmColor(builder);
        onConfirmListener = Builder.getListener(builder);
        movementMethod = Builder.getMovementMethod(builder);
        // Back presses and outside taps cannot close it, leaving the confirm button as the
        // dialog's own way out.
        setCancelable(false);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void initViews() {

        // These ids must exist in dialog_single_button, or the setters below fail on null.
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        contentView.setText(content);
        contentView.setTextColor(contentColor);
        confirmView.setTextColor(confirmColor);
        if (movementMethod != null) {
            contentView.setMovementMethod(movementMethod);
        }

        // An empty confirmText keeps the label from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        // Without a title, the title view is hidden with GONE and takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Gravity defaults to Gravity.TOP from Builder.
        contentView.setGravity(gravity);

        confirmView.setOnClickListener(new View.OnClickListener() {

            // Created on the first click and kept for this listener, so the guard sees every later
            // click on the same button.
            ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent what = TrackEvent.of("com/dalrevel/cn/mvp/ui/dialog/SingleButtonDialog$1", "onClick", new Object[]{v});
                // A true result from the guard drops this click, so nothing is dismissed or
                // reported.
                if (clickGuard.handleClick(what)) {
                    return;
                }
                // The dialog closes before the listener runs.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_single_button;
    }

    public interface OnButtonClickListener {
        void onConfirm();
    }


    /**
     * 构建者类，通过Builder模式来创建对话框
     */
    public static class Builder {

        private CharSequence content;
        private String title;
        private String confirmText;
        /**
         * Defaults used when no setter changes them: top gravity, black content text and a #0079FF
         * confirm color.
         */
        private int gravity = Gravity.TOP;
        private int contentColor = Color.BLACK;
        private MovementMethod movementMethod;
        private int confirmColor = Color.parseColor("#0079FF");
        private OnButtonClickListener listener;

        public Builder() {
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Static getters the dialog's constructor uses to copy the builder's values.
         */
        static CharSequence getContent(Builder builder) {
            return builder.content;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static String getConfirmText(Builder builder) {
            return builder.confirmText;
        }

        static int getGravity(Builder builder) {
            return builder.gravity;
        }

        static OnButtonClickListener getListener(Builder builder) {
            return builder.listener;
        }

        static int getContentColor(Builder builder) {
            return builder.contentColor;
        }

        static MovementMethod getMovementMethod(Builder builder) {
            return builder.movementMethod;
        }

        static int getConfirmColor(Builder builder) {
            return builder.confirmColor;
        }

        public Builder setOnConfirmListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 创建并返回一个SingleButtonDialog实例
         *
         * @param context 上下文
         * @return 创建的SingleButtonDialog实例
         */
        public SingleButtonDialog build(Context context) {
            // Each call makes a new dialog from the builder's current values, so one builder can
            // produce several dialogs.
            return new SingleButtonDialog(context, this);
        }
    }
}
