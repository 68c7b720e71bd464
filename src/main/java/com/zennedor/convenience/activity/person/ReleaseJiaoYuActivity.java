/*
 * Hosts three pager tabs of JiaoYuFramgent pages, titled under review, review failed and review
 * passed, with a tab strip following the pager. initView must run before initData, which then
 * supplies the titles and fragments. Unlike its sibling screens, it has no unread dots and reads
 * nothing from the intent.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.fragment.person.JiaoYuFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功能:发布教育
 */

public class ReleaseJiaoYuActivity extends CBaseActivity {

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.md_tab)
    MagicIndicator md_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private PageStatusFragmentAdapter adapter;
    private QyCommonNavigatorAdapter navigatorAdapter;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        // No offscreen limit is set, so the pager keeps its default of one page on each side. With
        // three tabs, the first page's view can be destroyed while the third is shown and rebuilt
        // on return.
        vp_content.setAdapter(adapter);
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab,vp_content, new CommonNavigator(this)
               ,Color.parseColor("#333333"),Color.parseColor("#FB6E64"),Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The title and fragment lists must match in length and order, since the tab strip and the
        // pager share positions.
        List<String> title = new ArrayList<>();
        title.add("审核中");
        title.add("审核失败");
        title.add("审核通过");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(JiaoYuFramgent.getInstance("审核中"));
        fragments.add(JiaoYuFramgent.getInstance("审核失败"));
        fragments.add(JiaoYuFramgent.getInstance("审核通过"));
        navigatorAdapter.setData(title);
        adapter.setData(fragments);
    }

    public void OnClick(View view) {
        // Reached only through the binding's back-button listener; other ids are ignored.
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_jiao_yu;
    }
}
