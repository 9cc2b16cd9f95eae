/*
 * Bottom sheet offering four transaction filters, labelled all, incoming, outgoing and freeze,
 * that reports the chosen index and its localised label to an IndexedStringCallback. onViewClick
 * maps each frame id to an index and label and passes them to selectType. selectType updates the
 * check marks, notifies the listener and dismisses, so every selection closes the dialog. When
 * hideTypeOptions is true, setupViews hides the second frame.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.FilterGridBindingBase;
import app.callback3.IndexedStringCallback;
import app.util2.DrawableFactory;

import com.dalrevel.cn.R;
import com.dalrevel.cn.R;

public class TransactionTypeDialog extends BaseBindingDialog<FilterGridBindingBase> {

    private int selectedType = 0;
    private IndexedStringCallback listener;
    private boolean hideTypeOptions;

    public TransactionTypeDialog(Context context, boolean hideTypeOptions, IndexedStringCallback listener) {
        super(context);
        this.listener = listener;
        this.hideTypeOptions = hideTypeOptions;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_transaction_type;
    }

    @Override
    protected void setupViews() {
        float r = 50f;
        binding.getRoot().setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{ r, r, r, r, 0f, 0f, 0f, 0f }, 0));
        binding.secondLabel.setText(getContext().getResources().getString(R.string.select_type_in));
        binding.thirdLabel.setText(getContext().getResources().getString(R.string.select_type_out));
        binding.firstLabel.setText(getContext().getResources().getString(R.string.str_freeze));
        if (hideTypeOptions) {
            binding.secondFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindListeners() {
        binding.firstFrame.setOnClickListener(this);
        binding.secondIcon.setOnClickListener(this);
        binding.thirdFrame.setOnClickListener(this);
        binding.fourthFrame.setOnClickListener(this);
        binding.secondFrame.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1.0f);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    /**
     * Index to icon: 0 shows firstIcon, 1 fourthIcon, 2 fifthIcon and 3 thirdIcon. The listener is
     * called before dismiss runs.
     */
    private void selectType(int type, String label){
        selectedType = type;
        binding.firstIcon.setVisibility(type==0?View.VISIBLE:View.INVISIBLE);
        binding.fourthIcon.setVisibility(type==1?View.VISIBLE:View.INVISIBLE);
        binding.fifthIcon.setVisibility(type==2?View.VISIBLE:View.INVISIBLE);
        binding.thirdIcon.setVisibility(type==3?View.VISIBLE:View.INVISIBLE);
        listener.onItemSelected(selectedType, label);
        this.dismiss();
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Unknown ids return without any action. Close dismisses without calling the listener, so
        // only the four frames produce a selection.
        String label = null;
        int type = -1;
        if (id == R.id.fl_all) {
            label = getContext().getResources().getString(R.string.all_transactions);
            type = 0;
        } else if (id == R.id.fl_receive) {
            label = getContext().getResources().getString(R.string.select_type_in);
            type = 1;
        } else if (id == R.id.fl_send) {
            label = getContext().getResources().getString(R.string.select_type_out);
            type = 2;
        } else if (id == R.id.fl_exchange) {
            label = getContext().getResources().getString(R.string.str_freeze);
            type = 3;
        } else if (id != R.id.iv_close) {
            return;
        } else {
            this.dismiss();
            return;
        }
        selectType(type, label);
    }

    /**
     * Selects index 0 as if its frame were tapped, which also notifies the listener and dismisses
     * the dialog; binding must already exist when this is called.
     */
    public void selectAll(){
        selectType(0, getContext().getResources().getString(R.string.all_transactions));
    }

}
