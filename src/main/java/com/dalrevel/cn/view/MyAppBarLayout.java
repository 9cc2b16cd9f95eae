/*
 * Lets touches reach the app bar only when they land more than 220dp below its top; touches above
 * that line return false, so neither the bar nor its children handle them.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.appbar.AppBarLayout;

import com.dalrevel.cn.R;

public class MyAppBarLayout extends AppBarLayout {
    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The threshold is measured from this view's top edge.
        if(event.getY()>getContext().getResources().getDimensionPixelSize(R.dimen.dp_220)){
            return super.dispatchTouchEvent(event);
        }else{
            return false;
        }

    }
}
