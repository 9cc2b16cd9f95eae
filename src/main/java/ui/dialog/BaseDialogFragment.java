/*
 * Provides the base dialog fragment: subclasses supply a layout id and fill its views, and this
 * class sizes and styles the window. Control flows from onAttach, which stores the context, to
 * onCreate, which applies the no-title BaseDialog style and caches the layout id. onCreateView
 * then inflates that layout and hands it to bindView, and onStart finally writes the dim, gravity,
 * size, animation and outside-touch settings onto the window. The fluent setters only record
 * values, so they take effect on the next onStart.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

import java.util.Objects;

import app.dialog.ViewHolder;

import com.dalrevel.cn.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Default dim. 0.5F
     */
    private float dimAmount = 0.5F;
    /**
     * Holds the context assigned in onAttach; it is null until the fragment is attached.
     */
    public Context context;
    /**
     * 宽高(dp)，0：宽度为屏幕宽度减去两侧margin，高度为 WRAP_CONTENT
     */
    private int width, height;
    /**
     * Default margin. 50
     */
    private int margin = 50;
    /**
     * Layout resource id
     */
    protected int layoutId;
    /**
     * Default bottomGravity. false
     */
    private boolean bottomGravity;
    /**
     * default is 0
     */
    private int animStyle = 0;

    /**
     * Applied to the dialog on every onStart, even when the window is null.
     */
    private boolean cancelOutside = true;

    /**
     * Called once, in onCreate; the result is cached in layoutId for onCreateView.
     */
    public abstract int getLayoutId();

    public BaseDialogFragment() {
    }

    /**
     * 设置 view
     */
    public abstract void bindView(ViewHolder holder, BaseDialogFragment dialog);


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onStart.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
        layoutId = getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog machinery adds the view to its own window.
        final View view = inflater.inflate(layoutId, container, false);
        bindView(ViewHolder.of(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only after the dialog is created, so its attributes are
        // applied here, and again on every restart.
        updateWindow();
    }

    /**
     * 这里设置window相关属性
     */
    private void updateWindow() {
        Dialog dialog = getDialog();
        // Throws NullPointerException when the fragment has no dialog, for example when
        // showsDialog is false.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            if (bottomGravity) {
                params.gravity = Gravity.BOTTOM;
            }
            LogUtils.dTag("mWidth", "mWidth==== " + (BaseDialogFragment.dpToPx(requireContext(), margin) * 2));
            // A width of 0 fills the screen less a margin on each side: on a 1080 px screen with
            // density 3 and margin 50, dpToPx gives 150, so the width is 1080 - 300 = 780 px.
            params.width = width == 0 ? getScreenWidth(requireContext()) - BaseDialogFragment.dpToPx(requireContext(), margin) * 2 : BaseDialogFragment.dpToPx(requireContext(), width);
            // A height of 0 means WRAP_CONTENT; any other value is taken as dp.
            params.height = height == 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : BaseDialogFragment.dpToPx(requireContext(), height);
            // A value of 0 keeps whatever animation the style provides.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(cancelOutside);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: density 2.625 * 50 dp =
        // 131.25, plus 0.5 is 131.75, which truncates to 131.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public BaseDialogFragment show(FragmentManager manager) {
        // The fragment tag is the current time in milliseconds; returning this lets callers chain
        // the call.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    /**
     * The margin is in dp and is used only while width is 0.
     */
    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 设置 cancelOutside，默认是true
     */
    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
    }

    /**
     * When false, gravity is left as the style sets it.
     */
    public BaseDialogFragment setBottomGravity(boolean bottom) {
        this.bottomGravity = bottom;
        return this;
    }

    /**
     * Both values are in dp; 0 on either axis selects the fallback described in updateWindow.
     */
    public BaseDialogFragment setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
