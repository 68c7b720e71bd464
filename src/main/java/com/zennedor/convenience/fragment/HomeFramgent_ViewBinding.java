/*
 * Connects HomeFramgent to its inflated layout. The constructor writes the found views into the
 * fragment's fields and puts a debouncing click listener on eleven views, each forwarding the
 * clicked view to the fragment's single OnClick method. Three of those eleven are also stored as
 * fragment fields; the other eight exist here only as listener sources. Each clickable view is
 * kept in a private field of this binding, so unbind can detach its listener after the fragment's
 * fields have been cleared.
 */
package com.zennedor.convenience.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.HomeHeadView;
import com.zennedor.convenience.view.SeckillTime;
import com.zennedor.convenience.view.VerticalTextview;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.stx.xhb.xbanner.XBanner;

public class HomeFramgent_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its once-only guard.
   */
  private HomeFramgent target;

  /**
   * References to the eleven clickable views, held only so unbind can remove their listeners; the
   * fragment's fields alone would not reach the eight clickable views that have no field.
   */
  private View imCommunityBtnView;
  private View imHappinessView;
  private View tvSiteView;
  private View reMessageView;
  private View llMoreView;
  private View llPromotionMoreView;
  private View llPresellMoreView;
  private View reSeacherView;
  private View vipLlMoreView;
  private View llXianliangMoreView;
  private View llVipMoreView;

  /**
   * Runs on the UI thread and expects source to be the root of the fragment's already inflated
   * layout, since every lookup searches beneath it.
   */
  @UiThread
  public HomeFramgent_ViewBinding(final HomeFramgent target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view between lookup, cast and listener setup.
    View view;
    // Required lookups throw if the id is missing from the layout or the view is not of the stated
    // class, so every field set here is non-null once the constructor returns.
    target.re_title_root = Utils.findRequiredViewAsType(source, R.id.re_title_root, "field 're_title_root'", RelativeLayout.class);
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HomeHeadView.class);
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", XBanner.class);
    target.board_vertical = Utils.findRequiredViewAsType(source, R.id.board_vertical, "field 'board_vertical'", VerticalTextview.class);
    target.active_vertical = Utils.findRequiredViewAsType(source, R.id.active_vertical, "field 'active_vertical'", VerticalTextview.class);
    target.pointer = Utils.findRequiredViewAsType(source, R.id.pointer, "field 'pointer'", LinearLayout.class);
    target.ll_publicity = Utils.findRequiredViewAsType(source, R.id.ll_publicity, "field 'll_publicity'", LinearLayout.class);
    target.vp_grid_menu = Utils.findRequiredViewAsType(source, R.id.vp_grid_menu, "field 'vp_grid_menu'", ViewPager.class);
    target.limit_time_recycler = Utils.findRequiredViewAsType(source, R.id.limit_time_recycler, "field 'limit_time_recycler'", QyRecyclerView.class);
    target.limit_time_seckill = Utils.findRequiredViewAsType(source, R.id.limit_time_seckill, "field 'limit_time_seckill'", SeckillTime.class);
    target.ll_presell = Utils.findRequiredViewAsType(source, R.id.ll_presell, "field 'll_presell'", LinearLayout.class);
    target.promotion_recycler = Utils.findRequiredViewAsType(source, R.id.promotion_recycler, "field 'promotion_recycler'", QyRecyclerView.class);
    target.presell_recycler = Utils.findRequiredViewAsType(source, R.id.presell_recycler, "field 'presell_recycler'", QyRecyclerView.class);
    target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", XBanner.class);
    target.vip_banner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'vip_banner'", XBanner.class);
    target.ll_pointer = Utils.findRequiredViewAsType(source, R.id.ll_pointer, "field 'll_pointer'", LinearLayout.class);
    target.ll_top_pointer = Utils.findRequiredViewAsType(source, R.id.ll_top_pointer, "field 'll_top_pointer'", LinearLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    // A clickable view with a field takes two steps: findRequiredView gets the plain View for the
    // listener, then castView checks and converts it for the field; the description names both
    // field and method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.im_community_btn, "field 'im_community_btn' and method 'OnClick'");
    target.im_community_btn = Utils.castView(view, R.id.im_community_btn, "field 'im_community_btn'", ImageView.class);
    imCommunityBtnView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same OnClick with the clicked view, so OnClick has to tell the
        // views apart by id; target is final so the anonymous listener can capture it.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_happiness, "field 'im_happiness' and method 'OnClick'");
    target.im_happiness = Utils.castView(view, R.id.im_happiness, "field 'im_happiness'", ImageView.class);
    imHappinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tv_site' and method 'OnClick'");
    target.tv_site = Utils.castView(view, R.id.tv_site, "field 'tv_site'", TextView.class);
    tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain fields resume after the three clickable ones; their order does not matter, since each
    // lookup stands alone.
    target.ll_limit_kill = Utils.findRequiredViewAsType(source, R.id.ll_limit_kill, "field 'll_limit_kill'", LinearLayout.class);
    target.ll_member_active = Utils.findRequiredViewAsType(source, R.id.ll_member_active, "field 'll_member_active'", LinearLayout.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    target.bottom_banner_parent = Utils.findRequiredViewAsType(source, R.id.bottom_banner_parent, "field 'bottom_banner_parent'", RelativeLayout.class);
    target.vip_bottom_banner = Utils.findRequiredViewAsType(source, R.id.vip_bottom_banner, "field 'vip_bottom_banner'", XBanner.class);
    target.ll_xianlian = Utils.findRequiredViewAsType(source, R.id.ll_xianlian, "field 'll_xianlian'", LinearLayout.class);
    target.xiangliang_recycler = Utils.findRequiredViewAsType(source, R.id.xiangliang_recycler, "field 'xiangliang_recycler'", QyRecyclerView.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.vip_recycler = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'vip_recycler'", QyRecyclerView.class);
    // From here on, clickable views have no fragment field, so only the listener is set and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.re_message, "method 'OnClick'");
    reMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'OnClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion_more, "method 'OnClick'");
    llPromotionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presell_more, "method 'OnClick'");
    llPresellMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_seacher, "method 'OnClick'");
    reSeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_ll_more, "method 'OnClick'");
    vipLlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xianliang_more, "method 'OnClick'");
    llXianliangMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last of the eleven listeners; a clickable view added to the layout needs the same lookup,
    // listener and stored reference here and a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_vip_more, "method 'OnClick'");
    llVipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; afterwards the fragment's view fields are all null,
   * so fragment code that runs later must not read them.
   */
  @Override
  public void unbind() {
    HomeFramgent target = this.target;
    // A second call sees a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment object itself
    // lives on.
    target.re_title_root = null;
    target.head_view = null;
    target.top_banner = null;
    target.board_vertical = null;
    target.active_vertical = null;
    target.pointer = null;
    target.ll_publicity = null;
    target.vp_grid_menu = null;
    target.limit_time_recycler = null;
    target.limit_time_seckill = null;
    target.ll_presell = null;
    target.promotion_recycler = null;
    target.presell_recycler = null;
    target.bottom_banner = null;
    target.vip_banner = null;
    target.ll_pointer = null;
    target.ll_top_pointer = null;
    target.content_layout = null;
    target.refresh = null;
    target.tv_message_count = null;
    target.im_community_btn = null;
    target.im_happiness = null;
    target.tv_site = null;
    target.ll_limit_kill = null;
    target.ll_member_active = null;
    target.ll_promotion = null;
    target.bottom_banner_parent = null;
    target.vip_bottom_banner = null;
    target.ll_xianlian = null;
    target.xiangliang_recycler = null;
    target.ll_vip = null;
    target.vip_recycler = null;

    // Removing each listener breaks the chain from view to listener to fragment, since every
    // listener holds target; the binding's own view reference is then cleared too.
    imCommunityBtnView.setOnClickListener(null);
    imCommunityBtnView = null;
    imHappinessView.setOnClickListener(null);
    imHappinessView = null;
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;
    reMessageView.setOnClickListener(null);
    reMessageView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llPromotionMoreView.setOnClickListener(null);
    llPromotionMoreView = null;
    llPresellMoreView.setOnClickListener(null);
    llPresellMoreView = null;
    reSeacherView.setOnClickListener(null);
    reSeacherView = null;
    vipLlMoreView.setOnClickListener(null);
    vipLlMoreView = null;
    llXianliangMoreView.setOnClickListener(null);
    llXianliangMoreView = null;
    llVipMoreView.setOnClickListener(null);
    llVipMoreView = null;
  }
}
