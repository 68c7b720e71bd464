package com.lorleria.qybaseutil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lorleria.qybaseutil.R;

/**
 * RecyclerView that always installs its own GridLayoutManager, built from RecyclerView's own XML
 * attributes app:spanCount (items per row, default 1) and android:orientation (vertical by
 * default); an app:layoutManager given in XML is replaced. Callers cast getLayoutManager() to
 * GridLayoutManager or LinearLayoutManager.
 */
public class QyRecyclerView extends RecyclerView {

    //每行显示的个数
    private int rowCount;

    public QyRecyclerView(Context context) {
        super(context);
        initView(context, null);
    }

    public QyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public QyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QyRecyclerView);
        rowCount = typedArray.getInt(R.styleable.QyRecyclerView_spanCount, 1);
        int orientation = typedArray.getInt(R.styleable.QyRecyclerView_android_orientation, VERTICAL);
        typedArray.recycle();
        if (rowCount <= 0) {
            rowCount = 1;
        }
        setLayoutManager(new GridLayoutManager(context, rowCount, orientation, false));
    }

    public int getRowCount() {
        return rowCount;
    }
}
