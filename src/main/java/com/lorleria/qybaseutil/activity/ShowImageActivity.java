/*
 * Full-screen image pager. initView copies the path list, start index and status-bar text colour
 * from the intent extras, then sets up the pager with its adapter. initData fills the adapter,
 * shows the counter and moves to the start page. Each page change rewrites the "n/total" counter
 * from the selected index. Tapping an image or the back button calls onBackPressed, and a long
 * press opens SaveImageDialog on the pressed image view.
 */
package com.lorleria.qybaseutil.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;
import com.lorleria.qybaseutil.dialog.SaveImageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片（与 ShowImageDialog 相同的功能，页面形式）。
 * 参数：resList 图片地址集合，position 开始的位置，isBlack 状态栏文字是否为黑色。
 * 点击图片关闭，长按保存图片
 */
public class ShowImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager vp_content;
    private TextView tv_number;
    private RelativeLayout re_title;
    private QyAdapter adapter;
    /**
     * The activity keeps its own list, so the adapter always receives a non-null list; it stays
     * empty when the extra is missing.
     */
    private List<String> resList = new ArrayList<>();
    private int position;
    private boolean isBlack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra must have been put as a Serializable List of strings. A missing key gives
            // null and leaves resList empty.
            List<String> list = (List<String>) bundle.getSerializable("resList");
            if (list != null) {
                resList.addAll(list);
            }
            position = bundle.getInt("position", 0);
            // isBlack falls back to true (dark status-bar text) when only this key is missing.
            // When there are no extras at all, the field keeps its default of false.
            isBlack = bundle.getBoolean("isBlack", true);
        }
        vp_content = findViewById(R.id.vp_content);
        tv_number = findViewById(R.id.tv_number);
        re_title = findViewById(R.id.re_title);
        // Pads re_title by the status bar height so the title sits below the transparent status
        // bar.
        setStatusBarStyle(re_title, isBlack);
        adapter = new QyAdapter(this, R.layout.item_show_image_layout);
        vp_content.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setData(resList);
        // 计数从 1 开始，例如 5 张中的第 0 张显示 "1/5"
        tv_number.setText((position + 1) + "/" + resList.size());
        // Called after setData so the pager has pages to move to. ViewPager clamps an index past
        // the last page to the last page.
        vp_content.setCurrentItem(position);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        vp_content.addOnPageChangeListener(this);
        findViewById(R.id.re_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (vp_content != null) {
            vp_content.removeOnPageChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Here position is the pager's selected index, which shadows the start-index field; the
        // field itself is not changed.
        tv_number.setText((position + 1) + "/" + resList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * An inner (non-static) class, so its listeners can call the activity's onBackPressed and pass
     * ShowImageActivity.this to the dialog.
     */
    public class QyAdapter extends BasePageViewAdapter<String> {

        public QyAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        protected void bindView(final ViewHolder viewHolder, String s, int position) {
            viewHolder.setImageView(R.id.item_content, s);
            viewHolder.setItemOnClickLisener(R.id.item_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            viewHolder.setItemOnLongCliclLisener(R.id.item_content, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SaveImageDialog.Show(ShowImageActivity.this, viewHolder.getView(R.id.item_content));
                    // Returning true consumes the long press, so the click listener does not also
                    // close the page.
                    return true;
                }
            });
        }
    }
}
