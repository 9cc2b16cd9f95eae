/*
 * Declares final fields for fifteen views of one layout: five text views, two EditTexts, a
 * QMUIRoundButton, a SleRelativeLayout, four icons, a RelativeLayout and a QMUITopBar.
 * TransferBindingImpl looks the views up by index and passes them to the protected constructor in
 * its parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class TransferBinding extends ViewDataBinding {
    public final TextView balanceText;
    public final EditText addressEdit;
    public final QMUIRoundButton transferButton;
    public final TextView errorText;
    public final EditText amountEdit;
    public final SleRelativeLayout recipientLayout;
    public final TextView handlingFeeText;
    public final TextView inputAllText;
    public final ImageView copyIcon;
    public final ImageView iconImage;
    public final ImageView scanIcon;
    public final ImageView userIcon;
    public final RelativeLayout handlingFeeLayout;
    public final TextView symbolText;
    public final QMUITopBar topBar;
    
    /**
     * Parameter names differ from field names: dtcAddress becomes addressEdit, dtcTransfer becomes
     * transferButton, errorTips becomes errorText, flRecipient becomes recipientLayout and
     * rlHandleFee becomes handlingFeeLayout. TransferBindingImpl must follow this order when it
     * casts its bindings array.
     */
    protected TransferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance,
            EditText dtcAddress, QMUIRoundButton dtcTransfer, TextView errorTips, EditText etAmount,
            SleRelativeLayout flRecipient, TextView handlingFee, TextView inputAll, ImageView ivCopy, ImageView ivIcon,
            ImageView ivScan, ImageView ivUser, RelativeLayout rlHandleFee, TextView symbol, QMUITopBar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balance;
        this.addressEdit = dtcAddress;
        this.transferButton = dtcTransfer;
        this.errorText = errorTips;
        this.amountEdit = etAmount;
        this.recipientLayout = flRecipient;
        this.handlingFeeText = handlingFee;
        this.inputAllText = inputAll;
        this.copyIcon = ivCopy;
        this.iconImage = ivIcon;
        this.scanIcon = ivScan;
        this.userIcon = ivUser;
        this.handlingFeeLayout = rlHandleFee;
        this.symbolText = symbol;
        this.topBar = topbar;
    }
}
