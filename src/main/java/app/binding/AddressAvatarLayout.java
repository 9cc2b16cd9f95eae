package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nikhiljain.blockiesview.BlockiesIconView;

/**
 * View references for one layout. They are final and are set only from this constructor.
 */
public abstract class AddressAvatarLayout extends ViewDataBinding {

    public final BlockiesIconView avatarView;

    public final ImageView iconImage;

    public final TextView nameText;

    public final TextView addressText;
    /**
     * nameText and addressText are both TextViews. Their order in the call alone decides which
     * field holds which view.
     */
    protected AddressAvatarLayout(Object _bindingComponent, View _root, int _localFieldCount
        , BlockiesIconView avatarView
        , ImageView iconImage
        , TextView nameText
        , TextView addressText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.addressText = addressText;
    }

}
