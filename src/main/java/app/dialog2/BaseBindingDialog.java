/*
 * Template for data-binding dialogs. onCreate asks the subclass to configure the window, inflates
 * its layout into binding, then lets it wire listeners and style views, in that order. Subclasses
 * register this object as each view's click listener. Every tap therefore goes through onClick,
 * which filters it with a ClickProxyHandler before calling onViewClick with the view id. binding
 * stays null until onCreate runs, so subclass code that touches it earlier must check for null.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public abstract class BaseBindingDialog<B extends ViewDataBinding> extends Dialog implements View.OnClickListener {
    protected B binding;
    protected Context context;
    private ClickProxyHandler clickGuard;

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    protected abstract void bindListeners();

    protected abstract void configureWindow(Window window, WindowManager.LayoutParams attributes);

    protected abstract void onViewClick(View v, int id);

    @Override
    public void onClick(View v) {
        // The guard is created on the first click and reused afterwards, so its state spans all
        // taps on this dialog.
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        // The click is dropped when the guard consumes it
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/dialog/DataBindingBaseDialog", "onClick", new Object[]{v});
        if (clickGuard.handleClick(trackEvent)) {
            return;
        }
        onViewClick(v, v.getId());
    }

    public BaseBindingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, since Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        configureWindow(getWindow(), getWindow().getAttributes());
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        bindListeners();
        setupViews();
    }

    /**
     * Turns the window into a full-width sheet pinned to the bottom, with a transparent
     * background, the bottomDialogAnimation style and zero decor padding; v becomes dimAmount.
     */
    protected void applyBottomWindow(Window window, WindowManager.LayoutParams attributes, float v) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.bottomDialogAnimation;
        attributes.dimAmount = v;
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Pushes the edited attributes back to the window, so a subclass that changes attributes
        // after this call must call setAttributes again.
        window.setAttributes(attributes);
    }
}
