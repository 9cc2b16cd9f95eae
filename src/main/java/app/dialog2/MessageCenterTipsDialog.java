/*
 * Popup that shows one MessageCenterBean and can open its jump link in the web activity. The
 * message can be set before or after the dialog is created. setMessage stores it and calls
 * bindMessage, and setupViews calls bindMessage again once the views exist, so whichever runs last
 * fills the text.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.DrawableFactory;

import app.binding.ItemTokenBinding;

import com.dalrevel.cn.R;

public class MessageCenterTipsDialog extends BaseBindingDialog<ItemTokenBinding> {

    private MessageCenterBean message;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_center_tips;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, null, 30));
        binding.amountText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 1, Color.parseColor("#526CFF"), Color.TRANSPARENT));
        binding.nameText.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100));
        bindMessage();
    }

    private void bindMessage() {
        // Does nothing while message is unset or before onCreate has created binding; the later
        // call fills the views.
        if (message != null && binding != null && binding.getRoot() != null) {
            // The link view is shown only when getJumpurl is non-empty.
            binding.amountText.setVisibility(ObjectUtils.isNotEmpty(message.getJumpurl()) ? View.VISIBLE : View.GONE);
            binding.timeText.setText(message.getTitle());
            binding.symbolText.setText(message.getContent());
            binding.detailText.setText(message.getCreatetime());
        }
    }

    @Override
    protected void bindListeners() {
        binding.amountText.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Only the width is set, from the dp_300 dimension; no gravity is given, so the window
        // keeps the Dialog's default placement.
        attributes.width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_300);
    }

    @Override
    protected void onViewClick(View v, int id) {
        if (id == R.id.tv_detail) {
            // Uses message without a null check, so this tap needs setMessage to have been called.
            X5WebViewActivity.start(getContext(), message.getJumpurl());
        }
        // Any guarded click ends the dialog, after the link opens when tv_detail was tapped.
        dismiss();
    }

    public MessageCenterTipsDialog(Context context) {
        super(context);
    }

    public void setMessage(MessageCenterBean message) {
        this.message = message;
        bindMessage();
    }
}
