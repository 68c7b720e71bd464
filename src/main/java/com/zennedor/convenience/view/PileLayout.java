/*
 * Lays out children in one left-to-right row. onMeasure asks for the sum of the visible children's
 * widths and the tallest height, plus padding, and lets resolveSize clamp this to the parent's
 * spec. onLayout recomputes the sum against the width actually granted. If it does not fit, it
 * shifts each child after the first left by the same overlap, so the row ends inside the padding.
 * Later children are drawn over earlier ones, so the last one shows whole. GONE children are
 * skipped in both passes.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 报名人头像一排叠放：子view从左到右排成一行，放不下时均匀重叠，最后一个完整显示
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild subtracts this layout's padding from the parent specs before measuring
            // the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(rowWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the measured width, which resolveSize may have cut below the sum requested in
        // onMeasure.
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int count = 0;
        int rowWidth = 0;
        View last = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            count++;
            rowWidth += child.getMeasuredWidth();
            last = child;
        }
        // With no visible children there is nothing to place, and the divisor below would be zero.
        if (count == 0) return;
        // 放不下时每个子view少占的宽度（重叠量）
        int overlap = 0;
        // A single child cannot overlap anything, and this guard also keeps count - 1 above zero.
        if (rowWidth > available && count > 1) {
            // Ceiling of the excess over count - 1 gaps, since only the gaps shrink and the last
            // child keeps its width. Example: five 40 px children give 200 in an available 170;
            // (30 + 3) / 4 = 8, so each step is 32, the last starts at 128 and ends at 168, which
            // fits.
            overlap = (rowWidth - available + count - 2) / (count - 1);
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (child != last) {
                // Every child shifts by the same overlap regardless of its own width.
                left += child.getMeasuredWidth() - overlap;
            }
        }
    }
}
