/*
 * Shows a two-tab pager of money records, income first and expense second. initView creates an
 * empty fragment pager adapter and a tab navigator bound to the same ViewPager, then initData
 * fills both with matching lists. Tab index i labels fragment i, so the two lists must stay in the
 * same order and length. Only the title bar's back button is handled.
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
import com.zennedor.convenience.fragment.person.MoneyDetailedFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MoneyDetailedActivity extends CBaseActivity {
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
        // Depends on navigatorAdapter and adapter from initView; running before it would
        // dereference null fields.
        super.initData();

        List<String> titleDatas = new ArrayList<>();
        titleDatas.add("收入");
        titleDatas.add("支出");

        List<Fragment>fragments=new ArrayList<>();
        // Each fragment gets the same label string as its tab, e.g. the first page gets 收入
        // (income) and the second 支出 (expense).
        fragments.add(MoneyDetailedFragment.getInstance("收入"));
        fragments.add(MoneyDetailedFragment.getInstance("支出"));
        navigatorAdapter.setData(titleDatas);
        adapter.setData(fragments);
    }

    @OnClick({R.id.ll_left_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                // The back button behaves like the system back key.
                onBackPressed();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detailed;
    }
}
