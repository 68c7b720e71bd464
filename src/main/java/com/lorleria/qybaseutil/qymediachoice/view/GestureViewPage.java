/*
 * A ViewPager that takes over clearly vertical drags. checkVerticalDrag runs from both
 * onInterceptTouchEvent and onTouchEvent. It records the ACTION_DOWN point and sets isVerticalDrag
 * once the vertical movement passes the touch slop and is more than twice the horizontal movement.
 * From then on interception returns true, children get a cancel, and the remaining events come to
 * onTouchEvent. On ACTION_UP, onTouchEvent reports the direction if the drag went far enough.
 */
package com.lorleria.qybaseutil.qymediachoice.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lorleria.qybaseutil.qymediachoice.qyinterface.VerticalScrollLisener;

/**
 * 左右滑动翻页，竖直方向的拖动由自己处理：松手时拖动距离超过 MIN_DISTANCE_DP 则回调方向
 */
public class GestureViewPage extends ViewPager {
    private static final int MIN_DISTANCE_DP = 80;
    private VerticalScrollLisener verticalScrollLisener;
    private float downX, downY;
    private boolean isVerticalDrag;
    private int touchSlop;
    private float minDistance;

    public GestureViewPage(Context context) {
        this(context, null);
    }

    public GestureViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Converted to pixels once; at density 3, 80 dp becomes 240 px.
        minDistance = MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setVerticalScrollLisener(VerticalScrollLisener verticalScrollLisener) {
        this.verticalScrollLisener = verticalScrollLisener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a vertical drag is detected, the gesture is stolen from the children and from
        // ViewPager's horizontal paging.
        if (checkVerticalDrag(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (checkVerticalDrag(ev)) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // dy is measured from the ACTION_DOWN point. A negative value means the finger
                // moved up, which is reported as OnVerticalScroll(true).
                float dy = ev.getY() - downY;
                isVerticalDrag = false;
                // ACTION_CANCEL only resets the state, and a short drag under minDistance is
                // dropped without a callback.
                if (action == MotionEvent.ACTION_UP && Math.abs(dy) > minDistance && verticalScrollLisener != null) {
                    verticalScrollLisener.OnVerticalScroll(dy < 0);
                }
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 记录按下位置，竖直移动明显大于水平移动时进入竖直拖动状态
     */
    private boolean checkVerticalDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isVerticalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isVerticalDrag) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // With a slop of 8 px, dx 10 and dy 25 counts as vertical because 25 > 8 and
                    // 25 > 20. dx 15 and dy 25 does not.
                    if (dy > touchSlop && dy > dx * 2) {
                        isVerticalDrag = true;
                    }
                }
                break;
        }
        // ACTION_UP is not handled in the switch, so the flag stays set until onTouchEvent clears
        // it or the next ACTION_DOWN resets it.
        return isVerticalDrag;
    }
}
