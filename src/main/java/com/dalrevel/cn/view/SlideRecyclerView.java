/*
 * Lets a RecyclerView item slide sideways to reveal a menu. On ACTION_DOWN, onInterceptTouchEvent
 * finds the touched item, and it claims the gesture once the finger moves horizontally far or fast
 * enough. onTouchEvent then scrolls that item's content by the finger's travel. On release it
 * starts a Scroller, which computeScroll plays back until the item is fully open or closed. The
 * layout manager must be a LinearLayoutManager, and every touched child must be a ViewGroup; it
 * slides only with exactly two children, the second being the menu.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    /**
     * The last item touched, kept across gestures so that touching another item can close it and
     * so that computeScroll knows what to animate.
     */
    private ViewGroup currentItemView;
    private float lastX;
    private float downX;
    private float downY;
    /**
     * Width of the touched item's second child, or -1 when the item lacks exactly two children or
     * a gesture has ended; -1 blocks all sliding.
     */
    private int menuWidth;

    /**
     * Adapter position found on ACTION_DOWN, or NO_POSITION when the touch hit no item;
     * NO_POSITION sends onTouchEvent to plain scrolling.
     */
    private int touchedPosition;
    private boolean isSliding;
    private int touchSlop;
    private Rect hitRect;

    private Scroller scroller;

    private VelocityTracker velocityTracker;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.scroller = new Scroller(context);
    }

    /**
     * Creates the tracker lazily, so it exists again after recycleVelocityTracker; both touch
     * handlers feed every event they see into it.
     */
    private void trackVelocity(MotionEvent motionevent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionevent);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Snaps back without animation, and only when the item is actually offset.
        if (currentItemView != null && currentItemView.getScrollX() != 0) {
            currentItemView.scrollTo(0, 0);
        }
    }

    /**
     * 依据xy坐标  基于recyclerView的触摸区域  判断当前触摸的position
     */
    public int pointToPosition(int x, int y) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        // One Rect is reused across calls so that hit testing allocates nothing per touch.
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        // Walks from the last child to the first, so where children overlap the one drawn on top
        // wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    // Adds the value from findFirstVisibleItemPosition() to the child index. ACTION_DOWN subtracts the same
                    // value to get the child back, so the two must stay paired.
                    return firstVisiblePos + i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void computeScroll() {
        // Runs on each draw pass while an animation is active; invalidate asks for another pass
        // until the Scroller reports it is finished.
        if (scroller.computeScrollOffset()) {
            //说明滚动尚未结束，我们强制获取下一个点，并画出来
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        trackVelocity(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any open or close animation, so computeScroll stops moving the
                // previous item.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                touchedPosition = pointToPosition(x, y);

                if (touchedPosition != NO_POSITION) {
                    ViewGroup oldItemView = currentItemView;
                    // Turns the position back into a child index. Example: first visible position
                    // 5 and touched position 7 give child 2.
                    currentItemView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

                    // Touching a different item closes one that was left open.
                    if (oldItemView != null && currentItemView != oldItemView && oldItemView.getScrollX() != 0) {
                        oldItemView.scrollTo(0, 0);
                    }
                    // Only a two-child item has a menu to reveal; anything else gets -1, so it
                    // will not slide.
                    if (currentItemView.getChildCount() == 2) {
                        menuWidth = currentItemView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The units of 1000 give velocities in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                // A horizontal fling faster than 600 px/s that beats the vertical speed is claimed
                // at once, even inside the touch slop.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSliding = true;
                    return true;
                }

                // Otherwise the drag must pass touchSlop and be more horizontal than vertical.
                // Example: slop 8, dx 20, dy 5 is claimed; dx 20, dy 25 is left for vertical
                // scrolling.
                if (Math.abs(x - downX) < touchSlop || Math.abs(x - downX) <= Math.abs(y - downY)) {
                    break;
                }
                isSliding = true;
                return true;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gestures that were never claimed, or that started off any item, close the open menu and
        // fall through to normal RecyclerView scrolling.
        if (!isSliding || touchedPosition == NO_POSITION) {
            closeMenu();
            recycleVelocityTracker();
            return super.onTouchEvent(ev);
        }
        float x = ev.getX();
        trackVelocity(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:

                if (menuWidth == -1) {
                    break;
                }

                // A positive dx means the finger moved left, which raises scrollX and pulls the
                // menu into view.
                float dx = lastX - x;

                // A move that would leave the range above 0 and up to menuWidth is dropped whole,
                // not clamped. Example: menuWidth 200, scrollX 190, dx 15 gives 205, so nothing
                // moves.
                if (currentItemView.getScrollX() + dx <= menuWidth && currentItemView.getScrollX() + dx > 0) {
                    currentItemView.scrollBy((int) dx, 0);
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (menuWidth != -1) {
                    int scrollX = currentItemView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // A fast leftward release opens the menu fully; the duration in ms equals the
                    // distance left to travel in pixels.
                    if (velocityTracker.getXVelocity() < -600) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (scrollX >= menuWidth / 2) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    }
                    // Starts the draw passes through which computeScroll plays the animation.
                    invalidate();
                }
                // Clears the gesture state, so the next slide needs a fresh ACTION_DOWN in
                // onInterceptTouchEvent.
                menuWidth = -1;
                isSliding = false;
                touchedPosition = NO_POSITION;
                recycleVelocityTracker();
                break;
        }
        // Consumes every event of a claimed gesture, so RecyclerView never scrolls vertically
        // during a slide.
        return true;
    }
}
