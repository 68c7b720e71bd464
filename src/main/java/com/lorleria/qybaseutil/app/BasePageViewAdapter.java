/*
 * Generic ViewPager adapter over a copied item list. setData replaces the items and notifies the
 * pager. instantiateItem inflates the layout into the container and calls the subclass's bindView
 * with a fresh ViewHolder, and destroyItem removes that view again. The page key object is the
 * view itself, and isViewFromObject matches it by identity.
 */
package com.lorleria.qybaseutil.app;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorleria.qybaseutil.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain (non-looping) pager adapter: one page per item, each page inflated from the same layout
 * and bound through bindView.
 */
public abstract class BasePageViewAdapter<T> extends PagerAdapter {
    private Context context;
    private int layoutId;
    private LayoutInflater inflater;
    private List<T> data = new ArrayList<T>();

    public BasePageViewAdapter(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据改变
     * @param datas
     */
    public void setData(List<T> datas) {
        // Passing the list returned by getData skips the copy, because clearing it first would
        // empty both; the pager is still notified.
        if (datas != data) {
            data.clear();
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live list, not a copy. After editing it, call setData(getData()) so the
        // pager sees the change.
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every page makes each notifyDataSetChanged destroy and re-create all
        // live pages, so they are rebound even when positions did not change.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(layoutId, container, false);
        // The PagerAdapter contract requires instantiateItem to add the view to the container and
        // return its key object.
        container.addView(view);
        // bindView runs after addView, so the page is already attached when images and listeners
        // are set.
        bindView(new ViewHolder(view), data.get(position), position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    protected abstract void bindView(ViewHolder holder, T bean, int position);

    /**
     * Wraps one page. Lookups go through findViewById on every call.
     */
    public class ViewHolder {
        private View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public <V extends View> V getItemView() {
            return (V) itemView;
        }

        public <V extends View> V getView(int viewId) {
            return itemView.findViewById(viewId);
        }

        public void setImageView(int viewId, String path, int defaultDrawbleId) {
            View view = itemView.findViewById(viewId);
            // Silently skipped when the id is missing or is not an ImageView. defaultDrawbleId is
            // passed as both of ImageLoadUtil's drawable arguments.
            if (view != null && view instanceof ImageView) {
                ImageLoadUtil.showImage(context, path, defaultDrawbleId, defaultDrawbleId, (ImageView) view);
            }
        }

        public void setImageView(int viewId, String path) {
            View view = itemView.findViewById(viewId);
            if (view != null && view instanceof ImageView) {
                ImageLoadUtil.showImage(context, path, (ImageView) view);
            }
        }

        public void setImageView(int viewId, int resId) {
            View view = itemView.findViewById(viewId);
            if (view != null && view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            }
        }

        public void setVisible(int viewId, int visible) {
            View view = itemView.findViewById(viewId);
            if (view != null) {
                view.setVisibility(visible);
            }
        }

        public void setItemOnCliclLisener(View.OnClickListener lisener) {
            itemView.setOnClickListener(lisener);
        }

        public void setItemOnLongCliclLisener(int viewId, View.OnLongClickListener lisener) {
            View view = itemView.findViewById(viewId);
            // The id must exist in the page layout; unlike the setters above, there is no null
            // check here.
            view.setOnLongClickListener(lisener);
        }

        public void setItemOnClickLisener(int viewId, View.OnClickListener lisener) {
            View view = itemView.findViewById(viewId);
            view.setOnClickListener(lisener);
        }
    }
}
