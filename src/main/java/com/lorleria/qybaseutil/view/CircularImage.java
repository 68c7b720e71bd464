/*
 * Shows an image view's drawable clipped to a circle. onMeasure squares the view to its smaller
 * side and stores that size, which onDraw and configureBounds read. Each draw builds a circle
 * path, turns the drawable into a bitmap, and wraps it in a BitmapShader. Its matrix mimics the
 * current scale type, and the shaded circle is painted. Without a drawable nothing is drawn.
 */
package com.lorleria.qybaseutil.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class CircularImage extends AppCompatImageView {

    private RectF mRectf;
    private Path mPath;
    private Paint mPaint;
    /**
     * Side lengths from the last onMeasure, always equal after measuring and zero before the first
     * measure pass.
     */
    private int mWidth;
    private int mHeight;
    private BitmapShader mBitmapShader;
    private Matrix mMatrix;

    public CircularImage(Context context) {//代码里动态实例化该组件时使用
        super(context);
        initView(context, null);
    }

    //当有style样式的时候使用
    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    //xml属性里有这个组建的时候使用
    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * NULL, MATRIX and FIT_CENTER are replaced by CENTER_CROP. FIT_CENTER is ImageView's default,
     * so unless the XML chose another type, the image fills the circle.
     */
    private void initView(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        ImageView.ScaleType scaleType = getScaleType();
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX || scaleType == ImageView.ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        mRectf = new RectF();
        mPath = new Path();
        mMatrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is forced square on the smaller measured side, e.g. a 200x120 measurement
        // becomes 120x120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(minSize, minSize);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRectf.set(0, 0, mWidth, mHeight);
        mPath.reset();
        // Integer halves are used for centre and radius, e.g. a side of 121 gives centre 60 and
        // radius 60.
        mPath.addCircle(mWidth / 2, mHeight / 2, mWidth / 2, Path.Direction.CW);
        // The shader is rebuilt on every draw so drawable changes are picked up. With no drawable,
        // the shader is cleared and nothing is drawn.
        setUpShader();
        if (mPaint.getShader() != null) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    private void setUpShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            mPaint.setShader(null);
            return;
        }
        Bitmap bitmap = drawableToBitamp(drawable);
        // CLAMP repeats the bitmap's edge pixels wherever the mapped image does not cover the
        // circle, e.g. a small image under CENTER.
        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        // 将我们生成的bitmap设置给BitmapShader
        configureBounds(drawable);
        // 利用Matrix来放大图片
        mBitmapShader.setLocalMatrix(mMatrix);
        // 将我们生成的BitmapShader设置给Paint
        mPaint.setShader(mBitmapShader);
    }

    private Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly; other drawables are drawn into a new
        // bitmap at their intrinsic size, or at the view size when they have none.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = Math.max(1, mWidth);
            h = Math.max(1, mHeight);
        }
        // For non-bitmap drawables this allocates a new ARGB_8888 bitmap on every draw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds mMatrix to place the bitmap as ImageView would place the drawable. When the intrinsic
     * size is unknown, as for drawables reporting -1, the matrix is reset to identity. That fits
     * because drawableToBitamp then rendered the bitmap at view size.
     */
    private void configureBounds(Drawable drawable){
        float dx = 0;float dy = 0;
        float scale = 1.0f;

        final ScaleType scaleType = getScaleType();

        int dwidth = drawable.getIntrinsicWidth();
        int dheight = drawable.getIntrinsicHeight();
        if (dwidth <= 0 || dheight <= 0) {
            mMatrix.reset();
            return;
        }

        if (ScaleType.CENTER_CROP == scaleType) {
            // Example: drawable 400x200 in a 100x100 view gives 40000 > 20000, so scale = 100/200
            // = 0.5, making it 200x100, and dx = (100 - 200) * 0.5 = -50 centres the horizontal
            // overflow.
            if (dwidth * mHeight > mWidth * dheight) {
                scale = (float) mHeight / (float) dheight;dx = (mWidth - dwidth * scale) * 0.5f;
            }else {
                scale = (float) mWidth / (float) dwidth;dy = (mHeight - dheight * scale) * 0.5f;
            }
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(Math.round(dx), Math.round(dy));
        }else if(ScaleType.CENTER_INSIDE == scaleType){
            // Only shrinks, never enlarges: 50x40 in 100x100 keeps scale 1 with dx 25 and dy 30;
            // 400x200 gets min(0.25, 0.5) = 0.25, becoming 100x50 with dy 25.
            if (dwidth <= mWidth && dheight <= mHeight) {
                scale = 1.0f;
            } else {
                scale = Math.min((float) mWidth / (float) dwidth,
                        (float) mHeight / (float) dheight);
            }
            dx = Math.round((mWidth - dwidth * scale) * 0.5f);
            dy = Math.round((mHeight - dheight * scale) * 0.5f);
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(dx, dy);
        }else if(ScaleType.CENTER == scaleType){
            // No scaling, only centring: a 300x300 drawable in a 100x100 view is shifted by -100
            // on both axes.
            mMatrix.setTranslate(Math.round((mWidth - dwidth) * 0.5f), Math.round((mHeight - dheight) * 0.5f));
        }else {
            // Other scale types map the drawable's intrinsic size onto the view size.
            mMatrix.setRectToRect(new RectF(0, 0, dwidth, dheight),
                    new RectF(0, 0, getWidth(), getHeight()),
                    scaleTypeToScaleToFit(scaleType));
        }
    }

    // Uses ImageView's hidden mapping from ScaleType to Matrix.ScaleToFit
    private Matrix.ScaleToFit scaleTypeToScaleToFit(ScaleType scaleType) {
        // ImageView's mapping is looked up reflectively; any exception falls back to the same
        // mapping written out below.
        try {
            Method declaredMethod = ImageView.class.getDeclaredMethod("scaleTypeToScaleToFit", ScaleType.class);
            declaredMethod.setAccessible(true);
            if (declaredMethod == null) {
                return Matrix.ScaleToFit.FILL;
            }
            // Passing null as the receiver works only if the looked-up method is static; otherwise
            // invoke throws and the manual mapping below is used.
            return (Matrix.ScaleToFit) declaredMethod.invoke(null, scaleType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FIT_START, FIT_CENTER and FIT_END map to their matching ScaleToFit values, and every
        // other type, e.g. FIT_XY, maps to FILL.
        if (scaleType == ScaleType.FIT_START) {
            return Matrix.ScaleToFit.START;
        } else if (scaleType == ScaleType.FIT_CENTER) {
            return Matrix.ScaleToFit.CENTER;
        } else if (scaleType == ScaleType.FIT_END) {
            return Matrix.ScaleToFit.END;
        }
        return Matrix.ScaleToFit.FILL;
    }

}
