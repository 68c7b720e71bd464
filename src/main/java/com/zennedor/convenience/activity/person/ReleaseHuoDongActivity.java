/*
 * Hosts three pager tabs of HuoDongFramgent pages, titled under review, review failed and review
 * passed, with a tab strip bound to the pager. initView sets up the pager adapter and the
 * navigator, and reads an optional list of status entries from the launching intent. initData uses
 * that list to show unread dots on tabs, then fills in the titles and fragments. ReadMsg hides a
 * tab's dot again and takes tab numbers 1 to 3.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ReleaseStatusEntity;
import com.zennedor.convenience.fragment.person.HuoDongFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功能:发布活动
 */

public class ReleaseHuoDongActivity extends CBaseActivity {

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.md_tab)
    MagicIndicator md_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Unread dots for the first, second and third tab, in that order. Besides the layout's initial
     * state, they are made visible only in initData and hidden only in ReadMsg.
     */
    @BindView(R.id.msg_read_1)
    View msg_read_1;
    @BindView(R.id.msg_read_2)
    View msg_read_2;
    @BindView(R.id.msg_read_3)
    View msg_read_3;


    private PageStatusFragmentAdapter adapter;
    private QyCommonNavigatorAdapter navigatorAdapter;

    /**
     * Null when the intent carries no "status" extra; it is read in initView and consumed in
     * initData.
     */
    private List<ReleaseStatusEntity.DataBean.StatusNumber> status;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // A limit of 3 keeps all three tab fragments alive while switching, so their pages are not
        // rebuilt.
        vp_content.setOffscreenPageLimit(3);
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab,vp_content, new CommonNavigator(this)
               ,Color.parseColor("#333333"),Color.parseColor("#FB6E64"),Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();

        // Unchecked cast: the extra must be a Serializable list of StatusNumber, or a
        // ClassCastException follows when it is used.
        status = (List<ReleaseStatusEntity.DataBean.StatusNumber>) getIntent().getSerializableExtra("status");
    }

    @Override
    protected void initData() {
        super.initData();
        if(status!=null){
            for (ReleaseStatusEntity.DataBean.StatusNumber statusNumber :status) {
                // The audit state does not light the tab at the same index: 0 lights the second
                // tab, 1 the third and 2 the first, and other values show nothing. Several entries
                // can light several dots.
                if(statusNumber.getAuditState()==0){
                    msg_read_2.setVisibility(View.VISIBLE);
                }else if(statusNumber.getAuditState()==1){
                    msg_read_3.setVisibility(View.VISIBLE);
                }else if(statusNumber.getAuditState()==2){
                    msg_read_1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Titles and fragments must stay in the same order and count, because both are looked up
        // by pager position.
        List<String> title = new ArrayList<>();
        title.add("审核中");
        title.add("审核失败");
        title.add("审核通过");
        List<Fragment> fragments = new ArrayList<>();
        // Each page receives its tab's title text through getInstance.
        fragments.add(HuoDongFramgent.getInstance("审核中"));
        fragments.add(HuoDongFramgent.getInstance("审核失败"));
        fragments.add(HuoDongFramgent.getInstance("审核通过"));
        navigatorAdapter.setData(title);
        adapter.setData(fragments);
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_huo_dong;
    }

    /**
     * 功能:隐藏对应标签(1-3)的未读提示
     * @param status 标签序号
     */
    public void ReadMsg(int status){
        // Values outside 1 to 3 leave every dot unchanged.
        switch (status){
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
