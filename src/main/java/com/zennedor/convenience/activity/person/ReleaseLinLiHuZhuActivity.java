/*
 * Shows the user's posted neighbourhood-help entries in three review-status tabs, each backed by
 * its own LinLiHuZhuFramgent page. initView attaches a fragment adapter and a tab navigator to the
 * same ViewPager and keeps the status list from the launching Intent. initData then uses that list
 * to reveal unread dots and fills tabs and pages in the same order. ReadMsg hides a dot by its
 * one-based number.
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
import com.zennedor.convenience.fragment.person.LinLiHuZhuFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我发布的信息 -- 邻里互助
 */
public class ReleaseLinLiHuZhuActivity extends CBaseActivity {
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
     * Filled from the Intent extra "status" in initView; stays null when the extra is absent, and
     * then no dot is shown.
     */
    private List<ReleaseStatusEntity.DataBean.StatusNumber> status;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_lin_li_hu_zhu;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // With three pages, a limit of three keeps every tab's fragment alive while the user
        // switches tabs.
        vp_content.setOffscreenPageLimit(3);
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content, new CommonNavigator(this),
                Color.parseColor("#333333"), Color.parseColor("#FB6E64"),
                Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
        status = (List<ReleaseStatusEntity.DataBean.StatusNumber>) getIntent().getSerializableExtra("status");
    }

    @Override
    protected void initData() {
        super.initData();
        // Entries only ever turn dots on. State 0 shows msg_read_2, 1 shows msg_read_3 and 2 shows
        // msg_read_1; other values are ignored, and duplicates repeat the same call.
        if (status != null) {
            for (ReleaseStatusEntity.DataBean.StatusNumber statusNumber : status) {
                if (statusNumber.getAuditState() == 0) {
                    msg_read_2.setVisibility(View.VISIBLE);
                } else if (statusNumber.getAuditState() == 1) {
                    msg_read_3.setVisibility(View.VISIBLE);
                } else if (statusNumber.getAuditState() == 2) {
                    msg_read_1.setVisibility(View.VISIBLE);
                }
            }
        }
        // This local list shadows the field, so from here on status means the tab labels, not the
        // Intent data.
        List<String> status = new ArrayList<>();
        status.add("审核中");
        status.add("审核失败");
        status.add("审核通过");

        // Pages must keep the label order above, so tab index i shows fragment i.
        List<Fragment> list = new ArrayList<>();
        list.add(LinLiHuZhuFramgent.getInstance("审核中"));
        list.add(LinLiHuZhuFramgent.getInstance("审核失败"));
        list.add(LinLiHuZhuFramgent.getInstance("审核通过"));
        // Both adapters were created in initView, so initData depends on initView having run
        // first.
        navigatorAdapter.setData(status);
        adapter.setData(list);
    }

    /**
     * Reached through the binding's listener on ll_left_btn; any other view id does nothing.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    /**
     * ReadMsg(2) hides msg_read_2, which is the dot that audit state 0 reveals. Values outside 1
     * to 3 change nothing.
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
