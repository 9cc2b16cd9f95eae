/*
 * Base for dialog fragments whose content comes from a layout supplied by the subclass, with the
 * window configured when the fragment starts. onCreate asks the subclass for the layout id,
 * onCreateView inflates it and passes a ViewHolder over the result to bindView, and onStart
 * applies dim, gravity, size, animation and cancelability to the dialog window. With no explicit
 * width, the window spans the screen minus a margin on each side.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

import com.dalrevel.cn.R;

public abstract class BaseDialogFragment extends DialogFragment {

    private float dimAmount = 0.5f;
    private int widthDp;
    private int heightDp;
    private int marginDp = 40;
    private int windowAnimation = 0;
    private boolean gravityBottom;
    private boolean cancelable = true;
    protected int layoutId;


    public Context context;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 40dp at density 2.0 gives 80.5,
     * which is stored as 80.
     */
    public static int dpToPx(Context context,float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because DialogFragment reads it when it builds the dialog, and
        // that happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
        layoutId = getLayoutId();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        bindView(ViewHolder.of(view), this);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because by onStart the dialog and its window exist.
        applyWindowParams();
    }

    public BaseDialogFragment showFragment(FragmentManager fm){
         // The current time serves as the fragment tag, so shows made at different milliseconds
         // get distinct tags.
         super.show(fm, String.valueOf(System.currentTimeMillis()));
         return this;
    }


    public abstract int getLayoutId();

    public abstract void bindView(ViewHolder holder, BaseDialogFragment dialog);

    private void applyWindowParams() {
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;

            if (gravityBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            LogUtils.dTag("mWidth","mWidth==== "+dpToPx(getContext(),marginDp)*2);
            // A width of zero means "fill minus margins": on a 1080px screen at density 3.0, the
            // default 40dp margin is 120px a side, giving 840px. A set width is converted from dp.
            lp.width = widthDp == 0 ? getScreenWidth(getContext()) - dpToPx(getContext(),marginDp)*2: dpToPx(getContext(),widthDp);
            // A height of zero means wrap content.
            lp.height = heightDp == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : dpToPx(getContext(),heightDp);

            if (windowAnimation != 0) {
                window.setWindowAnimations(windowAnimation);
            }

            window.setAttributes(lp);
        }

        setCancelable(cancelable);
    }


}
