/*
 * Holds the views of one item layout, passed in once by a concrete binding subclass: a
 * BlockiesIconView, an ImageButton, two icons, a detail layout and two text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nikhiljain.blockiesview.BlockiesIconView;

public abstract class ItemAccountBinding extends ViewDataBinding {
    public final BlockiesIconView avatarView;
    public final ImageButton moreButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final LinearLayout detailLayout;
    public final TextView nameText;
    public final TextView addressText;
    
    /**
     * Maps parameters to fields by position. ivEth and ivHalo become iconOne and iconTwo, and
     * tvTransferNumText is stored as addressText, so callers must use the field name, not the
     * parameter name.
     */
    protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlockiesIconView cvAvatar, ImageButton ibMore, ImageView ivEth, ImageView ivHalo, LinearLayout llDetail,
            TextView tvName, TextView tvTransferNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = cvAvatar;
        this.moreButton = ibMore;
        this.iconOne = ivEth;
        this.iconTwo = ivHalo;
        this.detailLayout = llDetail;
        this.nameText = tvName;
        this.addressText = tvTransferNumText;
    }
}
