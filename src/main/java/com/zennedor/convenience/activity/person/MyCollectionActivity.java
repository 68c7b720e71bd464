/*
 * Hosts two collection tabs, services then goods, in a ViewPager with a tab indicator. initView
 * builds an empty fragment pager adapter and a navigator adapter tied to the same pager, and
 * initData then hands each its list. The title list and the fragment list are matched by index, so
 * adding a tab means adding to both at the same position.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.fragment.person.CollectionGoodsFragment;
import com.zennedor.convenience.fragment.person.CollectionServiceFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyCollectionActivity extends CBaseActivity {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.md_tab)
    MagicIndicator md_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    private QyCommonNavigatorAdapter  navigatorAdapter;
    private PageStatusFragmentAdapter adapter;


    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);

        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content, new CommonNavigator(this), Color.parseColor("#333333"), Color.parseColor("#FB6E64"), Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
    }


    @Override
    protected void initData() {
        // Must follow initView, which creates the two adapters used below.
        super.initData();

        List<String> titleDatas = new ArrayList<>();
        titleDatas.add("服务");
        titleDatas.add("商品");

        List<Fragment> fragments = new ArrayList<>();
        // New fragment instances are created on every call, one per tab.
        fragments.add(new CollectionServiceFragment());
        fragments.add(new CollectionGoodsFragment());
        // Titles are set before fragments, and both lists hold two entries. Tab 0 (服务, services)
        // shows CollectionServiceFragment and tab 1 (商品, goods) shows CollectionGoodsFragment.
        navigatorAdapter.setData(titleDatas);
        adapter.setData(fragments);
    }

    @OnClick({ R.id.ll_left_btn })
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
