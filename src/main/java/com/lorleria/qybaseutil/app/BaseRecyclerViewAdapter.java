/*
 * Generic RecyclerView adapter that keeps its own copy of the items and leaves binding to
 * caller-supplied callbacks. getItemCount, getItemViewType and onBindViewHolder all check
 * isEmptyView first, so an empty list can show one placeholder row that is never bound. In
 * multi-layout mode getItemViewType asks OnItemViewTypeLayout for a {viewType, layoutId} pair and
 * stores it in typeLayouts. onCreateViewHolder later reads that map to pick the layout to inflate.
 * BaseViewHolder wraps each row with id-based setters for text, images, visibility, clicks and
 * sizing.
 */
package com.lorleria.qybaseutil.app;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ViewHeightUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used as is: one item layout bound through OnItemBindView, or several layouts chosen
 * per item by OnItemViewTypeLayout and bound through OnMultiItemBindView. With no data and
 * setShowEmptyView(true) (the default) it shows one empty item, from the given empty layout or
 * the built-in qy_empty_layout.
 */
public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {

    //空布局的viewType
    private static final int EMPTY_VIEW_TYPE = Integer.MIN_VALUE;

    /**
     * Used only to get the LayoutInflater when holders are created.
     */
    private Context context;
    /**
     * Stays 0 with the type-layout constructor, since that mode inflates from typeLayouts instead.
     */
    private int itemLayoutId;
    private int emptyLayoutId = R.layout.qy_empty_layout;
    private boolean isShowEmptyView = true;
    /**
     * The adapter owns this list: setData and addData copy into it instead of keeping the caller's
     * list.
     */
    private List<T> data = new ArrayList<>();
    private OnItemViewTypeLayout<T> onItemViewTypeLayout;
    //viewType -> 布局id
    private SparseIntArray typeLayouts = new SparseIntArray();
    private OnItemBindView<T> onItemBindView;
    /**
     * If both binders are set, onBindViewHolder uses this one and ignores onItemBindView.
     */
    private OnMultiItemBindView<T> onMultiItemBindView;

    public BaseRecyclerViewAdapter(Context context, @LayoutRes int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
    }

    public BaseRecyclerViewAdapter(Context context, @LayoutRes int itemLayoutId, @LayoutRes int emptyLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.emptyLayoutId = emptyLayoutId;
    }

    /**
     * itemLayoutId stays 0 here; each row's layout comes from onItemViewTypeLayout.
     */
    public BaseRecyclerViewAdapter(Context context, OnItemViewTypeLayout<T> onItemViewTypeLayout) {
        this.context = context;
        this.onItemViewTypeLayout = onItemViewTypeLayout;
    }

    /**
     * 替换数据并刷新，可以传入getData()本身
     */
    public void setData(List<T> data) {
        // Skipping the clear when getData() is passed back matters: clearing first would empty the
        // very list addAll is about to copy from, leaving no data. A null argument just clears.
        if (data != this.data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
        }
        // Refreshes in every case, so edits made in place through getData() show after passing the
        // list back.
        notifyDataSetChanged();
    }

    //加载更多
    public void addData(List<T> data) {
        // A null list appends nothing but still triggers a refresh.
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(int position, T item) {
        // position must be between 0 and the current size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        data.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * 返回adapter正在使用的集合
     */
    public List<T> getData() {
        // Live list: changes made through it show only after the caller triggers a refresh, for
        // example setData(getData()).
        return data;
    }

    public void setItemBindViewHolder(OnItemBindView<T> onItemBindView) {
        this.onItemBindView = onItemBindView;
        // Binding happens only in onBindViewHolder, so the full refresh makes existing rows
        // re-bind with the new callback.
        notifyDataSetChanged();
    }

    public void setOnMultiItemBindView(OnMultiItemBindView<T> onMultiItemBindView) {
        this.onMultiItemBindView = onMultiItemBindView;
        notifyDataSetChanged();
    }

    /**
     * 没有数据时是否显示空布局
     */
    public void setShowEmptyView(boolean showEmptyView) {
        this.isShowEmptyView = showEmptyView;
        notifyDataSetChanged();
    }

    private boolean isEmptyView() {
        // True only when the placeholder is enabled and there are no items; with it disabled an
        // empty list gives zero rows.
        return isShowEmptyView && data.size() == 0;
    }

    @Override
    public int getItemCount() {
        return isEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyView()) {
            return EMPTY_VIEW_TYPE;
        }
        if (onItemViewTypeLayout != null) {
            // {viewType, layoutId}
            int[] type = onItemViewTypeLayout.setItemViewType(data.get(position), position);
            // A later pair with the same type overwrites the stored layout, so one type should
            // always map to one layout.
            typeLayouts.put(type[0], type[1]);
            return type[0];
        }
        // Single-layout mode: all rows share type 0.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == EMPTY_VIEW_TYPE) {
            layoutId = emptyLayoutId;
        } else if (onItemViewTypeLayout != null) {
            // RecyclerView asks getItemViewType for a position before it creates a holder of that
            // type, so the entry is normally present. SparseIntArray.get returns 0 for an unknown
            // key.
            layoutId = typeLayouts.get(viewType);
        } else {
            layoutId = itemLayoutId;
        }
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isEmptyView()) {
            // The placeholder has no item to bind, and data.get would throw on the empty list.
            return;
        }
        T item = data.get(position);
        if (onMultiItemBindView != null) {
            // holder.getItemViewType() is the first element of the pair from OnItemViewTypeLayout,
            // or 0 in single-layout mode.
            onMultiItemBindView.setMultiItemBindViewHolder(holder, item, holder.getItemViewType(), position);
        } else if (onItemBindView != null) {
            // With neither binder set, rows are inflated but keep whatever the layout defines.
            onItemBindView.setItemBindViewHolder(holder, item, position);
        }
    }

    /**
     * 单一布局的绑定
     */
    public interface OnItemBindView<T> {
        void setItemBindViewHolder(BaseViewHolder holder, T item, int position);
    }

    /**
     * 多布局的绑定，viewType为OnItemViewTypeLayout返回的类型
     */
    public interface OnMultiItemBindView<T> {
        void setMultiItemBindViewHolder(BaseViewHolder holder, T item, int viewType, int position);
    }

    /**
     * 多布局：返回{viewType, 布局id}
     */
    public interface OnItemViewTypeLayout<T> {
        int[] setItemViewType(T item, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Taken from the item view and passed to ImageLoadUtil and ViewHeightUtil.
         */
        private Context context;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        /**
         * Looks the view up on every call, with no caching. The unchecked cast makes a wrong V
         * throw ClassCastException at the caller. An id missing from the layout gives null, and
         * the setters below then throw NullPointerException.
         */
        public <V extends View> V getView(int viewId) {
            return itemView.findViewById(viewId);
        }

        public <V extends View> V getItemView() {
            return (V) itemView;
        }

        public void setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setImageView(int viewId, String url) {
            ImageView imageView = getView(viewId);
            // Loading is delegated to ImageLoadUtil with the holder's context.
            ImageLoadUtil.showImage(context, url, imageView);
        }

        public void setImageView(int viewId, @DrawableRes int resId) {
            ImageView imageView = getView(viewId);
            imageView.setImageResource(resId);
        }

        public void setImageView(int viewId, String url, @DrawableRes int defaultDrawbleId, @DrawableRes int errorDrawbleId) {
            ImageView imageView = getView(viewId);
            ImageLoadUtil.showImage(context, url, defaultDrawbleId, errorDrawbleId, imageView);
        }

        public void setVisibility(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
        }

        public void setOnClickLisener(int viewId, View.OnClickListener lisener) {
            getView(viewId).setOnClickListener(lisener);
        }

        public void setItemOnCliclLisener(View.OnClickListener lisener) {
            itemView.setOnClickListener(lisener);
        }

        /**
         * 通过ViewHeightUtil设置view的高度
         */
        public void setViewHeight(int viewId, int width, int height, int widthRatio, int heightRatio) {
            ViewHeightUtil.setViewHeight(context, getView(viewId), width, height, widthRatio, heightRatio);
        }

        /**
         * 通过ViewHeightUtil设置view的尺寸
         */
        public void setViewSize(int viewId, int width, int height, int widthRatio, int heightRatio) {
            ViewHeightUtil.setViewSize(context, getView(viewId), width, height, widthRatio, heightRatio);
        }
    }
}
