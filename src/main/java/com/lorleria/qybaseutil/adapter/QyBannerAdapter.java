/*
 * Feeds a ViewPager an endlessly scrolling banner by reporting Integer.MAX_VALUE pages and folding
 * each page position onto a small pool of inflated views, and onto the data list, with modulo.
 * setData rebuilds that pool, jumps to a page that maps to the first item, builds the indicator
 * through the subclass and starts auto-scrolling. A Timer advances one page per interval by
 * posting to the main thread through the Handler. The adapter also listens to its own pager to
 * move the indicator, while subclasses supply bindView to fill a page and createIndicator to make
 * the indicator group.
 */
package com.lorleria.qybaseutil.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ViewHeightUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class QyBannerAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private Context context;
    private int layoutId;
    private LayoutInflater inflater;
    private List<T> data = new ArrayList<T>();
    private List<View> viewList = new ArrayList<View>();
    /**
     * Whether a single item still scrolls endlessly; the three-argument constructor turns it on.
     */
    private boolean isOneLoop;
    private ViewGroup indicator;
    private boolean isLoop;//是否需要轮播
    /**
     * True while a timer exists; it keeps startLoop from scheduling a second one.
     */
    private boolean isLoopIng;
    private long loopTime;//循环间隔
    private Timer timer;
    private QyTimerTask timerTask;
    private Handler handler;
    private ViewPager vp_content;
    public QyBannerAdapter(Context context, int layoutId, ViewPager viewPager) {
        this.context = context;
        this.layoutId = layoutId;
        inflater = inflater.from(context);
        isOneLoop = true;
        vp_content = viewPager;
        // The adapter registers itself on the pager here; removeLisener undoes that.
        vp_content.addOnPageChangeListener(this);
        timerTask = new QyTimerTask();
        isLoop = true;
        loopTime = 3000l;
        // Timer tasks run on the Timer's own thread, so page changes are posted through this
        // main-looper handler.
        handler = new Handler(context.getMainLooper());
    }

    public QyBannerAdapter(Context context, int layoutId, ViewPager viewPager, boolean isOneLoop) {
        this.context = context;
        this.layoutId = layoutId;
        inflater = inflater.from(context);
        vp_content = viewPager;
        this.isOneLoop = isOneLoop;
        vp_content.addOnPageChangeListener(this);
        timerTask = new QyTimerTask();
        isLoop = true;
        loopTime = 3000l;
        handler = new Handler(context.getMainLooper());
    }

    /**
     * 开始轮播
     */
    public void startLoop() {
        isLoop = true;
        // isLoop is set even when a timer is already running; the first tick comes one full
        // interval after the start.
        if (!isLoopIng) {
            isLoopIng = true;
            // A cancelled Timer cannot schedule again, so each start makes a new one after
            // stopLoop has discarded the old.
            timer = new Timer();
            timer.schedule(new QyTimerTask(), loopTime, loopTime);
        }
    }
    /**
     * 结束轮播
     */
    public void stopLoop() {
        isLoop = false;
        isLoopIng = false;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private class QyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Each tick checks isLoop, so a tick that runs after stopLoop posts nothing.
            if(isLoop){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Moves forward by one page; with the huge page count it does not run out.
                        vp_content.setCurrentItem(vp_content.getCurrentItem()+1);
                    }
                });
            }
        }
    }
    /**
     * 设置数据改变
     * @param datas
     */
    public void setData(List<T> datas) {
        data.clear();
        // Old page views are detached from any container before the pool is cleared.
        for (View old : viewList) {
            ViewGroup oldParent = (ViewGroup) old.getParent();
            if (oldParent != null) {
                oldParent.removeView(old);
            }
        }
        viewList.clear();
        data.addAll(datas);
        // At least four views are made even for one to three items, so nearby pages taken modulo
        // the pool size land on different views. With two items the pool holds four views, and
        // pages 200 to 203 use views 0 to 3 but items 0, 1, 0, 1.
        int size =  datas.size() <= 3?4:data.size();
        for(int i = 0; i < size; i++) {
            View view = inflater.inflate(layoutId, null);
            viewList.add(view);
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild
        // every page.
        notifyDataSetChanged();

        // Starts far from page 0 so the user can swipe backward, at a multiple of the item count
        // so the first item shows: five items start at page 500, and 500 % 5 is 0.
        vp_content.setCurrentItem(data.size()*100);
        // A new indicator comes from the subclass for each data set, then the first dot is marked.
        indicator = createIndicator(context, data.size());
        modifyIndicator(0);
        // Auto-scroll restarts with each data set unless a timer is already running.
        startLoop();
    }

    public List<T> getData() {
        return data;
    }
    @Override
    public int getCount() {
        // No items gives 0 pages. One item loops only when isOneLoop is set. More than one always
        // loops.
        if (data.size() <= 1) {
            if (data.size() == 1) {
                if (isOneLoop) {
                    return Integer.MAX_VALUE;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by their view itself, as instantiateItem returns the view.
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int pos = position % viewList.size();//再添加view的时候，也要加以时候数据条数的限制，防止位置异常
        View view = viewList.get(pos);
        ViewGroup parent = (ViewGroup) view.getParent();//无论加入哪个view都要先进行view的移除，以防再加入时该view已经存在于其他容器上
        if(parent != null) {
            parent.removeView(view);
        }
        container.addView(view);
        // A new holder wraps the view on each call; both the item and its index come from position
        // modulo the data size.
        ViewHolder holder = new ViewHolder(view);
        bindView(holder, data.get(position % data.size()), position % data.size());//再绑定数据的时候，也要加以时候数据条数的限制，防止位置异常

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are removed here only at an offscreen limit of one or less; with a larger limit
        // they stay attached until instantiateItem reuses them and first detaches them from their
        // old parent.
        if (vp_content.getOffscreenPageLimit() <= 1) {
            int pos = position % viewList.size();//再移除view的时候，也要加以时候数据条数的限制，防止位置异常
            container.removeView(viewList.get(pos));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the absolute page back to a data index for the indicator; page 503 with five items
        // marks dot 3.
        modifyIndicator(position % data.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Unregisters the page listener added in the constructor, so indicator updates stop.
     */
    public void removeLisener() {
        vp_content.removeOnPageChangeListener(this);
    }
    protected abstract void bindView(ViewHolder holder,  T bean, int position);
    /**
     * Called from setData with the item count; the children of the returned group act as dots,
     * enabled for the current item and disabled for the rest.
     */
    public abstract ViewGroup createIndicator(Context context, int size);//创建指示器

    /**
     * 修改指示器
     * @param position
     */
    public void modifyIndicator(int position) {
        if(indicator == null) {
            return;
        }
        // A single item without looping hides the indicator and returns right after hiding it; in
        // the other cases the indicator is made visible again.
        if (!isOneLoop && data.size() == 1) {
            if (indicator.getVisibility() == View.VISIBLE) {
                indicator.setVisibility(View.GONE);
                return;
            }
        } else {
            if(indicator.getVisibility() != View.VISIBLE) {
                indicator.setVisibility(View.VISIBLE);
            }
        }
        int childCount = indicator.getChildCount();
        // Only the child at position is enabled; a position beyond the child count leaves every
        // child disabled.
        for(int i = 0; i < childCount; i++) {
            View childAt = indicator.getChildAt(i);
            if(i == position) {
                childAt.setEnabled(true);
            } else {
                childAt.setEnabled(false);
            }
        }
    }

    /**
     * Thin wrapper over one page view; every helper looks its child up by id on each call.
     */
    public class ViewHolder {
        private View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Unchecked cast: the caller chooses V, and a mismatch shows up as a ClassCastException
         * where the result is used.
         */
        public <V extends View> V  getItemView() {
            return (V) itemView;
        }
        public void setImageView(int viewId, String path, int defaultDrawbleId, int errorDrawbleId) {
            View view = itemView.findViewById(viewId);
            // Views that are missing or not ImageViews are skipped quietly; loading goes through
            // ImageLoadUtil with the given placeholder and error drawables.
            if(view != null && view instanceof ImageView) {
                ImageLoadUtil.showImage(context, path, defaultDrawbleId, errorDrawbleId, (ImageView)view);
            }
        }
        public void setImageView(int viewId, String path, int defaultDrawbleId) {
            View view = itemView.findViewById(viewId);
            if(view != null && view instanceof ImageView) {
                // The one drawable serves as both the placeholder and the error image.
                ImageLoadUtil.showImage(context, path, defaultDrawbleId, defaultDrawbleId, (ImageView)view);
            }
        }
        public void setImageView(int viewId, String path) {
            View view = itemView.findViewById(viewId);
            if(view != null && view instanceof ImageView) {
                ImageLoadUtil.showImage(context, path, (ImageView)view);
            }
        }
        public void setImageView(int viewId, int resId) {
            View view = itemView.findViewById(viewId);
            if(view != null && view instanceof ImageView) {
                ((ImageView)view).setImageResource(resId);
            }
        }
        public void setVisible(int viewId, int visible) {
            View view = itemView.findViewById(viewId);
            if(view != null) {
                view.setVisibility(visible);
            }
        }
        public void setText(int viewId, String text) {
            View view = itemView.findViewById(viewId);
            // Null or empty text becomes an empty string.
            if(view != null && view instanceof TextView) {
                ((TextView)view).setText(TextUtils.isEmpty(text)?"":text);
            }
        }

        public <V extends View> V  getView(int viewId) {
            return (V)itemView.findViewById(viewId);
        }

        /**
         *
         * @param viewId
         * @param text
         * @param defaultStr text为空时显示的内容
         */
        public void setText(int viewId, String text, String defaultStr) {
            View view = itemView.findViewById(viewId);
            if(view != null && view instanceof TextView) {
                ((TextView)view).setText(TextUtils.isEmpty(text)?defaultStr:text);
            }
        }
        /**
         * 通过ViewHeightUtil设置view的高度
         * @param viewId view的id
         * @param width
         * @param height
         * @param widthRatio
         * @param heightRatio
         */
        public void setViewHeight(int viewId, int width, int height, int widthRatio, int heightRatio) {
            View view = itemView.findViewById(viewId);
            // Sizing is left to ViewHeightUtil with the found view, which findViewById returns as
            // null when the id is absent.
            ViewHeightUtil.setViewHeight(context, view, width, height, widthRatio, heightRatio);
        }
        /**
         * 通过ViewHeightUtil设置view的尺寸
         * @param viewId view的id
         * @param width
         * @param height
         * @param widthRatio
         * @param heightRatio
         */
        public void setViewSize(int viewId, int width, int height, int widthRatio, int heightRatio) {
            View view = itemView.findViewById(viewId);
            ViewHeightUtil.setViewSize(context, view, width, height, widthRatio, heightRatio);
        }
        public void setItemOnCliclLisener(View.OnClickListener lisener) {
            itemView.setOnClickListener(lisener);
        }
        public void setItemOnLongCliclLisener(View.OnLongClickListener lisener) {
            itemView.setOnLongClickListener(lisener);
        }
        public void setItemOnLongCliclLisener(int viewId, View.OnLongClickListener lisener) {
            View view = itemView.findViewById(viewId);
            view.setOnLongClickListener(lisener);
        }
        public void setItemOnClickLisener(int viewId, View.OnClickListener lisener) {
            View view = itemView.findViewById(viewId);
            view.setOnClickListener(lisener);
        }
    }
}
