/*
 * Supplies MagicIndicator's CommonNavigator with one text title per string plus a line indicator,
 * and links the indicator to a ViewPager. The constructors only store the views and colours.
 * bindView attaches this adapter to the navigator, the navigator to the indicator, and the
 * indicator to the pager. After setData copies the titles and notifies, the navigator asks
 * getCount, then getTitleView for each index, then getIndicator.
 */
package com.lorleria.qybaseutil.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text tabs for a ViewPager: titles in normalColor / selectedColor and a line in indicatorColor
 * under the current title. Tapping a title selects that page. Call bindView once, then setData
 * whenever the titles change.
 */
public class QyCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private CommonNavigator commonNavigator;
    //true时标题平分宽度，false时可横向滚动
    private boolean isAdjustMode;
    private int normalColor;
    private int selectedColor;
    private int indicatorColor;
    private List<String> titles = new ArrayList<>();

    public QyCommonNavigatorAdapter(MagicIndicator magicIndicator, ViewPager viewPager, CommonNavigator commonNavigator,
                                    int normalColor, int selectedColor, int indicatorColor) {
        // The short form passes isAdjustMode as true, so the titles split the width equally.
        this(magicIndicator, viewPager, commonNavigator, true, normalColor, selectedColor, indicatorColor);
    }

    public QyCommonNavigatorAdapter(MagicIndicator magicIndicator, ViewPager viewPager, CommonNavigator commonNavigator,
                                    boolean isAdjustMode, int normalColor, int selectedColor, int indicatorColor) {
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.commonNavigator = commonNavigator;
        this.isAdjustMode = isAdjustMode;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.indicatorColor = indicatorColor;
    }

    /**
     * 绑定指示器和ViewPager
     */
    public void bindView() {
        commonNavigator.setAdjustMode(isAdjustMode);
        commonNavigator.setAdapter(this);
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the indicator, so
        // the line and the title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 设置标题
     */
    public void setData(List<String> titles) {
        // The titles are copied. Later edits to the caller's list do not reach the tabs until
        // setData is called again.
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new title view is built for each index whenever the navigator asks. index is final so
        // the click listener can capture it.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setText(titles.get(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title's content rather than the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(indicatorColor);
        return indicator;
    }
}
