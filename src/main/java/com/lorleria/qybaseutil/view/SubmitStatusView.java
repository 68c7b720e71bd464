/*
 * Draws one of three circular states (a spinning arc, a tick or a cross) from two fields: status
 * picks what onDraw paints, and animatorValue says how far along it is. startAnimator and callBack
 * each clear any running animator before starting their own. Both write animatorValue and then
 * invalidate, so each frame redraws from the latest value. A cancelled result animation reports
 * nothing to the listener.
 */
package com.lorleria.qybaseutil.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorleria.qybaseutil.interfaces.AnimatonFinishLisener;

/**
 * Submit status: startAnimator spins an arc while processing; callBack draws a tick (success) or
 * a cross (failure) and reports OnFinish when that drawing ends; cleanAnimator stops everything
 * without reporting.
 */
public class SubmitStatusView extends View {

    /**
     * STATUS_NONE paints nothing; each of the others picks a colour and shape in onDraw.
     */
    private static final int STATUS_NONE = 0, STATUS_LOADING = 1, STATUS_SUCCESS = 2, STATUS_FAILURE = 3;

    private static final int LOADING_COLOR = Color.parseColor("#FB6E64");
    private static final int SUCCESS_COLOR = Color.parseColor("#4CAF50");
    private static final int FAILURE_COLOR = Color.parseColor("#F44336");

    private int status = STATUS_NONE;

    private Paint paint;

    /**
     * Reused across frames, so onDraw does not create a new rectangle each time.
     */
    private RectF rectF = new RectF();

    //loading时为旋转角度，结果动画时为绘制进度0-1
    private float animatorValue;

    private ValueAnimator loadingAnimator;

    private ValueAnimator resultAnimator;

    private AnimatonFinishLisener animatonFinishLisener;

    public SubmitStatusView(Context context) {
        super(context);
        initView();
    }

    public SubmitStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SubmitStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp in pixels, for example 12 px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAnimatonFinishLisener(AnimatonFinishLisener animatonFinishLisener) {
        this.animatonFinishLisener = animatonFinishLisener;
    }

    /**
     * 开始处理中的循环动画
     */
    public void startAnimator() {
        // Clearing first cancels any result animation, and that animation's cancel flag then
        // suppresses its OnFinish.
        cleanAnimator();
        status = STATUS_LOADING;
        // Runs from 0 to 360 each second, repeated forever with linear timing, so the 270-degree
        // arc turns one full circle per second.
        loadingAnimator = ValueAnimator.ofFloat(0, 360);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatorValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        loadingAnimator.start();
    }

    /**
     * 处理结果，结果动画结束后回调OnFinish
     */
    public void callBack(final boolean isSuccess) {
        cleanAnimator();
        // If called while loading, this replaces the spinner at once, because cleanAnimator has
        // already cancelled it.
        status = isSuccess ? STATUS_SUCCESS : STATUS_FAILURE;
        resultAnimator = ValueAnimator.ofFloat(0, 1);
        resultAnimator.setDuration(600);
        resultAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatorValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        resultAnimator.addListener(new AnimatorListenerAdapter() {
            // Each result animation has its own flag. ValueAnimator.cancel calls onAnimationCancel
            // before onAnimationEnd, so only a run that completes reaches OnFinish.
            private boolean isCancel;

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isCancel && animatonFinishLisener != null) {
                    animatonFinishLisener.OnFinish(isSuccess);
                }
            }
        });
        resultAnimator.start();
    }

    /**
     * 停止并清除动画
     */
    public void cleanAnimator() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        if (resultAnimator != null) {
            resultAnimator.cancel();
            resultAnimator = null;
        }
        // After this reset, onDraw paints nothing until a new animation sets status.
        status = STATUS_NONE;
        animatorValue = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // References and status are kept here: a loading spinner restarts in onAttachedToWindow,
        // while a cancelled result animation stays unreported.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (resultAnimator != null) {
            resultAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled animator reports isStarted as false, which lets the spinner resume here.
        if (status == STATUS_LOADING && loadingAnimator != null && !loadingAnimator.isStarted()) {
            loadingAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // This is the side of the square holding the circle: the smaller content dimension minus
        // one stroke width, so the stroke stays inside. For example, content of 100 by 80 with a
        // 12 px stroke gives size 68 and r 34.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0 || status == STATUS_NONE) {
            return;
        }
        // Center of the content box rather than the whole view, so uneven padding shifts the
        // drawing.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f;
        rectF.set(cx - r, cy - r, cx + r, cy + r);
        switch (status) {
            case STATUS_LOADING:
                paint.setColor(LOADING_COLOR);
                // The start angle rotates with animatorValue while the sweep stays fixed at 270
                // degrees.
                canvas.drawArc(rectF, animatorValue, 270, false, paint);
                break;
            case STATUS_SUCCESS:
                paint.setColor(SUCCESS_COLOR);
                // Starts at the top (-90 degrees) and closes into a full ring as progress reaches
                // 1.
                canvas.drawArc(rectF, -90, 360 * animatorValue, false, paint);
                // 对勾：两段折线按进度绘制
                drawLines(canvas, animatorValue,
                        cx - r * 0.45f, cy,
                        cx - r * 0.1f, cy + r * 0.35f,
                        cx + r * 0.5f, cy - r * 0.3f);
                break;
            case STATUS_FAILURE:
                paint.setColor(FAILURE_COLOR);
                canvas.drawArc(rectF, -90, 360 * animatorValue, false, paint);
                // Each arm of the cross grows from the center out to 0.4 r along both diagonals.
                float d = r * 0.4f * animatorValue;
                canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
                canvas.drawLine(cx + d, cy - d, cx - d, cy + d, paint);
                break;
        }
    }

    /**
     * Splits progress in half. The first half grows the segment from point 1 to point 2. The
     * second half keeps that segment whole and grows the one from point 2 to point 3. For example,
     * progress 0.75 gives p 0.5, drawing the second segment halfway.
     */
    private void drawLines(Canvas canvas, float progress, float x1, float y1, float x2, float y2, float x3, float y3) {
        if (progress <= 0.5f) {
            float p = progress / 0.5f;
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * p, y1 + (y2 - y1) * p, paint);
        } else {
            float p = (progress - 0.5f) / 0.5f;
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawLine(x2, y2, x2 + (x3 - x2) * p, y2 + (y3 - y2) * p, paint);
        }
    }
}
