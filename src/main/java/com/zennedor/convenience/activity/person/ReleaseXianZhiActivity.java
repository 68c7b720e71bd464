/*
 * Hosts three tab pages, each an XianZhiFramgent, and shows indicator views for the audit states
 * passed in the intent. initView builds the fragment pager adapter, ties the tab navigator to the
 * pager and reads the "status" extra. initData depends on all three of those being set: it
 * switches indicators on, then hands titles and fragments to the two adapters. ReadMsg hides an
 * indicator again by its number.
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
import com.zennedor.convenience.entity.ReleaseStatusEntity;
import com.zennedor.convenience.fragment.person.XianZhiFramgent;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ReleaseXianZhiActivity extends CBaseActivity {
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

    private QyCommonNavigatorAdapter navigatorAdapter;
    private PageStatusFragmentAdapter adapter;

    /**
     * Audit-state records taken from the intent. The value is null when the "status" extra is
     * absent, and then initData shows no indicator.
     */
    private List<ReleaseStatusEntity.DataBean.StatusNumber> status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_xian_zhi;
    }


    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // The navigator is given the same pager that already holds the fragment adapter. It also
        // receives three colours, whose roles are decided inside QyCommonNavigatorAdapter.
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content,
                new CommonNavigator(this), Color.parseColor("#333333"), Color.parseColor("#FB6E64"), Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();

        status = (List<ReleaseStatusEntity.DataBean.StatusNumber>) getIntent().getSerializableExtra("status");
    }

    @Override
    protected void initData() {
        super.initData();
        if (status != null){
            // This loop only switches indicators on, never off, so repeated states do no harm. For
            // example, states [0, 2, 0] show msg_read_2 and msg_read_1 and leave msg_read_3 as the
            // layout set it. States other than 0, 1 and 2 are ignored.
            for (ReleaseStatusEntity.DataBean.StatusNumber number : status){
                if (number.getAuditState() == 0){
                    msg_read_2.setVisibility(View.VISIBLE);
                }else if (number.getAuditState() == 1){
                    msg_read_3.setVisibility(View.VISIBLE);
                }else if (number.getAuditState() == 2){
                    msg_read_1.setVisibility(View.VISIBLE);
                }
            }
        }



        // Titles and fragments are built in the same order (under review, review failed, review
        // passed), so the i-th tab label matches the i-th page. Each fragment is created with the
        // same label string as its tab.
        List<String> list = new ArrayList<>();
        list.add("审核中");
        list.add("审核失败");
        list.add("审核通过");

        List<Fragment> list1 = new ArrayList<>();
        list1.add(XianZhiFramgent.getInstance("审核中"));
        list1.add(XianZhiFramgent.getInstance("审核失败"));
        list1.add(XianZhiFramgent.getInstance("审核通过"));
        navigatorAdapter.setData(list);
        adapter.setData(list1);
    }

    @OnClick({R.id.ll_left_btn})
    public void OnClick(View v) {
        if (v.getId() == R.id.ll_left_btn) {
            onBackPressed();
        }
    }

    /**
     * Hides one indicator with GONE, which also frees its layout space. The values 1, 2 and 3 pick
     * msg_read_1, msg_read_2 and msg_read_3, and any other value does nothing. This numbering
     * differs from the audit states in initData: state 0 showed msg_read_2, which ReadMsg(2)
     * hides.
     */
    public void ReadMsg(int type){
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
