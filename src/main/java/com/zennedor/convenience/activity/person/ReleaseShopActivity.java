/*
 * Shows the user's posted shop entries in three review-status tabs, each a ShopFramgent page built
 * with the same type string. initView reads type from the Intent, uses it as the title, wires the
 * pager and tab navigator, and keeps the status list. initData turns that list into unread dots,
 * then supplies tab labels and pages in the same order. ReadMsg hides a dot by number.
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
import com.zennedor.convenience.fragment.person.ShopFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我发布的信息 -- 商家（标题由传入的 type 决定）
 */
public class ReleaseShopActivity extends CBaseActivity {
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
    private List<ReleaseStatusEntity.DataBean.StatusNumber> status;
    /**
     * Taken from the Intent extra "type"; it serves as the title text and is passed to all three
     * fragments.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_shop;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before anything else in initView so that it is already set when the title and,
        // later, the fragments use it.
        type = getIntent().getStringExtra("type");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content, new CommonNavigator(this),
                Color.parseColor("#333333"), Color.parseColor("#FB6E64"),
                Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
        titleBar.setTitleText(type);
        // An absent extra leaves status null, and initData then skips the dot loop.
        status = (List<ReleaseStatusEntity.DataBean.StatusNumber>) getIntent().getSerializableExtra("status");
    }

    @Override
    protected void initData() {
        super.initData();
        if (status != null) {
            for (ReleaseStatusEntity.DataBean.StatusNumber statusNumber : status) {
                // Entries can only show dots. State 0 shows msg_read_2, 1 shows msg_read_3 and 2
                // shows msg_read_1; other states are ignored.
                if (statusNumber.getAuditState() == 0) {
                    msg_read_2.setVisibility(View.VISIBLE);
                } else if (statusNumber.getAuditState() == 1) {
                    msg_read_3.setVisibility(View.VISIBLE);
                } else if (statusNumber.getAuditState() == 2) {
                    msg_read_1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Shadows the status field, so status now holds the three tab labels.
        List<String> status = new ArrayList<>();
        status.add("审核中");
        status.add("审核失败");
        status.add("审核通过");

        // Each page gets its tab's label plus the shared type, in the same order as the labels.
        List<Fragment> list = new ArrayList<>();
        list.add(ShopFramgent.getInstance("审核中",type));
        list.add(ShopFramgent.getInstance("审核失败",type));
        list.add(ShopFramgent.getInstance("审核通过",type));
        // Both adapters come from initView, so that method must run before this one.
        navigatorAdapter.setData(status);
        adapter.setData(list);
    }

    /**
     * Invoked by the binding's listener on ll_left_btn; any other view does nothing.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    /**
     * ReadMsg(1) hides msg_read_1, the dot set by audit state 2. Numbers outside 1 to 3 leave
     * every dot alone.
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
