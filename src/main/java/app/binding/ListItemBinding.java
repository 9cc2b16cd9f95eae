/*
 * Exposes the six views of one list item as public final fields: a container frame, an image and
 * four text views. The protected constructor stores them once after handing the first three
 * arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
	public final ImageView ivImage;
    public final TextView tvTitle; 
	public final TextView tvSubtitle;
	public final TextView tvLeft;  
	public final TextView tvRight;
	
	/**
	 * The four text views are positional, so callers must keep this order.
	 */
	protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount		, FrameLayout flContainer  		, ImageView ivImage  		, TextView tvTitle, TextView tvSubtitle		, TextView tvLeft, TextView tvRight		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
		this.ivImage = ivImage;
		this.tvTitle = tvTitle; 
		this.tvSubtitle = tvSubtitle;
		this.tvLeft = tvLeft; 
		this.tvRight = tvRight;
    }
}
