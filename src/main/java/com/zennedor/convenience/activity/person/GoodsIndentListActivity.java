/*
 * Shows a five-tab pager of order lists. initView builds the ViewPager adapter and a tab navigator
 * bound to md_tab and vp_content. initData then fills both with matching titles and one list
 * fragment per status. The view fields are filled by the binding before initView uses them, and
 * initData needs both adapters to exist already.
 */
package com.zennedor.convenience.activity.person;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.fragment.person.GoodsIndentListFragmentFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.view.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class GoodsIndentListActivity extends CBaseActivity {

  AppTitleBar titleBar;
  MagicIndicator md_tab;
  ViewPager vp_content;

  private PageStatusFragmentAdapter adapter;
  private QyCommonNavigatorAdapter navigatorAdapter;

  @Override
  protected void initView() {
    super.initView();

    setStatusBarStyle(titleBar.getAppbarRoot(),true);

    adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
    vp_content.setAdapter(adapter);
    // ViewPager keeps up to three pages on each side of the current one. With five tabs, standing
    // on index 2 keeps all five alive, while on index 0 only indices 0 to 3 are kept.
    vp_content.setOffscreenPageLimit(3);

    navigatorAdapter = new QyCommonNavigatorAdapter(md_tab,vp_content,
      new CommonNavigator(this), Color.parseColor("#333333"),
      Color.parseColor("#FB6E64"), Color.parseColor("#FB6E64"));
    navigatorAdapter.bindView();
  }

  @Override
  protected void initData() {
    super.initData();
    // The two lists are matched by index, so the title at position n must describe the fragment at
    // position n. Each fragment receives the same status text as its tab.
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    titles.add("待付款");
    titles.add("配货中");
    titles.add("配送中");
    titles.add("已退款");
    titles.add("已完成");

    fragments.add(GoodsIndentListFragmentFragment.getInstance("待付款"));
    fragments.add(GoodsIndentListFragmentFragment.getInstance("配货中"));
    fragments.add(GoodsIndentListFragmentFragment.getInstance("配送中"));
    fragments.add(GoodsIndentListFragmentFragment.getInstance("已退款"));
    fragments.add(GoodsIndentListFragmentFragment.getInstance("已完成"));

    // Titles go to the navigator and fragments to the pager adapter. Both must have the same
    // length, or tabs and pages fall out of step.
    navigatorAdapter.setData(titles);
    adapter.setData(fragments);

  }

  /**
   * Reached through the binding's click listener. Only the back button is handled, and any other
   * id does nothing.
   */
  public void OnClick(View view) {
    int i = view.getId();
    if (i == R.id.ll_left_btn) {
      onBackPressed();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_goods_indent_list;
  }
}
