/*
 * Bottom sheet for choosing either one purse or all purses, reporting the choice through
 * StringListCallback as a list of ids plus a display name. setPurses fills the purses list.
 * setupViews builds one checkbox row per non-null purse from whatever that list holds when it
 * runs, starts in the all state with ivAll selected, and creates selectedPurseIds. A single purse
 * is reported from one of two paths: a row click in onViewClick or a checkbox change in
 * onCheckedChanged. The all path reports the id "-1" with the all_tokens name. Each report is
 * followed by dismiss().
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

import app.binding.AllPursesBase;
import app.callback3.StringListCallback;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.dalrevel.cn.R;

public class PurseSelectDialog extends BaseBindingDialog<AllPursesBase> implements CompoundButton.OnCheckedChangeListener {

    private StringListCallback listener;
    private List<PurseBean> purses;
    /**
     * Created in setupViews, so the click and check handlers rely on setupViews having run. It
     * holds one purse id, or "-1" for all.
     */
    private List<String> selectedPurseIds;
    /**
     * Name reported with the ids: the chosen row's tv_name text, or the all_tokens string.
     */
    private String selectedPurseName;


    public PurseSelectDialog(Context ctx, StringListCallback listener) {
        super(ctx);
        this.listener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_purse;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50f, 50f, 50f, 50f, 0, 0, 0, 0}, 0));

        binding.llPurses.removeAllViews();
        // Rows come from purses as it stands when this runs; null or empty purses add no rows.
        if (purses != null && purses.size() > 0) {

            for (PurseBean purse : purses) {
                if (purse == null) {
                    continue;
                }
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_select_purse_item, binding.llPurses, false);
                ImageView iconImg = itemView.findViewById(R.id.iv_icon);
                ImageLoader.loadImage(context, iconImg, purse.getPursepic());
                TextView nameText = itemView.findViewById(R.id.tv_name);
                nameText.setText(purse.getPursename());
                View cbView = itemView.findViewById(R.id.cb_select);
                // The purse id rides on the checkbox tag and becomes a string through "" + tag
                // when reported.
                cbView.setTag(purse.getPurseid());
                ((CheckBox) itemView.findViewById(R.id.cb_select)).setOnCheckedChangeListener(this);

                itemView.setOnClickListener(this);
                binding.llPurses.addView(itemView);
            }
        }
        // The dialog opens in the all state, so selectAllPurses returns early until a single purse
        // has been picked.
        binding.ivAll.setSelected(true);
        selectedPurseIds = new ArrayList<>();
    }


    @Override
    protected void bindListeners() {
        binding.ivAll.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.flAll.setOnClickListener(this);
    }


    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        applyBottomWindow(window, params, 1f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(params);
    }


    @Override
    protected void onViewClick(View v, int id) {
        if (id == R.id.fl_all || id == R.id.iv_all) {
            selectAllPurses();
        } else {
            if (id != R.id.iv_close) {
                // Row click path. If the tapped row is unchecked, checking it hands off to
                // onCheckedChanged, which reports and dismisses, so this method returns at once.
                // If the row is already checked, the loop rebuilds the selection here. Example:
                // tapping the already checked second of three rows unchecks rows one and three and
                // reports the second row's id and name.
                selectedPurseIds.clear();
                for (int idx = 0; idx < binding.llPurses.getChildCount(); idx++) {
                    View view = binding.llPurses.getChildAt(idx);
                    CheckBox cbSelect = view.findViewById(R.id.cb_select);
                    if (view == v && !cbSelect.isChecked()) {
                        // onCheckedChanged reports the choice and dismisses.
                        cbSelect.setChecked(true);
                        return;
                    }
                    // Unchecking the other rows fires onCheckedChanged with false, which does
                    // nothing.
                    cbSelect.setChecked(view == v);
                    if (cbSelect.isChecked()) {
                        selectedPurseName = ((TextView) binding.llPurses.getChildAt(idx).findViewById(R.id.tv_name)).getText().toString();
                        selectedPurseIds.add("" + cbSelect.getTag());
                    }
                }
                // Leaving the all state swaps ivAll to the unselected icon and flag, so a later
                // tap on all is acted on.
                if (binding.ivAll.isSelected()) {
                    binding.ivAll.setImageResource(R.mipmap.icon_cb_select_purse_n);
                    binding.ivAll.setSelected(false);
                }
                listener.onStringsSelected(selectedPurseIds, selectedPurseName);
            }
            dismiss();
        }
    }


    /**
     * Public entry for the all choice; like a tap on all, it does nothing while ivAll is already
     * selected.
     */
    public void selectAll() {
        this.selectAllPurses();
    }

    /**
     * The selected flag on ivAll guards this, so the all choice is reported once per switch into
     * the all state. Unchecking rows fires onCheckedChanged with false, which returns, so only
     * this method reports.
     */
    private void selectAllPurses() {
        if (binding.ivAll.isSelected()) {
            return;
        }

        binding.ivAll.setImageResource(R.mipmap.icon_cb_select_purse_s);
        binding.ivAll.setSelected(true);
        for (int i = 0; i < binding.llPurses.getChildCount(); i++) {
            View itemView = binding.llPurses.getChildAt(i);
            CheckBox cbSelect = itemView.findViewById(R.id.cb_select);
            cbSelect.setChecked(false);
        }
        selectedPurseIds.clear();
        // The all choice is reported as the single id "-1".
        selectedPurseIds.add("-1");

        selectedPurseName = getContext().getResources().getString(R.string.all_tokens);
        listener.onStringsSelected(selectedPurseIds, selectedPurseName);
        dismiss();
    }

    // Without the "all" option the last entry of the list is dropped.
    public void setPurses(List<PurseBean> purses, boolean isNeedAll) {
        // Copies the items into the dialog's own list, reusing it if one exists, so later changes
        // to the caller's list do not reach it. The rows change only when setupViews next runs.
        if (this.purses != null) {
            this.purses.clear();
        } else {
            this.purses = new ArrayList<>();
        }
        this.purses.addAll(purses);

        // With isNeedAll false the list must hold at least one item, since remove(size - 1) on an
        // empty list throws. For example, five purses become four.
        if (!isNeedAll) {
            this.purses.remove(this.purses.size() - 1);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires on programmatic setChecked, but only the checked case acts. The loop unchecks
        // every other row, whose false callbacks do nothing. selectedPurseIds is cleared and
        // refilled on each pass, so it ends holding only buttonView's tag. The name comes from the
        // row whose checkbox is buttonView.
        if (isChecked) {
            for (int i = 0; i < binding.llPurses.getChildCount(); i++) {
                View itemView = binding.llPurses.getChildAt(i);
                CheckBox cbSelect = itemView.findViewById(R.id.cb_select);
                cbSelect.setChecked(cbSelect == buttonView);
                selectedPurseIds.clear();
                selectedPurseIds.add("" + buttonView.getTag());
                if (cbSelect == buttonView) {
                    selectedPurseName = ((TextView) binding.llPurses.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
                }
            }

            // Switching out of the all state resets ivAll, so selectAllPurses will act on the next
            // tap.
            if (binding.ivAll.isSelected()) {
                binding.ivAll.setImageResource(R.mipmap.icon_cb_select_purse_n);
                binding.ivAll.setSelected(false);
            }
            listener.onStringsSelected(selectedPurseIds, selectedPurseName);
            dismiss();
        }
    }
}
