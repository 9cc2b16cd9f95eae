/*
 * Abstract base holding the ten views of an app authorization screen (top bar, app and account
 * rows, explanation, divider and authorize button) in public final fields. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view
 * unchanged, in the order a subclass must pass them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Views of the app authorization screen: the top bar, the app and account rows, the
 * explanation and the authorize button.
 */
public abstract class TopBarBinding extends ViewDataBinding {
    public final RelativeLayout accountInfoLayout;
    public final TextView leftText;
    public final Button appAuthorizationBtn;
    public final TextView centerText;
    public final LinearLayout authorizationLayout;
    public final TextView explainTitleTv;
    /**
     * Typed as plain View, so only generic View calls apply to this divider.
     */
    public final View line1;
    public final TextView switchAccountTv;
    public final QMUITopBar topBar;
    public final ImageView ygLogoIv;

    protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout accountInfoLayout,
            TextView leftText,
            Button appAuthorizationBtn,
            TextView centerText,
            LinearLayout authorizationLayout,
            TextView explainTitleTv,
            View line1,
            TextView switchAccountTv,
            QMUITopBar topBar,
            ImageView ygLogoIv) {
        // The parameter order differs from neither grouping by type nor by name, so a subclass
        // must follow it exactly; the TextView arguments are interchangeable to the compiler.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInfoLayout = accountInfoLayout;
        this.leftText = leftText;
        this.appAuthorizationBtn = appAuthorizationBtn;
        this.centerText = centerText;
        this.authorizationLayout = authorizationLayout;
        this.explainTitleTv = explainTitleTv;
        this.line1 = line1;
        this.switchAccountTv = switchAccountTv;
        this.topBar = topBar;
        this.ygLogoIv = ygLogoIv;
    }
}
