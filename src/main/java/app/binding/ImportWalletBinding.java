/*
 * Keeps final references to the views of one layout: six EditText fields, a RelativeLayout, two
 * icons and two text views. A concrete binding subclass hands them in, and they are stored once.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImportWalletBinding extends ViewDataBinding {
    public final EditText wordOne;
    public final EditText wordTwo;
    public final EditText wordThree;
    public final EditText wordFour;
    public final EditText wordFive;
    public final EditText wordSix;
    public final RelativeLayout rootLayout;
    public final ImageView clearIcon;
    public final ImageView pasteIcon;
    public final TextView hintText;
    public final TextView submitText;
    
    /**
     * Stores etOne through etSix in wordOne through wordSix in the same order, so swapping two
     * arguments would swap which field each input fills. ivClean, ivPaste, tvMnemonicHint and
     * tvSubmit go to clearIcon, pasteIcon, hintText and submitText.
     */
    protected ImportWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etOne,
            EditText etTwo, EditText etThree, EditText etFour, EditText etFive, EditText etSix, RelativeLayout rlRoot,
            ImageView ivClean, ImageView ivPaste, TextView tvMnemonicHint, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordOne = etOne;
        this.wordTwo = etTwo;
        this.wordThree = etThree;
        this.wordFour = etFour;
        this.wordFive = etFive;
        this.wordSix = etSix;
        this.rootLayout = rlRoot;
        this.clearIcon = ivClean;
        this.pasteIcon = ivPaste;
        this.hintText = tvMnemonicHint;
        this.submitText = tvSubmit;
    }
}
