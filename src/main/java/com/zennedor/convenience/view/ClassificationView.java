/*
 * Drives a two-pane category list in which the left list shows categories and the right list shows
 * the children of every category, flattened into one sequence. setData flattens the children and
 * records where each category starts in the flat list (childPositon) and which category each child
 * belongs to (parentPosition). A category click uses childPositon to scroll the right list, and
 * MyOnScrollListener uses parentPosition to move the left selection as the right list scrolls. The
 * isRoll flag stops a click-driven scroll from being fed back into the selection logic.
 * initClassifyView must run before setData, or setData does nothing.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可滑动两级列表，左边大类，右边详细列表滑动，左边大类根据右边滑动自动切换选中状态
 */
public class ClassificationView<T> extends FrameLayout implements BaseRecyclerViewAdapter.OnItemBindView<ClassificationView.ClassificationBean<T>> {
    /**
     * Kept for building the adapters and for getting the main looper in setData.
     */
    private Context context;
    private View contentView;
    private QyRecyclerView one_menu_recycler;
    private QyRecyclerView two_menu_recycler;
    private TextView item_top;

    private BaseRecyclerViewAdapter<ClassificationBean<T>> oneAdapter;
    private BaseRecyclerViewAdapter<ClassificationBean<T>> twoAdapter;

    /**
     * The right list's layout manager, used for programmatic scrolling and for reading visible
     * positions; oneLayoutManager plays the same role for the left list.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager oneLayoutManager;
    /**
     * Index in the left list of the category currently checked; both setData and the scroll
     * listener compare against it.
     */
    private int currentPosition;
    /**
     * When false, the next onScrolled call skips its selection update and sets the flag back to
     * true.
     */
    private boolean isRoll = true;
    private BaseRecyclerViewAdapter.OnItemViewTypeLayout<ClassificationBean<T>> viewTypeLayout;
    private BaseRecyclerViewAdapter.OnMultiItemBindView<ClassificationBean<T>> onMultiItemBindView;

    private ContentFirstVisibleILisener contentFirstVisibleILisener;

    public ClassificationView(Context context) {
        super(context);
        initView(context, null);
    }

    public ClassificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClassificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The listener is called from MyOnScrollListener on every scroll event of the right list.
     */
    public <T> void setContentFirstVisibleILisener(ContentFirstVisibleILisener<T> contentFirstVisibleILisener) {
        this.contentFirstVisibleILisener = contentFirstVisibleILisener;
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // The layout is inflated without attaching it and then added explicitly, so it becomes
        // this FrameLayout's only child.
        contentView = LayoutInflater.from(context).inflate(R.layout.classification_content_layout, this, false);
        addView(contentView);


        one_menu_recycler = contentView.findViewById(R.id.one_menu_recycler);
        two_menu_recycler = contentView.findViewById(R.id.two_menu_recycler);
        item_top = contentView.findViewById(R.id.item_top);

        one_menu_recycler.setHasFixedSize(true);
        two_menu_recycler.setHasFixedSize(true);
        // The scroll listener is added once, here, and reads adapter fields that only exist after
        // initClassifyView.
        two_menu_recycler.addOnScrollListener(new MyOnScrollListener());
        // The casts require the layout XML to give both lists a LinearLayoutManager; otherwise
        // they throw ClassCastException.
        linearLayoutManager = (LinearLayoutManager) two_menu_recycler.getLayoutManager();
        oneLayoutManager = (LinearLayoutManager) one_menu_recycler.getLayoutManager();
    }

    /**
     * 是否显示顶部
     */
    public void setShowTopView(boolean isVis) {
        // Visibility is only changed when it differs from the target; hiding uses GONE, so the
        // header takes up no space.
        if (isVis) {
            if (item_top.getVisibility() != VISIBLE) {
                item_top.setVisibility(VISIBLE);
            }
        } else {
            if (item_top.getVisibility() == VISIBLE) {
                item_top.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置顶部内容
     */
    public void setTopViewContent(String str) {
        // A null or empty string is shown as empty text.
        item_top.setText(TextUtils.isEmpty(str) ? "" : str);
    }


    /**
     * 构建一个可滑动两级列表
     *
     * @param itemTypeLayout 二级列表里面item的布局，一种或多种
     * @param onItemBindView 二级列表item的填充，一种或多种
     */
    public void initClassifyView(BaseRecyclerViewAdapter.OnItemViewTypeLayout<ClassificationBean<T>> itemTypeLayout, BaseRecyclerViewAdapter.OnMultiItemBindView<ClassificationBean<T>> onItemBindView) {
        this.viewTypeLayout = itemTypeLayout;
        this.onMultiItemBindView = onItemBindView;

        // The left adapter uses one fixed item layout, and this view binds it through
        // setItemBindViewHolder.
        oneAdapter = new BaseRecyclerViewAdapter<>(context, R.layout.classify_one_item_layout);
        oneAdapter.setShowEmptyView(false);
        oneAdapter.setItemBindViewHolder(this);
        one_menu_recycler.setAdapter(oneAdapter);

        // The right adapter supports several item layouts chosen by the supplied type callback.
        twoAdapter = new BaseRecyclerViewAdapter<>(context, itemTypeLayout);
        twoAdapter.setOnMultiItemBindView(onItemBindView);
        two_menu_recycler.setAdapter(twoAdapter);
    }

    /**
     * 二级列表填充数据
     */
    public void setData(List<ClassificationBean<T>> list) {
        if (oneAdapter == null || twoAdapter == null) {
            return;
        }
        // Worked example: categories A, B and C with 3, 2 and 4 children get childPositon 0, 3 and
        // 5, the flat list holds 9 items, and B's two children get parentPosition 1. Every
        // category must have a non-null child list, or getChildList().size() throws.
        List<ClassificationBean<T>> twoList = new ArrayList<>();
        int twoSize = 0;
        for (int i = 0; i < list.size(); i++) {
            // If several categories are checked, the last one wins; if none is checked,
            // currentPosition keeps its earlier value.
            if (list.get(i).isCheck) {
                currentPosition = i;
            }
            if (i == 0) {
                list.get(i).setChildPositon(twoSize);
            } else {
                // This is a running total: each start index is the previous start plus the
                // previous category's child count.
                twoSize = twoSize + list.get(i - 1).getChildList().size();
                list.get(i).setChildPositon(twoSize);
            }
            for (int j = 0; j < list.get(i).getChildList().size(); j++) {
                list.get(i).getChildList().get(j).setParentPosition(i);
            }
            twoList.addAll(list.get(i).getChildList());
        }
        oneAdapter.setData(list);
        twoAdapter.setData(twoList);

        // The jump only happens for a checked category after the first one whose start index falls
        // inside the flat list.
        if (currentPosition > 0 && currentPosition < list.size() && list.get(currentPosition).getChildPositon() < twoAdapter.getData().size()) {
            linearLayoutManager.scrollToPositionWithOffset(list.get(currentPosition).getChildPositon(), 0);
            linearLayoutManager.setStackFromEnd(true);
        }
        linearLayoutManager.setStackFromEnd(false);


        // When the flat list is not empty, a scroll to item 0 is posted on the main looper to run
        // 500 ms later.
        if (twoAdapter.getData().size() > 0) {
            new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    two_menu_recycler.scrollToPosition(0);
                }
            }, 500);
        }

    }

    /**
     * Both helpers return the left list's fully visible range, or -1 when no item is fully
     * visible.
     */
    private int firstItemPosition() {
        return oneLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    private int lastItemPosition() {
        return oneLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * Binds one left-list row: checked text state, plus the underline view item_line, which is
     * shown only for the checked category.
     */
    @Override
    public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final ClassificationBean<T> classificationBean, final int position) {
        CheckedTextView item_content = (CheckedTextView) holder.getView(R.id.item_content);
        item_content.setChecked(classificationBean.isCheck);
        if (classificationBean.isCheck) {
            holder.setVisibility(R.id.item_line, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_line, View.GONE);
        }
        item_content.setText(classificationBean.classificationName);
        holder.setItemOnCliclLisener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing isRoll makes the onScrolled call caused by the programmatic scroll
                // below skip its selection update, so the clicked category stays selected.
                isRoll = false;
                changeOneCheckStatus(position);
                currentPosition = position;
                // The bounds check skips scrolling when the category's start index lies outside
                // the flat list, for example when the category has no children and is last.
                if (classificationBean.getChildPositon() >= 0 && classificationBean.getChildPositon() < twoAdapter.getData().size()) {
                    linearLayoutManager.scrollToPositionWithOffset(classificationBean.getChildPositon(), 0);
                    linearLayoutManager.setStackFromEnd(false);
                }
            }
        });
    }

    /**
     * 修改是否选择状态，滚动二级列表的时候，改变一级列表改变选中状态
     */
    private void changeOneCheckStatus(final int position) {
        // Leaves exactly the given index checked, then rebinds the whole left list so the text
        // state and underlines refresh.
        int oneSize = oneAdapter.getData().size();
        for (int i = 0; i < oneSize; i++) {
            if (i == position) {
                oneAdapter.getData().get(i).setCheck(true);
            } else {
                oneAdapter.getData().get(i).setCheck(false);
            }
        }
        oneAdapter.notifyDataSetChanged();
    }

    private class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Returning early on an empty flat list keeps the get() calls below from running out
            // of bounds.
            if (twoAdapter.getData().size() <= 0) {
                return;
            }
            if (contentFirstVisibleILisener != null) {
                contentFirstVisibleILisener.fistVisiblePosition(linearLayoutManager.findFirstVisibleItemPosition(), twoAdapter.getData().get(linearLayoutManager.findFirstVisibleItemPosition()));
            }

            if (isRoll) {
                // Scrolling down (dy > 0) follows the last fully visible child, and scrolling up
                // follows the first. With the A/B/C example, if the first fully visible child
                // while scrolling up is flat index 4, its parentPosition is 1, so B becomes
                // checked.
                if (dy > 0) {
                    int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItemPosition >= 0 && twoAdapter.getData().get(lastItemPosition).getParentPosition() != currentPosition) {
                        currentPosition = twoAdapter.getData().get(lastItemPosition).getParentPosition();
                        // The left list is scrolled only when the newly selected category is
                        // outside its fully visible range.
                        if (currentPosition < firstItemPosition() || currentPosition > lastItemPosition()) {
                            oneLayoutManager.scrollToPosition(currentPosition);
                        }
                        changeOneCheckStatus(twoAdapter.getData().get(lastItemPosition).getParentPosition());
                    }
                } else {
                    int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstItemPosition >= 0 && twoAdapter.getData().get(firstItemPosition).getParentPosition() != currentPosition) {
                        currentPosition = twoAdapter.getData().get(firstItemPosition).getParentPosition();
                        if (currentPosition < firstItemPosition() || currentPosition > lastItemPosition()) {
                            oneLayoutManager.scrollToPosition(currentPosition);
                        }
                        changeOneCheckStatus(twoAdapter.getData().get(firstItemPosition).getParentPosition());
                    }
                }
            } else {
                // This branch consumes the single event caused by a click and turns selection
                // tracking back on.
                isRoll = true;
            }
        }
    }

    /**
     * Used both for a category and for a child item. setData fills childPositon for categories and
     * parentPosition for children, and t carries the caller's payload.
     */
    public static class ClassificationBean<T> {
        private boolean isCheck;
        private String classificationName;
        private int parentPosition;
        private int childPositon;
        private T t;
        private String groupName;

        private List<ClassificationBean<T>> childList;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getChildPositon() {
            return childPositon;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        public void setChildPositon(int childPositon) {
            this.childPositon = childPositon;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        public List<ClassificationBean<T>> getChildList() {
            return childList;
        }

        public void setChildList(List<ClassificationBean<T>> childList) {
            this.childList = childList;
        }
    }

    /**
     * Receives the adapter position and bean of the right list's first visible item on each
     * scroll.
     */
    public interface ContentFirstVisibleILisener<T> {
        void fistVisiblePosition(int visiblePosition, ClassificationBean<T> classificationBean);
    }
}
