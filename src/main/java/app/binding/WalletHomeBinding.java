/*
 * Holds twenty-four public final view references for a wallet home layout: three frames, five
 * images, three linear rows, a QMUIRadiusImageView2 avatar and twelve text views. The protected
 * constructor hands the first three arguments to ViewDataBinding and stores every view once;
 * nothing reassigns them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class WalletHomeBinding extends ViewDataBinding {
    public final FrameLayout flTop;
	public final FrameLayout flCenter;
    public final FrameLayout flBottom;
    public final ImageView ivIcon;
	public final ImageView ivIcon2;
    public final ImageView ivIcon3; 
	public final ImageView ivIcon4; 
	public final ImageView ivIcon5; 
	public final LinearLayout llFirst;
	public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final QMUIRadiusImageView2 riAvatar;
	/**
	 * Twelve TextView fields follow. They share one type, so only the constructor's argument order
	 * ties each field to its view.
	 */
	public final TextView tvTitle;
    public final TextView tvSubtitle;
	public final TextView tvAmount; 
	public final TextView tvFee; 
	public final TextView tvStatus; 
	public final TextView tvTime;
    public final TextView tvAddress; 
	public final TextView tvHash; 
	public final TextView tvNote; 
	public final TextView tvMemo; 
	public final TextView tvTxHash; 
	public final TextView tvWalletAddress;
	/**
	 * Arguments come grouped by type in field order: frames, images, rows, the avatar, then the
	 * twelve text views. A subclass that reorders two text views still compiles but shows data in
	 * the wrong place.
	 */
	protected WalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount		, FrameLayout flTop, FrameLayout flCenter, FrameLayout flBottom		, ImageView ivIcon, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5  		, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird  		, QMUIRadiusImageView2 riAvatar  	, TextView tvTitle, TextView tvSubtitle, TextView tvAmount, TextView tvFee, TextView tvStatus, TextView tvTime		, TextView tvAddress, TextView tvHash, TextView tvNote, TextView tvMemo   	, TextView tvTxHash, TextView tvWalletAddress		) {
        // The base call comes first, as Java requires, before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTop = flTop;
		this.flCenter = flCenter; 
		this.flBottom = flBottom;  
		this.ivIcon = ivIcon; 
		this.ivIcon2 = ivIcon2; 
		this.ivIcon3 = ivIcon3; 
		this.ivIcon4 = ivIcon4; 
		this.ivIcon5 = ivIcon5; 
		this.llFirst = llFirst; 
		this.llSecond = llSecond; 
		this.llThird = llThird; 
		this.riAvatar = riAvatar; 
		this.tvTitle = tvTitle; 
		this.tvSubtitle = tvSubtitle; 
		this.tvAmount = tvAmount; 
		this.tvFee = tvFee;
		this.tvStatus = tvStatus; 
		this.tvTime = tvTime; 
		this.tvAddress = tvAddress;
		this.tvHash = tvHash;  
		this.tvNote = tvNote;  
		this.tvMemo = tvMemo;   
		this.tvTxHash = tvTxHash; 
		this.tvWalletAddress = tvWalletAddress;		
    }
}
