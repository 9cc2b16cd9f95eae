/*
 * Keeps final references to the views of a layout that combines a BlockiesIconView, a copy
 * ImageButton, two ImageViews, an info LinearLayout and address and name TextViews. A concrete
 * data binding subclass finds these views and passes them to the constructor, and callers then use
 * the fields instead of looking views up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nikhiljain.blockiesview.BlockiesIconView;

public abstract class BaseAddressIconBinding extends ViewDataBinding {

    @NonNull
    public final BlockiesIconView blockiesIv;

    @NonNull
    public final ImageButton copyBtn;

    @NonNull
    public final ImageView iconIv1;

    @NonNull
    public final ImageView iconIv2;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView oneKeyNameTv;

    @NonNull
    public final TextView nameTv;

    /**
     * Arguments are assigned by position, so a subclass must pass views in exactly this order. The
     * two ImageViews and three TextViews share types, so a swap still compiles but wires the wrong
     * views.
     */
    protected BaseAddressIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     BlockiesIconView blockiesIv, ImageButton copyBtn, ImageView iconIv1, ImageView iconIv2,
                                     LinearLayout infoLayout, TextView addressTv, TextView oneKeyNameTv, TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockiesIv = blockiesIv;
        this.copyBtn = copyBtn;
        this.iconIv1 = iconIv1;
        this.iconIv2 = iconIv2;
        this.infoLayout = infoLayout;
        this.addressTv = addressTv;
        this.oneKeyNameTv = oneKeyNameTv;
        this.nameTv = nameTv;
    }

}
