package com.zennedor.convenience.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a trapezoid filled with a horizontal gradient, from full width at the top to a slanted
 * bottom edge.
 */
public class HomeHeadView extends View {
    private Paint mPaint;

    public HomeHeadView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only defers to the default measuring, so the size comes from the layout parameters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTrapezoid(canvas);
    }

    /**
     * 绘制梯形
     * Draw a trapezoid
     */
    private void drawTrapezoid(Canvas canvas) {
        //设置画笔为水平渐变色
        // Set a horizontal gradient shader on the brush
        LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.parseColor("#FCAA8E"), Color.parseColor("#FB6E64"), Shader.TileMode.REPEAT);
        // The shader is rebuilt on every draw so the gradient always spans the current measured
        // width.
        mPaint.setShader(linearGradient);
        Path path = new Path();
        //设置path的起点
        //Set the starting point of the path
        path.moveTo(0, 0);
        //设置梯形第一个点的位置  向右画一条直线
        //Set the position of the first point of the trapezoid  draw a straight line to the right
        path.lineTo(getMeasuredWidth(), 0);
        //设置梯形第二个点的位置  向下画一条直线
        //Set the position of the second point of the trapezoid  draw a straight line downwards
        path.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2);
        //设置梯形第三个点的位置  向左下角画一条直线
        //Set the position of the third point of the trapezoid  draw a straight line to the lower left
        path.lineTo(0, getMeasuredHeight());
        //图形闭合
        //Graphic closure
        path.close();
        // For a 400x200 view the corners are (0,0), (400,0), (400,100) and (0,200). The right edge
        // ends at half the height, which makes the bottom edge slant.
        canvas.drawPath(path, mPaint);
    }

}
