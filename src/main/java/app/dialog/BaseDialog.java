package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the layout dialogs (CommonDialog, SingleButtonDialog, TopUpAmountDialog). onCreate sets
 * the layout of getLayoutId() as content on an untitled, transparent window, then runs the hooks:
 * first the preparing ones (setupDialog / onPrepare / initData), then the view ones (initView /
 * initViews). Subclasses override the hooks they use.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public void setupDialog() {
    }

    public void onPrepare() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setupDialog();
        onPrepare();
        initData();
        initView();
        initViews();
    }
}
