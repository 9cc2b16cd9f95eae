/*
 * Exposes ten views of a bottom action bar as public final fields: four frame slots, back, more
 * and close buttons, left and right images, and an actions row. A subclass fills each field once
 * through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BottomActionBarBinding extends ViewDataBinding {
    public final FrameLayout flFirst;
	public final FrameLayout flSecond;
    public final FrameLayout flThird; 
	public final FrameLayout flFourth;
	public final ImageButton btnBack; 
	public final ImageButton btnMore; 
	public final ImageButton btnClose;
	public final ImageView ivLeft;
	public final ImageView ivRight; 
	public final LinearLayout llActions;
	 
	/**
	 * Parameters are positional after the three base arguments. Several share a type, so swapping
	 * two in a caller still compiles but wires the wrong view to a field.
	 */
	protected BottomActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount		, FrameLayout flFirst, FrameLayout flSecond, FrameLayout flThird, FrameLayout flFourth		, ImageButton btnBack, ImageButton btnMore, ImageButton btnClose		, ImageView ivLeft, ImageView ivRight  	, LinearLayout llActions 		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFirst = flFirst;
		this.flSecond = flSecond; 
		this.flThird = flThird;  
		this.flFourth = flFourth;
		this.btnBack = btnBack;
		this.btnMore = btnMore;  
		this.btnClose = btnClose;
		this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.llActions = llActions; 
    }
}
