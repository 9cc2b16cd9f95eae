/*
 * Keeps nine view references for an item detail layout: a header and five more text views, left
 * and right images, and one row container. All are public final and set once by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final TextView tvHeader;
    public final ImageView ivLeft;
	public final ImageView ivRight;
	public final LinearLayout llRow;
    public final TextView tvAgree;
	public final TextView tvCompany;
	public final TextView tvTitle;
    public final TextView tvAgreement; 
	public final TextView tvRefuse;
	
	/**
	 * Six parameters are TextViews, so their order here is the only thing tying each passed view
	 * to its field.
	 */
	protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount		, TextView tvHeader  		, ImageView ivLeft, ImageView ivRight  		, LinearLayout llRow  	, TextView tvAgree, TextView tvCompany, TextView tvTitle, TextView tvAgreement, TextView tvRefuse		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
        this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.llRow = llRow;  
		this.tvAgree = tvAgree; 
		this.tvCompany = tvCompany; 
		this.tvTitle = tvTitle; 
		this.tvAgreement = tvAgreement; 
		this.tvRefuse = tvRefuse;				
    }
}
