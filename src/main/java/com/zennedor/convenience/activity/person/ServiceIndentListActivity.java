/*
 * Shows service orders in five tabs, each a ServiceIndentListFragmentFragment for one status, with
 * a MagicIndicator tab strip kept in step with a ViewPager. initView creates and links the pager
 * adapter and the navigator adapter, and initData then fills both with matching title and fragment
 * lists.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.fragment.person.ServiceIndentListFragmentFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ServiceIndentListActivity extends CBaseActivity {

    AppTitleBar titleBar;
    MagicIndicator md_tab;
    ViewPager vp_content;

    private PageStatusFragmentAdapter adapter;
    private QyCommonNavigatorAdapter navigatorAdapter;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // With five pages, a limit of 3 keeps up to three pages alive on each side, so from the
        // middle tab all five stay loaded.
        vp_content.setOffscreenPageLimit(3);
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content, new CommonNavigator(this),
                Color.parseColor("#333333"), Color.parseColor("#FB6E64"), Color.parseColor("#FB6E64"));
        // The strip is bound to the pager here, before any titles exist; initData supplies them
        // later.
        navigatorAdapter.bindView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both lists are built in the same order with the same five labels, and each fragment
        // receives its own tab's label.
        List<String> titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("待服务");
        titles.add("服务中");
        titles.add("已退款");
        titles.add("已完成");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ServiceIndentListFragmentFragment.getInstance("待付款"));
        fragments.add(ServiceIndentListFragmentFragment.getInstance("待服务"));
        fragments.add(ServiceIndentListFragmentFragment.getInstance("服务中"));
        fragments.add(ServiceIndentListFragmentFragment.getInstance("已退款"));
        fragments.add(ServiceIndentListFragmentFragment.getInstance("已完成"));
        navigatorAdapter.setData(titles);
        adapter.setData(fragments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_indent_list;
    }

    /**
     * Back-button handler, wired to ll_left_btn by the binding class.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }
}
