/*
 * Text view that draws all of its text with a strike-through line.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DeleteLineTextView extends AppCompatTextView {
    public DeleteLineTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * OR-ing in the flag adds the strike-through and keeps any paint flags already set.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
