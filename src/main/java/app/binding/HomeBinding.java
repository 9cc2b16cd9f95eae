/*
 * Holds thirteen public final view references for a home screen: header, body and footer frames,
 * logo and avatar images, an IconTextLayout toolbar, three RecyclerViews and four text views. A
 * subclass supplies each once through the protected constructor. That constructor passes the first
 * three arguments to ViewDataBinding and stores the rest unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {
    public final FrameLayout flHeader;
	public final FrameLayout flBody;
    public final ImageView ivLogo;
	public final ImageView ivAvatar; 
	public final IconTextLayout toolbar; 
	public final RecyclerView rvList1;
	public final RecyclerView rvList2;
    public final RecyclerView rvList3;
	public final FrameLayout flFooter;
    public final TextView tvTitle;
	public final TextView tvSubtitle;
	public final TextView tvBalance;
	public final TextView tvAddress;

    /**
     * The view arguments must arrive in this order. The three lists share a type, as do the four
     * text views, so a swapped argument still compiles but binds the wrong view.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flHeader, FrameLayout flBody, ImageView ivLogo, ImageView ivAvatar, IconTextLayout toolbar
        , RecyclerView rvList1, RecyclerView rvList2, RecyclerView rvList3, FrameLayout flFooter
        , TextView tvTitle, TextView tvSubtitle, TextView tvBalance, TextView tvAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHeader = flHeader;
        this.flBody = flBody;
        this.ivLogo = ivLogo;
        this.ivAvatar = ivAvatar;
        this.toolbar = toolbar;
        this.rvList1 = rvList1;
        this.rvList2 = rvList2;
        this.rvList3 = rvList3;
        this.flFooter = flFooter;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvBalance = tvBalance;
        this.tvAddress = tvAddress;
    }
}
