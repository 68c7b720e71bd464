/*
 * A two-tab screen, with friend-making first and marriage-seeking second, that pages between
 * MakeFriendFragment and MarriageSeekingFragment. initView reads the "id" extra and connects the
 * ViewPager to a fragment adapter and to the MagicIndicator tab strip. initData then supplies the
 * tab titles and the fragments, both built with that same id. The title bar's left button goes
 * back.
 */
package com.zennedor.convenience.activity.happiness;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.fragment.happiness.MakeFriendFragment;
import com.zennedor.convenience.fragment.happiness.MarriageSeekingFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 交友征婚
 */

public class MakeFriendsActivity extends CBaseActivity {

    ViewPager vp_content;
    MagicIndicator md_tab;
    AppTitleBar titleBar;
    private PageStatusFragmentAdapter adapter;
    private QyCommonNavigatorAdapter navigatorAdapter;
    /**
     * Passed unchanged to both fragments; it may be null when the intent has no "id" extra.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_friends;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);


        // The first color is #333333 and the other two are both #FB6E64.
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content,
                new CommonNavigator(this),
                Color.parseColor("#333333"), Color.parseColor("#FB6E64"), Color.parseColor("#FB6E64"));
        // Binding here in initView, before initData supplies the titles, links the tab strip and
        // the pager so that selecting a tab and swiping stay in step.
        navigatorAdapter.bindView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Titles and fragments are matched by index, so "交友" labels MakeFriendFragment at 0 and
        // "征婚" labels MarriageSeekingFragment at 1; adding a tab means adding to both lists at the
        // same position.
        List<String> list_data_title = new ArrayList<>();
        list_data_title.add("交友");
        list_data_title.add("征婚");
        List<Fragment> fragments = new ArrayList<>();
        MakeFriendFragment friendFragment = MakeFriendFragment.getInstance(id);
        MarriageSeekingFragment marriageSeekingFragment = MarriageSeekingFragment.getInstance(id);
        fragments.add(friendFragment);
        fragments.add(marriageSeekingFragment);

        navigatorAdapter.setData(list_data_title);
        adapter.setData(fragments);

    }

    /**
     * Reached through the binding's click listener on ll_left_btn, which is the only id handled
     * here.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

}
