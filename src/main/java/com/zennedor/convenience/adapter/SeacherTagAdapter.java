/*
 * Supplies the views for a FlowLayout of search tags. Each string in the caller's list becomes a
 * TextView inflated from seacher_tag_item_layout, with the string as its text.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索页热门/历史标签；用调用方的list，改动后notifyDataChanged即可刷新
 */
public class SeacherTagAdapter extends TagAdapter<String> {

    private LayoutInflater inflater;

    public SeacherTagAdapter(Context context, List<String> datas) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        // The parent supplies layout params, but attach is false because FlowLayout adds the view
        // itself. The layout's root must be a TextView, or the cast fails.
        TextView tv_tag = (TextView) inflater.inflate(R.layout.seacher_tag_item_layout, parent, false);
        tv_tag.setText(text);
        return tv_tag;
    }
}
