/*
 * Builds a tabbed screen: initView creates a ViewPager adapter and a tab indicator adapter bound
 * to the same pager, and initData then fills them with six titles and six page fragments. initData
 * uses both adapters, so it depends on initView having run first. Titles and fragments are matched
 * by position, so the two lists must stay the same length and in the same order.
 */
package com.zennedor.convenience.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.fragment.home.ActivityInvitationFragment;
import com.zennedor.convenience.fragment.home.CommunityHeadFragment;
import com.zennedor.convenience.fragment.home.CreatePartyWorkFragment;
import com.zennedor.convenience.fragment.home.HelpCareAgedFrament;
import com.zennedor.convenience.fragment.home.NeighborHelpFramgent;
import com.zennedor.convenience.fragment.home.PublicActiveFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.app.BaseFragment;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ClassifyFragment extends BaseFragment {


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
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        // Uses the child fragment manager because the pages are fragments nested inside this
        // fragment, so their lifecycle follows this one.
        adapter = new PageStatusFragmentAdapter(getChildFragmentManager());
        vp_content.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive; with six tabs, standing
        // on tab 0 keeps tabs 0 to 3 created, and standing on tab 3 keeps all six.
        vp_content.setOffscreenPageLimit(3);

        //指示器
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content,new CommonNavigator(getActivity()), false, Color.parseColor("#333333"), Color.parseColor("#FB6E64"), Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The title at index i labels the fragment at index i in the list below, so reorder both
        // lists together.
        List<String> list = new ArrayList<>();
        list.add("社区头条");
        list.add("党建活动");
        list.add("公益活动");
        list.add("邻里互助");
        list.add("活动邀约");
        list.add("助老爱幼");


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityHeadFragment());
        fragments.add(new CreatePartyWorkFragment());
        fragments.add(new PublicActiveFragment());
        fragments.add(new NeighborHelpFramgent());
        fragments.add(new ActivityInvitationFragment());
        fragments.add(new HelpCareAgedFrament());

        // Titles go to the indicator and fragments to the pager; both adapters were bound to
        // vp_content in initView, so they stay in step.
        navigatorAdapter.setData(list);
        adapter.setData(fragments);
    }

    /**
     * Only defers to the base class; showing or hiding this fragment adds no handling of its own.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    /**
     * Registers no listeners beyond what the base class does.
     */
    @Override
    protected void addLisener() {
        super.addLisener();
    }
}
