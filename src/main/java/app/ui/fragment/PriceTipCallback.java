/*
 * Binds the price tip dialog for one record of BarterRecordFragment. Direction 0 gives a "-" sign
 * with the deduction text, and any other direction gives "+" with the arrival text. The amount is
 * the sign, then the record's true price, then its purse type string.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;

import com.dalrevel.cn.R;

class PriceTipCallback extends OnBindView<CustomDialog> {
    final BarterRecordFragment fragment;
    final BarterRecord record;

	PriceTipCallback(BarterRecordFragment barterRecordFragment, int i, BarterRecord barterRecord) {
        super(i);
        this.fragment = barterRecordFragment;
        this.record = barterRecord;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(CustomDialog customDialog, View view) {
        String sign = BarterRecordFragment.getDirection(this.fragment) == 0 ? "-" : "+";
        TextView tips = (TextView) view.findViewById(R.id.tips);
        String amount = sign + this.record.getTrueprice() + this.record.getPursetypestr();
        String action2 = this.fragment.getResources().getString(R.string.str_actual_deduction, amount);
        tips.setText("+".equals(sign) ? this.fragment.getResources().getString(R.string.str_actual_arrival, amount) : action2);
    }
}
