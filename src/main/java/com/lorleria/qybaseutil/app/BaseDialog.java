/*
 * Base dialog that builds its content from a layout id and a subclass binding hook, and sizes its
 * window from a gravity and a full-width flag. While the dialog is hidden, setGravity and
 * setFullScreen only store their values; while it is showing, they also reapply them. onCreate and
 * onStart both reapply the values, so each show uses the latest ones. The inner ViewHolder looks
 * up views under the layout root and sets text, clicks, visibility and images.
 */
package com.lorleria.qybaseutil.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleria.qybaseutil.util.ImageLoadUtil;

/**
 * Dialog built from one layout. The layout is set and OnBindViewHolder runs in onCreate, i.e.
 * inside the first show(), so subclasses can use fields set after super(...) and read the bound
 * views as soon as show() returns. Gravity and width apply in setLayoutParams.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Kept exactly as passed in, because a themed Dialog's getContext() returns a theme wrapper
     * that cannot be cast to Activity.
     */
    private Context context;

    private int layoutResId;

    private int gravity = Gravity.CENTER;

    //默认宽度铺满屏幕，false时为包裹内容
    private boolean isFullScreen = true;

    public BaseDialog(Context context, @StyleRes int themeResId, @LayoutRes int layoutResId) {
        super(context, themeResId);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the window's content frame so the layout root keeps its own size.
        setContentView(layoutResId);
        // The first child of android.R.id.content is the inflated layout root, so ViewHolder
        // lookups stay inside this layout.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        OnBindViewHolder(new ViewHolder(contentView));
        setLayoutParams(getWindow());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every show, because onCreate runs only for the first show and the values
        // may have changed while the dialog was hidden.
        setLayoutParams(getWindow());
    }

    public abstract void OnBindViewHolder(ViewHolder holder);

    /**
     * 设置显示的位置，如Gravity.BOTTOM
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        if (isShowing()) {
            setLayoutParams(getWindow());
        }
    }

    /**
     * 设置宽度是否铺满屏幕
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isShowing()) {
            setLayoutParams(getWindow());
        }
    }

    protected void setLayoutParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // Height is always wrap_content; only the width follows isFullScreen.
        params.width = isFullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 创建dialog时传入的Context，必须是Activity
     */
    public Activity getActivity() {
        // Throws ClassCastException if the dialog was created with a non-Activity context.
        return (Activity) context;
    }

    public class ViewHolder {

        private View contentView;

        public ViewHolder(View contentView) {
            this.contentView = contentView;
        }

        public <V extends View> V getView(@IdRes int viewId) {
            // Returns null for an id that is not in this layout; the setters below then throw
            // NullPointerException.
            return contentView.findViewById(viewId);
        }

        public void setText(@IdRes int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }

        public void setVisible(@IdRes int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
        }

        public void setImageView(Context context, @IdRes int viewId, String url) {
            ImageView imageView = getView(viewId);
            // Loads with the context passed in, not the dialog's own context.
            ImageLoadUtil.showImage(context, url, imageView);
        }
    }
}
