/*
 * Shows a three-tab bar in which each tab is a clickable area holding a label and an underline. A
 * click highlights the tapped tab's label, shows only that tab's underline, and then passes the
 * listener a fixed review-status string for that tab. The selected tab exists only as view state;
 * no field records it.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.R;

public class TopNavigationBar extends FrameLayout implements View.OnClickListener {
    private View contentView;
    private RelativeLayout re_top_menu1, re_top_menu2, re_top_menu3;
    //展示状态
    private TextView tv_top_menu1, tv_top_menu2, tv_top_menu3;
    //展示线
    private View line_top_1, line_top_2, line_top_3;

    /**
     * Optional; clicks still switch the highlight when it is null.
     */
    private OnItemOnClickLisener onItemOnClickLisener;

    public void setOnItemOnClickLisener(OnItemOnClickLisener onItemOnClickLisener) {
        this.onItemOnClickLisener = onItemOnClickLisener;
    }

    public TopNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public TopNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.top_navigation_bar_layout, this, false);
        addView(contentView);

        re_top_menu1 = (RelativeLayout) contentView.findViewById(R.id.re_top_menu1);
        tv_top_menu1 = (TextView) contentView.findViewById(R.id.tv_top_menu1);
        line_top_1 = (View) contentView.findViewById(R.id.line_top_1);

        re_top_menu2 = (RelativeLayout) contentView.findViewById(R.id.re_top_menu2);
        tv_top_menu2 = (TextView) contentView.findViewById(R.id.tv_top_menu2);
        line_top_2 = (View) contentView.findViewById(R.id.line_top_2);

        re_top_menu3 = (RelativeLayout) contentView.findViewById(R.id.re_top_menu3);
        tv_top_menu3 = (TextView) contentView.findViewById(R.id.tv_top_menu3);
        line_top_3 = (View) contentView.findViewById(R.id.line_top_3);
        addLisener();
    }

    /**
     * All three tab areas share this view's own onClick.
     */
    private void addLisener() {
        re_top_menu1.setOnClickListener(this);
        re_top_menu2.setOnClickListener(this);
        re_top_menu3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The highlight changes before the callback, so the listener sees the new tab already
        // marked; each tab maps to one fixed status string passed as verifyStatus.
        switch (view.getId()) {
            case R.id.re_top_menu1:
                modifyStatus(1);
                if (onItemOnClickLisener != null) {
                    onItemOnClickLisener.OnClick("审核中");
                }
                break;
            case R.id.re_top_menu2:
                modifyStatus(2);
                if (onItemOnClickLisener != null) {
                    onItemOnClickLisener.OnClick("审核失败");
                }
                break;
            case R.id.re_top_menu3:
                modifyStatus(3);
                if (onItemOnClickLisener != null) {
                    onItemOnClickLisener.OnClick("审核通过");
                }
                break;
        }
    }

    /**
     * 变更状体
     */
    private void modifyStatus(int position) {
        // Positions 1 to 3 match the tabs; each case sets every label and underline, so the result
        // does not depend on the previous tab, and any other value changes nothing.
        switch (position) {
            case 1: {
                tv_top_menu1.setTextColor(Color.parseColor("#FB6E64"));
                line_top_1.setVisibility(VISIBLE);

                tv_top_menu2.setTextColor(Color.parseColor("#333333"));
                line_top_2.setVisibility(GONE);

                tv_top_menu3.setTextColor(Color.parseColor("#333333"));
                line_top_3.setVisibility(GONE);

            }
            break;
            case 2: {
                tv_top_menu1.setTextColor(Color.parseColor("#333333"));
                line_top_1.setVisibility(GONE);

                tv_top_menu2.setTextColor(Color.parseColor("#FB6E64"));
                line_top_2.setVisibility(VISIBLE);

                tv_top_menu3.setTextColor(Color.parseColor("#333333"));
                line_top_3.setVisibility(GONE);

            }
            break;
            case 3: {
                tv_top_menu1.setTextColor(Color.parseColor("#333333"));
                line_top_1.setVisibility(GONE);

                tv_top_menu2.setTextColor(Color.parseColor("#333333"));
                line_top_2.setVisibility(GONE);

                tv_top_menu3.setTextColor(Color.parseColor("#FB6E64"));
                line_top_3.setVisibility(VISIBLE);
            }
            break;
        }
    }

    public interface OnItemOnClickLisener {
        /**
         * Called once per click, including repeat clicks on the tab that is already active.
         */
        void OnClick(String verifyStatus);
    }
}
