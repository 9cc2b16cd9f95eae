/*
 * TextView that resizes its compound drawables to sizes read from XML attributes each time the
 * view changes size. When keepOrigin is false, it also shifts the left and right drawables up by
 * the text's extra lines, and the top drawable left by about half the view width. Four setters
 * each place a single drawable at its minimum size. A Glide helper loads a circle-cropped image
 * into the left slot of a given TextView. Because bounds are set in onSizeChanged, XML sizes apply
 * only to drawables present when the size changes.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalrevel.cn.R;

public class TextViewDrawable extends AppCompatTextView {

    /**
     * True by default, leaving every drawable anchored at 0,0; false enables the offsets in
     * setDrawableBounds.
     */
    private boolean keepOrigin = true;

    /**
     * In each of these eight sizes, 0, the value when the attribute is missing, means the
     * drawable's intrinsic size is used instead.
     */
    private int bottomHeight;

    private int rightHeight;

    private int topHeight;

    private int leftHeight;

    private int bottomWidth;

    private int rightWidth;

    private int topWidth;

    private int leftWidth;

    /**
     * Recorded in onSizeChanged before the bounds are computed, because the offset for the top
     * drawable depends on it.
     */
    private int viewWidth;

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The indices are the TextViewDrawable styleable constants, so each size lands on its own
        // side.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        leftWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0);
        topWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0);
        rightWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0);
        bottomWidth = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0);

        leftHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0);
        topHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0);
        rightHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight, 0);
        bottomHeight = a.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight, 0);
        keepOrigin = a.getBoolean(R.styleable.TextViewDrawable_keepOrigin, true);
        // The TypedArray must be recycled once every value has been read; reading after this line
        // would fail.
        a.recycle();
    }

    /**
     * Index "which" follows the getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom.
     */
    private void setDrawableBounds(Drawable drawable, int which, int wid, int hei) {
        if (wid == 0) {
            wid = drawable.getIntrinsicWidth();
        }
        if (hei == 0) {
            hei = drawable.getIntrinsicHeight();
        }
        int left = 0, top = 0, right = 0, bottom = 0;
        switch (which) {
            case 0:
                left = 0;
                // Example: 3 lines of height 40 give -60 + 20 = -40, while a single line gives 0,
                // so only multi-line text shifts the drawable.
                top = keepOrigin ? 0 : -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                right = left + wid;
                bottom = top + hei;
                break;
            case 1:
                // Example: view width 300 and drawable width 40 give -150 + 20 = -130.
                left = keepOrigin ? 0 : -viewWidth / 2 + wid / 2;
                top = 0;
                right = left + wid;
                bottom = top + hei;
                break;
            case 2:
                left = 0;
                top = keepOrigin ? 0 : -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                right = left + wid;
                bottom = top + hei;
                break;
            // The bottom drawable is never offset, whatever keepOrigin says.
            case 3:
                left = 0;
                top = 0;
                right = left + wid;
                bottom = top + hei;
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        Drawable drawables[] = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];
        if (drawableLeft != null)
            setDrawableBounds(drawableLeft, 0, leftWidth, leftHeight);
        if (drawableTop != null)
            setDrawableBounds(drawableTop, 1, topWidth, topHeight);
        if (drawableRight != null)
            setDrawableBounds(drawableRight, 2, rightWidth, rightHeight);
        if (drawableBottom != null)
            setDrawableBounds(drawableBottom, 3, bottomWidth, bottomHeight);
        // The drawables are set again so the TextView lays them out with the new bounds.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    /**
     * Each setter clears the other three slots and uses the minimum size, ignoring the XML sizes
     * until the next onSizeChanged.
     */
    public void setBottomDrawable(Drawable drawableBottom) {
        if (null != drawableBottom) {
            drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        }

        this.setCompoundDrawables(null, null, null, drawableBottom);
    }

    public void setLeftDrawable(Drawable drawableLeft) {
        if (null != drawableLeft) {
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        }

        this.setCompoundDrawables(drawableLeft, null, null, null);
    }

    public void setRightDrawable(Drawable drawableRight) {
        if (null != drawableRight) {
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }

        this.setCompoundDrawables(null, null, drawableRight, null);
    }

    public void setTopDrawable(Drawable drawableTop) {
        if (null != drawableTop) {
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        }

        this.setCompoundDrawables(null, drawableTop, null, null);
    }

    /**
     * 加载图片和文字
     */
    public void loadImageAndText(Context context, final int imgWidth, final int imgHeight,
                                 String headImgUrl, final Drawable rightDrawable, final AppCompatTextView tvToken, String name) {
        // The load is asynchronous, so the text set at the end of this method appears before the
        // image does.
        Glide.with(context)
                .asBitmap()
                .load(headImgUrl)
                .transform(new CircleCrop())
                .placeholder(R.drawable.icon_barter_account)
                .error(R.drawable.icon_barter_account)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 缩放图片
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // 缩放比例
                        double scaleWidth;
                        // 缩放比例
                        double scaleHeight;
                        // Images are only scaled down here. Example: 200x100 into 50x50 scales by
                        // 0.25 and 0.5, giving 50x50.
                        if (width > imgWidth || height > imgHeight) {
                            scaleWidth = imgWidth * 1.0 / width;
                            scaleHeight = imgHeight * 1.0 / height;
                            // 缩放图片动作
                            Matrix matrix = new Matrix();
                            matrix.postScale((float) scaleWidth, (float) scaleHeight);
                            // 创建缩放后的图片
                            resource = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);
                        }

                        // The bitmap is wrapped with this view's resources, even though it is
                        // shown in tvToken.
                        Drawable drawable = new BitmapDrawable(getResources(), resource);
                        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                        drawable.setBounds(0, 0, imgWidth, imgHeight);

                        // When ObjectUtils.isNotEmpty accepts rightDrawable, it goes in the right slot at its
                        // minimum size.
                        if (ObjectUtils.isNotEmpty(rightDrawable)) {
                            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                            // The left slot gets the loaded image and the right slot the extra
                            // drawable; the top and bottom slots are cleared.
                            tvToken.setCompoundDrawables(drawable, null, rightDrawable, null);// 在TextView的最左边置入图片
                        } else {
                            tvToken.setCompoundDrawables(drawable, null, null, null);// 在TextView的最左边置入图片
                        }
                    }

                    // Nothing is removed on clear, so tvToken keeps showing the last drawable that
                    // was set.
                    @Override
                    public void onLoadCleared(Drawable rightDrawable) {

                    }
                });

        tvToken.setText(name);
        tvToken.invalidate();
    }

}
