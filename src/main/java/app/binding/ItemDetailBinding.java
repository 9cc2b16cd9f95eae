package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the item detail layout: a header, two side icons, a row container and five labels.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    public final TextView tvHeader;
    public final ImageView ivLeft;
	public final ImageView ivRight;
	public final LinearLayout llRow;
    public final TextView tvLabel1;
	public final TextView tvLabel2;
	public final TextView tvLabel3;
    public final TextView tvLabel4; 
	public final TextView tvLabel5;
	
	/**
	 * The five labels are all TextViews matched by position. Passing them out of order compiles
	 * but shows text in the wrong label.
	 */
	protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount		, TextView tvHeader  		, ImageView ivLeft, ImageView ivRight  		, LinearLayout llRow  	, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
        this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.llRow = llRow;  
		this.tvLabel1 = tvLabel1; 
		this.tvLabel2 = tvLabel2; 
		this.tvLabel3 = tvLabel3; 
		this.tvLabel4 = tvLabel4; 
		this.tvLabel5 = tvLabel5;				
    }
}
