/*
 * Shows a message in a rounded white card with one action button and a close icon, and both of
 * them only dismiss. The window background is cleared to transparent so the card's rounded corners
 * show. The message text scrolls inside its own view.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ThreeTextBinding;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;

public class SpecialTipsDialog extends BaseBindingDialog<ThreeTextBinding> {

    private String message;

    public SpecialTipsDialog(Context c, String message) {
        super(c);
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_special_tips;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(
                DrawableFactory.createRounded(Color.WHITE, null, 30f)
        );
        binding.firstText.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));
        binding.secondText.setText(message);
        // ScrollingMovementMethod lets a long message scroll within the TextView itself.
        binding.secondText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void bindListeners() {
        binding.firstText.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window w, WindowManager.LayoutParams lp) {
        // This override only clears the window background and doesn't call applyBottomWindow as
        // the sibling dialogs do.
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClick(View v, int id) {
        // Every view bound in bindListeners only closes the dialog, so the id isn't checked.
        dismiss();
    }
}
