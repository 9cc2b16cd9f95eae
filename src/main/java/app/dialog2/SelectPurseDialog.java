/*
 * Bottom sheet listing purses to choose from. Each non-null PurseBean gets an inflated row with
 * its icon, name and balance, tagged with the bean and wired to this dialog's click handler. A row
 * tap hands the tagged bean to onPurseLoaded and closes the dialog. Rows are built in setupViews,
 * which onCreate runs and setPurses reruns once binding exists, so the list may be given before or
 * after showing.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.PurseBean;

import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import app.callback3.PurseCallback;

import app.binding.ItemSimpleBinding;

import com.dalrevel.cn.R;

public class SelectPurseDialog extends BaseBindingDialog<ItemSimpleBinding> {

    private final PurseCallback listener;
    private List<PurseBean> purses;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transfer_account_select_purse;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50,50,50,50,0,0,0,0},0));

        // Clearing first keeps repeated setupViews calls from stacking duplicate rows.
        binding.llContent.removeAllViews();
        if (purses != null && !purses.isEmpty()) {
            for (PurseBean purse : purses) {
                // null entries are skipped, and a null or empty list leaves the container empty.
                if (purse == null) {
                    continue;
                }
                LogUtils.w(SelectPurseDialog.class.getSimpleName(), "-------------id = " + purse.getId());
                // Inflated against llContent to get its layout params but not attached; addView
                // below attaches it.
                View selectView = LayoutInflater.from(context).inflate(R.layout.layout_select_purse_item, binding.llContent,false);
                ImageLoader.loadImage(context, (ImageView) selectView.findViewById(R.id.iv_icon), purse.getPursepic());
                ((TextView) selectView.findViewById(R.id.tv_name)).setText(purse.getPursename());
                ((TextView) selectView.findViewById(R.id.tv_money)).setText(purse.getBalance());
                // The row's checkbox is hidden; a tap on the row itself makes the choice.
                selectView.findViewById(R.id.cb_select).setVisibility(View.GONE);
                selectView.setOnClickListener(this);
                // The tag is the only link from a row view back to its bean, and onViewClick reads
                // it.
                selectView.setTag(purse);
                binding.llContent.addView(selectView);
            }
        }
    }

    @Override
    protected void bindListeners() {
        binding.ivIcon.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        applyBottomWindow(window, attributes, 1);
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(attributes);
    }

    @Override
    protected void onViewClick(View v, int id) {
        // Every id except iv_close is treated as a row: its tag is cast to PurseBean and sent, as
        // null if the view has no tag.
        if (id != R.id.iv_close) {
            PurseBean bean = (PurseBean) v.getTag();
            listener.onPurseLoaded(bean);
        }
        dismiss();
    }

    public void setPurses(List<PurseBean> purses) {
        this.purses = purses;
        if (binding != null) {
            setupViews();
        }
    }

    public SelectPurseDialog(Context context, PurseCallback listener) {
        super(context);
        this.listener = listener;
    }
}
