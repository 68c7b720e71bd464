/*
 * Lists the user's published rentals in three tabs, 审核中, 审核失败 and 审核通过, each a ChuZhuFramgent page
 * in a ViewPager with a MagicIndicator tab strip. A status list passed in the intent decides which
 * of the three marker views start visible, and ReadMsg hides them again one by one. initView
 * builds both adapters and reads the extra, and initData later uses them, so that order is
 * required.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ReleaseStatusEntity;
import com.zennedor.convenience.fragment.person.ChuZhuFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我发布的出租
 */
public class ReleaseChuZhuActivity extends CBaseActivity {


    /**
     * Bound by ReleaseChuZhuActivity_ViewBinding; msg_read_1 to msg_read_3 are the markers that
     * initData shows and ReadMsg hides.
     */
    MagicIndicator md_tab ;
    ViewPager vp_content;
    AppTitleBar titleBar ;
    View msg_read_1,msg_read_2,msg_read_3;
    private PageStatusFragmentAdapter adapter;
    private QyCommonNavigatorAdapter navigatorAdapter;
    /**
     * Read from the "status" intent extra with an unchecked cast; it is null when the extra is
     * absent.
     */
    private List<ReleaseStatusEntity.DataBean.StatusNumber> status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_chu_zhu;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);

        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);

        // The navigator adapter is tied to both md_tab and vp_content, so tab taps and page swipes
        // stay in step.
        navigatorAdapter = new QyCommonNavigatorAdapter(
                md_tab,vp_content,new CommonNavigator(this),
                Color.parseColor("#333333"),
                Color.parseColor("#FB6E64"),
                Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();

        status = (List<ReleaseStatusEntity.DataBean.StatusNumber>) getIntent().getSerializableExtra("status");
    }

    @Override
    protected void initData() {
        super.initData();

        // With no status list, every marker keeps its layout visibility.
        if(status != null){
            for (ReleaseStatusEntity.DataBean.StatusNumber statusNumber : status){
                // Audit state 0 shows msg_read_2, state 1 shows msg_read_3 and state 2 shows
                // msg_read_1; other states show nothing.
                if(statusNumber.getAuditState() == 0){
                    msg_read_2.setVisibility(View.VISIBLE);
                }else if(statusNumber.getAuditState() == 1){
                    msg_read_3.setVisibility(View.VISIBLE);
                }else if(statusNumber.getAuditState() == 2){
                    msg_read_1.setVisibility(View.VISIBLE);
                }
            }
        }

        // Titles and fragments are added in the same order, so title i labels page i.
        List<String> titleList = new ArrayList<>();
        titleList.add("审核中");
        titleList.add("审核失败");
        titleList.add("审核通过");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ChuZhuFramgent.getInstance("审核中"));
        fragmentList.add(ChuZhuFramgent.getInstance("审核失败"));
        fragmentList.add(ChuZhuFramgent.getInstance("审核通过"));

        navigatorAdapter.setData(titleList);
        adapter.setData(fragmentList);
    }

    public void OnClick (View v){
        switch (v.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    /**
     * A type of 1, 2 or 3 hides msg_read_1, msg_read_2 or msg_read_3; any other value does
     * nothing.
     */
    public void ReadMsg(int type) {
        switch (type){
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
