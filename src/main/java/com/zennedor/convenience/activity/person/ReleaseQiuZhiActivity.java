/*
 * Shows the user's posted job-seeking entries in three review-status tabs, each backed by a
 * QiuZhiFramgent page. initView attaches a fragment adapter and a tab navigator to one ViewPager
 * and keeps the Intent's status list. initData turns that list into unread dots and supplies
 * labels and pages in the same order. ReadMsg hides a dot by number.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ReleaseStatusEntity;
import com.zennedor.convenience.fragment.person.QiuZhiFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我发布的信息 -- 求职信息
 */
public class ReleaseQiuZhiActivity extends CBaseActivity {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.md_tab)
    MagicIndicator md_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.msg_read_1)
    View msg_read_1;
    @BindView(R.id.msg_read_2)
    View msg_read_2;
    @BindView(R.id.msg_read_3)
    View msg_read_3;
    private PageStatusFragmentAdapter adapter;
    private QyCommonNavigatorAdapter navigatorAdapter;
    /**
     * Read from the Intent extra "status" in initView; null when the extra is missing, and then
     * the dot loop is skipped.
     */
    private List<ReleaseStatusEntity.DataBean.StatusNumber> status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_qiu_zhi;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        // No offscreen limit is set here, so the ViewPager default of one applies and the page two
        // tabs away can be destroyed and rebuilt.
        vp_content.setAdapter(adapter);
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content, new CommonNavigator(this),
                Color.parseColor("#333333"), Color.parseColor("#FB6E64"),
                Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
        // The cast is unchecked: a list holding other element types fails only when initData reads
        // an element.
        status = (List<ReleaseStatusEntity.DataBean.StatusNumber>) getIntent().getSerializableExtra("status");
    }

    @Override
    protected void initData() {
        super.initData();
        if (status != null) {
            for (ReleaseStatusEntity.DataBean.StatusNumber statusNumber : status) {
                // Dots are only made visible here. State 0 shows msg_read_2, 1 shows msg_read_3
                // and 2 shows msg_read_1; anything else is skipped.
                if (statusNumber.getAuditState() == 0) {
                    msg_read_2.setVisibility(View.VISIBLE);
                } else if (statusNumber.getAuditState() == 1) {
                    msg_read_3.setVisibility(View.VISIBLE);
                } else if (statusNumber.getAuditState() == 2) {
                    msg_read_1.setVisibility(View.VISIBLE);
                }
            }
        }
        // This local list shadows the status field for the rest of the method.
        List<String> status = new ArrayList<>();
        status.add("审核中");
        status.add("审核失败");
        status.add("审核通过");

        // Fragment order must match the label order so that tab index i shows page i.
        List<Fragment> list = new ArrayList<>();
        list.add(QiuZhiFramgent.getInstance("审核中"));
        list.add(QiuZhiFramgent.getInstance("审核失败"));
        list.add(QiuZhiFramgent.getInstance("审核通过"));
        // Uses adapters built in initView, which must therefore run first.
        navigatorAdapter.setData(status);
        adapter.setData(list);
    }

    /**
     * Called by the binding's listener on ll_left_btn; other ids are ignored.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }


    /**
     * ReadMsg(3) hides msg_read_3, the dot set by audit state 1. Numbers other than 1 to 3 do
     * nothing.
     */
    public void ReadMsg(int status) {
        switch (status) {
            case 1:
                msg_read_1.setVisibility(View.GONE);
                break;
            case 2:
                msg_read_2.setVisibility(View.GONE);
                break;
            case 3:
                msg_read_3.setVisibility(View.GONE);
                break;
        }
    }
}
