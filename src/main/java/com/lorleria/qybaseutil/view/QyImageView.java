/*
 * Image view that crops its image to the center and clips its drawing to a view outline, either a
 * rounded rectangle or an oval. The shape and corner radius come from XML attributes and can be
 * changed later. Each outline class reads the current radius from this view each time the outline
 * is computed.
 */
package com.lorleria.qybaseutil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.util.DisplayUtil;

public class QyImageView extends AppCompatImageView {

    private int radius;

    private boolean isCircleShape;

    public QyImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public QyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public QyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QyImageView);

        // getDimension returns pixels, and the default of 5 is also taken as pixels.
        radius = (int) typedArray.getDimension(R.styleable.QyImageView_qy_radius, 5);

        isCircleShape = typedArray.getBoolean(R.styleable.QyImageView_qy_iscircle, false);

        typedArray.recycle();

        setScaleType(ScaleType.CENTER_CROP);

        // Without clipToOutline, the outline providers below would shape only shadows, not the
        // drawn image.
        setClipToOutline(true);

        if (isCircleShape) {

            setOutlineProvider(new CircleOutline());

        } else {

            setOutlineProvider(new RectFOutline());

        }

    }

    public void setRadius(int radius) {

        // Passes the value through DisplayUtil.dip2px, whereas the XML value is already in pixels.
        // invalidateOutline makes RectFOutline read the new radius.
        this.radius = DisplayUtil.dip2px(radius);

        invalidateOutline();

        invalidate();

    }


    public void setCircleShape(boolean circleShape) {

        isCircleShape = circleShape;

        setOutlineProvider(circleShape ? new CircleOutline() : new RectFOutline());

        invalidate();

    }


    private class RectFOutline extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {

            // Uses the measured size, so the rounded rectangle spans the whole view.
            outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), radius);

        }
    }


    private class CircleOutline extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {

            // Spans the full bounds, so a non-square view gets an ellipse rather than a circle.
            outline.setOval(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        }
    }
}
