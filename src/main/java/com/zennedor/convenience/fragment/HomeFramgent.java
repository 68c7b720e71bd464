/*
 * Drives the home screen: it finds the user's position, resolves a station and community, loads
 * home content and goods lists through a tagged presenter, and falls back to cached JSON when the
 * network fails. A location fix requests nearby stations and a permission denial requests a
 * default one; either station reply sets stationId and communityId and calls refreshData, which
 * batches the home page and four goods lists. onViewResponse routes each reply by its tag, and
 * setViewData renders home data and then requests the seckill list. Those ids and communityBean
 * gate most navigation, and a purchase runs from a dialog to an add-to-cart or settlement request
 * and then to order confirmation.
 */
package com.zennedor.convenience.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.activity.community.CommunityListActivity;
import com.zennedor.convenience.activity.happiness.HappinessHomeActivity;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.activity.home.CommunityHealthActivity;
import com.zennedor.convenience.activity.home.ConvenienceServiceActivity;
import com.zennedor.convenience.activity.home.EducationActivity;
import com.zennedor.convenience.activity.home.GoodsInfoActivity;
import com.zennedor.convenience.activity.home.HistorySeacherActivity;
import com.zennedor.convenience.activity.home.HomeServiceActivity;
import com.zennedor.convenience.activity.home.HouseLeaseActivity;
import com.zennedor.convenience.activity.home.JobWantedActivity;
import com.zennedor.convenience.activity.home.LifePayActivity;
import com.zennedor.convenience.activity.home.MorePresellActivity;
import com.zennedor.convenience.activity.home.MorePromotionListActivity;
import com.zennedor.convenience.activity.home.MoreSeckillActivity;
import com.zennedor.convenience.activity.home.NearbyShopActivity;
import com.zennedor.convenience.activity.home.NearbySiteActivity;
import com.zennedor.convenience.activity.home.OldMarketActivity;
import com.zennedor.convenience.activity.home.RongChengWorkshopActivity;
import com.zennedor.convenience.activity.home.RushActivity;
import com.zennedor.convenience.activity.home.ServiceInfoActivity;
import com.zennedor.convenience.activity.home.TakeOutFoodActivity;
import com.zennedor.convenience.activity.home.TourismActivity;
import com.zennedor.convenience.activity.home.VipActivieListActivity;
import com.zennedor.convenience.activity.home.VipMoreActivity;
import com.zennedor.convenience.activity.indent.ConfirmIndentActivity;
import com.zennedor.convenience.activity.message.MessageActivity;
import com.zennedor.convenience.activity.message.NoticeMessageInfoActivity;
import com.zennedor.convenience.activity.person.WebViewActivity;
import com.zennedor.convenience.adapter.HomeBottomBannerAdapter;
import com.zennedor.convenience.adapter.HomeMenuViewPageAdapter;
import com.zennedor.convenience.adapter.HomeTopBannerAdapter;
import com.zennedor.convenience.adapter.HomeTopVipBannerAdapter;
import com.zennedor.convenience.adapter.HomeVipBottomBannerAdapter;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.db.AppCacheUtil;
import com.zennedor.convenience.dialog.HomeDialog;
import com.zennedor.convenience.dialog.QiangGouDialog;
import com.zennedor.convenience.dialog.ShopInfoDialog;
import com.zennedor.convenience.dialog.ShowAgreementDialog;
import com.zennedor.convenience.entity.DefaultStationEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.entity.GoodsInfoPayEntity;
import com.zennedor.convenience.entity.GoodsListEntity;
import com.zennedor.convenience.entity.HomeMenuEntity;
import com.zennedor.convenience.entity.HomeMenuPageEntity;
import com.zennedor.convenience.entity.HomePageEntity;
import com.zennedor.convenience.entity.PublicEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.StationListEntity;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.zennedor.convenience.entity.UnReadMsgCountEntity;
import com.zennedor.convenience.util.AppUpdataUtil;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListUtil;
import com.zennedor.convenience.util.LocationUtil;
import com.zennedor.convenience.util.SpecificationUtil;
import com.zennedor.convenience.util.ThreedServiceUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.view.HomeHeadView;
import com.zennedor.convenience.view.SeckillTime;
import com.zennedor.convenience.view.SpecificationView;
import com.zennedor.convenience.view.VerticalTextview;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.entity.LinkedRequestEntity;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ScreenUtil;
import com.lorleria.qybaseutil.util.SharedPreferencesUtils;
import com.lorleria.qybaseutil.util.TimeFormatUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.ViewHeightUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView casts getMvpPresenter() to the presenter class named here. As an IMvpView, the fragment
 * receives every presenter reply in onViewResponse, onViewFailure or onViewNetWorkError, keyed by
 * the integer tag given with the request.
 */
@CreatePresenter(value = IMvpPresenter.class)
public class HomeFramgent extends CBaseFragment implements IMvpView {
    @BindView(R.id.re_title_root)
    RelativeLayout re_title_root;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_site)
    TextView tv_site;
    /**
     * Pull-to-refresh container. Each path that ends a load calls setRefreshing(false) so the
     * spinner stops: the home page reply, a failure, a network error, or refreshData giving up for
     * missing ids.
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Unread badge, written both by the unread-count reply and by setViewData from the home page's
     * own count. Both use the same rule: hidden at zero, the plain number up to 99, and 99+ above
     * that.
     */
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.top_banner)
    XBanner top_banner;
    @BindView(R.id.head_view)
    HomeHeadView head_view;
    @BindView(R.id.ll_publicity)
    LinearLayout ll_publicity;
    @BindView(R.id.im_community_btn)
    ImageView im_community_btn;
    /**
     * Pager for the grid menu. setViewConfig gives it menuViewPageAdapter together with the
     * pointer container below, and setViewData fills it with pages of menu entries.
     */
    @BindView(R.id.vp_grid_menu)
    ViewPager vp_grid_menu;
    @BindView(R.id.pointer)
    LinearLayout pointer;
    @BindView(R.id.board_vertical)
    VerticalTextview board_vertical;
    @BindView(R.id.active_vertical)
    VerticalTextview active_vertical;
    @BindView(R.id.im_happiness)
    ImageView im_happiness;
    @BindView(R.id.limit_time_recycler)
    QyRecyclerView limit_time_recycler;
    /**
     * Countdown view for the seckill section. setViewData starts it with the activity end time in
     * milliseconds, but only when that time string parses.
     */
    @BindView(R.id.limit_time_seckill)
    SeckillTime limit_time_seckill;
    @BindView(R.id.bottom_banner)
    XBanner bottom_banner;
    /**
     * Wrapper around bottom_banner. setViewData shows it while the home data has community banners
     * and hides it otherwise.
     */
    @BindView(R.id.bottom_banner_parent)
    RelativeLayout bottom_banner_parent;
    /**
     * Seckill section root, shown when the home data has a skill activity and hidden when it does
     * not.
     */
    @BindView(R.id.ll_limit_kill)
    LinearLayout ll_limit_kill;
    @BindView(R.id.promotion_recycler)
    QyRecyclerView promotion_recycler;
    /**
     * The section roots ll_promotion, ll_presell, ll_xianlian and ll_vip are toggled by their list
     * replies and by the cached fallback. Each is visible only for a successful, non-empty list.
     */
    @BindView(R.id.ll_promotion)
    LinearLayout ll_promotion;
    @BindView(R.id.ll_pointer)
    LinearLayout ll_pointer;
    @BindView(R.id.ll_top_pointer)
    LinearLayout ll_top_pointer;
    @BindView(R.id.presell_recycler)
    QyRecyclerView presell_recycler;
    @BindView(R.id.ll_presell)
    LinearLayout ll_presell;
    @BindView(R.id.xiangliang_recycler)
    QyRecyclerView xiangliang_recycler;
    @BindView(R.id.ll_xianlian)
    LinearLayout ll_xianlian;
    @BindView(R.id.vip_banner)
    XBanner vip_banner;
    @BindView(R.id.vip_bottom_banner)
    XBanner vip_bottom_banner;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    /**
     * Parent of the two member banners. It is visible when either the weekly article list or the
     * member activity list is non-empty.
     */
    @BindView(R.id.ll_member_active)
    LinearLayout ll_member_active;
    @BindView(R.id.vip_recycler)
    QyRecyclerView vip_recycler;
    /**
     * Single channel for all network calls. Every request passes one of the tags below so that its
     * reply can be routed in onViewResponse.
     */
    private IMvpPresenter presenter;
    /**
     * Most recent non-null home page data handed to setViewData.
     */
    private HomePageEntity.DataBean infoBean; //我的首页信息model
    /**
     * Request tags. onViewResponse uses them as case labels, as it does GET_PHONE, AGREEMENT_CODE
     * and AUTH_GOODS declared further down. Every value must stay distinct or the switch will not
     * compile.
     */
    private final int GET_DEFAULT_STATION = 1;
    private final int GET_STATION_LIST = 2;
    private final int GET_HOME_PAGE_DATA = 3;
    private final int GET_SKILL_GOODS_LIST = 4;
    private final int GET_PROMOTION_GOODS_LIST = 5;
    private final int GET_ADVANCE_GOODS_LIST = 7;
    private final int GET_UNREAD_COUNT = 8;
    private final int GOODS_VOLUM = 9;
    private final int GET_XINA_LIANG = 11;
    private final int GET_VIP = 12;
    private final int ADD_SHOP_CAR = 13;
    /**
     * Current station and community ids, set by the default-station reply, the station-list reply
     * or the NearbySiteActivity result. refreshData does nothing while either is empty, and many
     * menu and button handlers refuse to navigate without them.
     */
    private String stationId;
    private String communityId;
    /**
     * Last coordinates as decimal strings, e.g. 31.2 becomes "31.2". Both are set to "" when
     * location permission is denied, and onResume restarts location while either is empty and
     * permission is held.
     */
    private String currentLat;
    private String currentLong;
    /**
     * Created in initView. The listener set on it in addLisener starts the station lookup chain.
     */
    private LocationUtil locationUtil;  //定位获取工具类
    /**
     * Feeds vp_grid_menu. setViewData and the failure paths replace its pages, and addLisener
     * installs the click routing for its items.
     */
    private HomeMenuViewPageAdapter menuViewPageAdapter; //首页九宫格菜单适配器
    /**
     * Seckill activity id taken from the home data. The ll_more button needs it, together with a
     * station id, to open the full seckill list.
     */
    private String activityId;
    /**
     * The five goods adapters are created empty in setViewConfig, given their binding logic in
     * addLisener, and filled by the matching list reply or by the cached fallback.
     */
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> limitAdater; //限时抢购适配器
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> promotionAdatper;   //促销商品适配器
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> presellAdapter;  //预售商品适配器
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> qianggouAdapter;// 限量抢购适配器
    private BaseRecyclerViewAdapter<GoodsListEntity.DataBeanX.DataBean> vipAdapter; //会员价适配器
    /**
     * Built with bottom_banner and ll_pointer. setViewData tells it the banner count after each
     * refill of bottomBannerList.
     */
    private HomeBottomBannerAdapter bottomBannerAdapter;//底部广告条适配器
    /**
     * Keyed store of raw JSON replies. Successful handlers write under keys such as cache_home,
     * and onViewNetWorkError reads the same keys back, so a key renamed in one place must be
     * renamed in the other.
     */
    private AppCacheUtil appCacheUtil; //App缓存使用的工具类
    /**
     * Community part of the last home data. It is null until the first successful render and is
     * reassigned, possibly to null, each time setViewData runs. Several menu items, both image
     * buttons and the voucher notice read it.
     */
    private HomePageEntity.DataBean.CommunityBean communityBean; //社区内容实体类
    /**
     * Latest spec-selection dialog. Each callback dismisses through this field, which the code
     * reassigns just before showing the dialog that owns that callback.
     */
    private ShopInfoDialog infoDialog;//商品详情展示弹窗
    /**
     * Set to 1 by both goSettlement forms and forwarded as commodity_type when the settlement
     * reply opens ConfirmIndentActivity.
     */
    private int commodityType = 0;
    /**
     * JSON product list built by goSettlement. It is kept so the AUTH_GOODS reply can pass the
     * exact same string on to the confirmation screen.
     */
    private String productListParment; //提交结算的商品列表参数

    /**
     * Setup order matters: setViewConfig creates the adapters and banners, and the location
     * helper, presenter and cache helper are created after it. addLisener dereferences all of
     * these, so it depends on this method having run first.
     */
    @Override
    protected void initView() {
        super.initView();
        setViewConfig();
        locationUtil = new LocationUtil(getContext());
        // The presenter receives the activity and the shared content_layout. Handlers later switch
        // that same layout between loading, content and error.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(getActivity());
        presenter.setContentLayout(content_layout);
        initRefreshLayout();
        appCacheUtil = AppCacheUtil.getInstance(getActivity());
        // Registers for the EventBusMsg events handled in OnEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    /**
     * Configures the pull spinner: DEFAULT size and a rest position 280 px from the top with
     * scaling on. A 200 px pull is needed to trigger onRefresh. All five scheme colours are red,
     * so the spinner keeps one colour across cycles.
     */
    private void initRefreshLayout() {
        refresh.setSize(SwipeRefreshLayout.DEFAULT);
        refresh.setProgressViewEndTarget(true, 280);
        refresh.setColorSchemeColors(Color.RED, Color.RED, Color.RED, Color.RED,Color.RED);
        refresh.setDistanceToTriggerSync(200);
    }

    /**
     * 设置页面的展示数据
     */
    private void setViewConfig() {
        setStatusBarStyle(re_title_root, true);
        // Each XBanner gets its image adapter here with no data. setViewData later supplies the
        // item lists through setBannerData.
        top_banner.loadImage(new HomeTopBannerAdapter(getActivity()));
        vip_banner.loadImage(new HomeTopVipBannerAdapter(getActivity()));
        vip_bottom_banner.loadImage(new HomeVipBottomBannerAdapter(getActivity()));

        // The tickers start scrolling before they have any text. setViewData later gives them
        // lists or clears them.
        initVerticlText();
        // Besides the layout used for each page, the menu adapter receives the pointer layout and
        // the pager it serves.
        menuViewPageAdapter = new HomeMenuViewPageAdapter(getActivity(), R.layout.home_item_menu_view_pager_layout,
                pointer, vp_grid_menu);
        vp_grid_menu.setAdapter(menuViewPageAdapter);

        limitAdater = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.home_item_limit_kill_layout);
        // Empty views are turned off for the seckill, promotion and presell lists. An empty
        // promotion or presell reply hides its whole section instead, and the seckill section
        // follows the home data.
        limitAdater.setShowEmptyView(false);
        limit_time_recycler.setAdapter(limitAdater);

        promotionAdatper = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.home_item_promotion_layout);
        promotionAdatper.setShowEmptyView(false);
        promotion_recycler.setAdapter(promotionAdatper);

        presellAdapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.home_item_presell_layout);
        presellAdapter.setShowEmptyView(false);
        presell_recycler.setAdapter(presellAdapter);

        bottomBannerAdapter = new HomeBottomBannerAdapter(getActivity(), bottom_banner, ll_pointer);
        bottom_banner.loadImage(bottomBannerAdapter);

        // The limited-quantity and member-price adapters share one item layout but bind it
        // differently in addLisener. They keep the adapter's default empty-view setting.
        qianggouAdapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.home_item_xianliang_layout);
        xiangliang_recycler.setAdapter(qianggouAdapter);
        vipAdapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.home_item_xianliang_layout);
        vip_recycler.setAdapter(vipAdapter);
    }

    /**
     * Tags for the service phone lookup and the user agreement lookup. Both are sent to
     * Api.SYSTEM_CODE and differ only in the codeKey parameter.
     */
    private final int GET_PHONE = 200; //获取平台客服电话
    private final int AGREEMENT_CODE = 301; //获取用户协议

    /**
     * Starts the first load. The content layout shows loading until a station reply or a failure
     * replaces it, and location is started so its callback can pick a station.
     */
    @Override
    protected void initData() {
        super.initData();
        content_layout.showLoading();
        locationUtil.startLocation();
        // The phone lookup carries curTime, the current time in milliseconds as a string.
        // getAgreement and the repeat lookup in refreshData send it too.
        HashMap<String, String> parment = new HashMap<>();
        parment.put("codeKey", "customerServiceNumber");
        parment.put("type", "客服电话");
        parment.put("curTime", System.currentTimeMillis() + "");
        presenter.request(RequestType.GET, false, GET_PHONE, Api.SYSTEM_CODE, parment, null);
        AppUpdataUtil.updataApp(getActivity());
        ThreedServiceUtil.initDiDi(getActivity());
        // The agreement is fetched only while the isShowAgreement preference is false. The
        // AGREEMENT_CODE reply sets it to true, so after one successful fetch it is not requested
        // again.
        if (!(boolean) SharedPreferencesUtils.getParam("isShowAgreement", false)) {
            getAgreement();
        }

    }

    /**
     * Runs on the main thread. Action 133 reloads all sections through refreshData, and any other
     * action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EventBusMsg event) {
        switch (event.getAction()) {
            case 133:
                refreshData();
                break;
        }
    }

    /**
     * 获取用户使用协议
     */
    private void getAgreement() {
        // Uses the same endpoint as the phone lookup. The UserProtocol codeKey selects the
        // agreement text, and the reply is routed to the AGREEMENT_CODE case.
        HashMap<String, String> parment = new HashMap<>();
        parment.put("curTime", System.currentTimeMillis() + "");
        parment.put("codeKey", "UserProtocol");
        parment.put("type", "用户协议");
        presenter.request(RequestType.GET, true, AGREEMENT_CODE, Api.SYSTEM_CODE, parment, null);
    }

    /**
     * 初始化多条文字广告的样式
     */
    private void initVerticlText() {
        // Both tickers share the same timing values: 3500 for the still time and 2000 for the
        // animation.
        board_vertical.setTextStillTime(3500);
        board_vertical.setAnimTime(2000);
        board_vertical.startAutoScroll();
        active_vertical.setTextStillTime(3500);
        active_vertical.setAnimTime(2000);
        active_vertical.startAutoScroll();
    }

    /**
     * Resizes the header, top banner, publicity strip and the two member banners with
     * ViewHeightUtil, using the screen width and dp-based reference sizes. addLisener runs it
     * once, on the first pre-draw of top_banner, after the views have been laid out.
     */
    private void compatScreen() {
        ViewHeightUtil.setViewHeight(getActivity(), head_view, 0
                , 1, ScreenUtil.getScreenSize(getActivity())[0], DisplayUtil.dip2px(100));
        ViewHeightUtil.setViewHeight(getActivity(), top_banner, DisplayUtil.dip2px(24)
                , 1, DisplayUtil.dip2px(345), DisplayUtil.dip2px(140));
        ViewHeightUtil.setViewHeight(getActivity(), ll_publicity, DisplayUtil.dip2px(36)
                , 2, DisplayUtil.dip2px(166), DisplayUtil.dip2px(78));

        ViewHeightUtil.setViewHeight(getActivity(), vip_banner, 0
                , 1, DisplayUtil.dip2px(300), DisplayUtil.dip2px(110));
        ViewHeightUtil.setViewHeight(getActivity(), vip_bottom_banner, 0
                , 1, DisplayUtil.dip2px(375), DisplayUtil.dip2px(140));

    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // The listener removes itself on its first call, so compatScreen runs only once. Returning
        // false cancels that draw pass, so the next frame uses the new sizes.
        top_banner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                compatScreen();
                top_banner.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        /**
         * 限时抢购数据适配器
         */
        limitAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                ((ImageView) holder.getView(R.id.ivNoGoods)).setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                // Bind rule shared by all five goods lists: the sold-out marker ivNoGoods is shown
                // when totalNum is zero or below. For example, totalNum 0 shows it and 3 hides it.
                // INVISIBLE keeps the marker's space in the item layout.
                holder.setViewHeight(R.id.layoutImg, DisplayUtil.dip2px(60), 4, DisplayUtil.dip2px(80),
                        DisplayUtil.dip2px(80));
                // Image paths from the server are relative, so Api.SERVICE_IP is prefixed to each
                // one.
                holder.setImageView(R.id.item_iamge, Api.SERVICE_IP + bean.getFirstImg());
                // Tapping any item opens GoodsInfoActivity with the goods id. Only the
                // member-price list also adds type 1.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });

        /**
         * 配置三元促销数据适配器
         */
        promotionAdatper.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                ((ImageView) holder.getView(R.id.ivNoGoods)).setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setViewHeight(R.id.layoutImg, DisplayUtil.dip2px(48), 3, 1, 1);
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());
                // Prices are printed with two decimals in the device's default locale, e.g. 12.5
                // shows as 12.50. The original price gets the ￥ prefix; the current price is
                // printed without it.
                holder.setText(R.id.tv_new_price, String.format("%.2f", Float.valueOf(bean.getPrice())));
                holder.setText(R.id.tv_old_price, "￥" + String.format("%.2f", Float.valueOf(bean.getOriginalPrice())));
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
        /**
         * 配置预售商品数据适配器
         */
        presellAdapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                ((ImageView) holder.getView(R.id.ivNoGoods)).setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setImageView(R.id.item_shop_cove, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());
                holder.setText(R.id.tv_pay_count, "已预售：" + bean.getSales());
                CountdownView mCvCountdownView = (CountdownView) holder.getView(R.id.countdown);
                // The countdown length is the end time, parsed with yyyy-MM-dd HH:mm:ss, minus the
                // current time in milliseconds. For example, an end of 10:00:00 viewed at 09:58:30
                // starts at 90000. Each rebind restarts it from the current time.
                mCvCountdownView.start(TimeFormatUtil.getStringToDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis());
                // The end-date text is formatted by GoodsTimeFormatUtil from the same end time,
                // parsed with the same pattern.
                holder.setText(R.id.tv_time, "结束时间：" + GoodsTimeFormatUtil.formerlytime(TimeFormatUtil.string2date(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss")));
                holder.setText(R.id.tv_price, "￥" + String.format("%.2f", Float.valueOf(bean.getPrice())));
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
        /**
         * 配置会员活动的文字广告条事件监听
         */
        active_vertical.setOnItemClickListener(new VerticalTextview.OnItemClickListener<HomePageEntity.DataBean.ComActivityBean>() {
            // Ticker items carry their source bean in a VerticalBean, set in setViewData, so the
            // click handler can read the activity or notice id directly.
            @Override
            public void onItemClick(int position, VerticalTextview.VerticalBean<HomePageEntity.DataBean.ComActivityBean> bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getT().getId());
                mystartActivity(ActiveInfoActivity.class, bundle);
            }
        });
        board_vertical.setOnItemClickListener(new VerticalTextview.OnItemClickListener<HomePageEntity.DataBean.ComNoticeBean>() {
            @Override
            public void onItemClick(int position, VerticalTextview.VerticalBean<HomePageEntity.DataBean.ComNoticeBean> bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getT().getId());
                mystartActivity(NoticeMessageInfoActivity.class, bundle);
            }
        });
        /**
         * 限量抢购适配器
         */
        qianggouAdapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            // Limited-quantity rows have three button states. totalNum 0 or less gives the grey
            // 已抢光 state. Otherwise, limitByNum above 0 gives the btn_2 style and limitByNum 0 or
            // less gives the btn_1 style; both in-stock states read 去抢购.
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                ((ImageView) holder.getView(R.id.ivNoGoods)).setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setViewSize(R.id.layoutImg, DisplayUtil.dip2px(54), 3, 1, 1);
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());
                holder.setText(R.id.tvPirce, String.format("%.2f", Float.valueOf(bean.getPrice())));
                TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
                if (bean.getTotalNum() <= 0) {
                    tvStatus.setText("已抢光");
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_3);
                } else if (bean.getLimitByNum() > 0) {
                    tvStatus.setText("去抢购");
                    tvStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_2);
                } else {
                    tvStatus.setText("去抢购");
                    tvStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_1);
                }
                holder.setOnClickLisener(R.id.tvStatus, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button acts only when stock remains and limitByNum is 0 or less. For
                        // example, totalNum 5 with limitByNum 1 shows 去抢购 but does nothing, and
                        // totalNum 0 never opens the dialog.
                        if (bean.getTotalNum() > 0 && bean.getLimitByNum() <= 0) {
                            // Returns here when hashLogin reports that the user is not logged in.
                            if (!UserUtil.hashLogin(getActivity(), "back")) return;
                            // The dialog reports the choice as a label string. Only 添加购物车 and 立即购买
                            // are handled; any other label throws IllegalStateException.
                            QiangGouDialog.Show(getActivity(), bean, new QiangGouDialog.OnEventListener() {
                                @Override
                                public void OnEvent(String event, String productName) {
                                    switch (event) {
                                        case "添加购物车":
                                            // Goods with isNorms 1 need a spec choice. Copies of
                                            // the product list, and the specs built from
                                            // normsList, are handed to ShopInfoDialog; its
                                            // callback dismisses the dialog and adds the chosen
                                            // product.
                                            if (bean.getIsNorms() == 1) {
                                                List<GoodsClassfiyEntity.ProductDataBean> product = new ArrayList<>();
                                                List<SpecificationView.SpecificationBean> specList = new ArrayList<>();
                                                product.addAll(bean.getProduct());
                                                specList.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                                //弹出规格选择窗
                                                infoDialog = new ShopInfoDialog(getActivity(), "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                    @Override
                                                    public void callBack(String str, GoodsClassfiyEntity.ProductDataBean info, int position) {
                                                        infoDialog.dismiss();
                                                        addShopCar(info);
                                                    }
                                                });
                                                infoDialog.setShowUpdateCount(false);
                                                infoDialog.Show("购物车", bean.getFirstImg(), bean.getPrice(),
                                                        bean.getNum(), specList, product);
                                            } else {
                                                // Without specs, the first product is used: a
                                                // product list of [p0] adds p0. An empty list shows
                                                // an error toast instead.
                                                if (bean.getProduct().size() > 0) {
                                                    addShopCar(bean.getProduct().get(0));
                                                } else {
                                                    ToastUtils.showToast("该商品信息错误", 1);
                                                }
                                            }
                                            break;
                                        case "立即购买":
                                            // Buying follows the same split as adding: the spec
                                            // dialog for isNorms 1, otherwise the first product.
                                            // The chosen product goes to goSettlement. addShopCar
                                            // and goSettlement both send a quantity of "1" on
                                            // every path.
                                            if (bean.getIsNorms() == 1) {
                                                List<GoodsClassfiyEntity.ProductDataBean> product = new ArrayList<>();
                                                List<SpecificationView.SpecificationBean> specList = new ArrayList<>();
                                                product.addAll(bean.getProduct());
                                                specList.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                                //弹出规格选择窗
                                                infoDialog = new ShopInfoDialog(getActivity(), "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                    @Override
                                                    public void callBack(String str, GoodsClassfiyEntity.ProductDataBean info, int position) {
                                                        infoDialog.dismiss();
                                                        goSettlement(info);
                                                    }
                                                });
                                                infoDialog.setShowUpdateCount(false);
                                                infoDialog.Show("购买", bean.getFirstImg(), bean.getPrice(),
                                                        bean.getNum(), specList, product);
                                            } else {
                                                if (bean.getProduct().size() > 0) {
                                                    goSettlement(bean.getProduct().get(0));
                                                } else {
                                                    ToastUtils.showToast("该商品信息错误", 1);
                                                }
                                            }
                                            break;
                                        default:
                                            throw new IllegalStateException("Unexpected value: " + event);
                                    }

                                }
                            });
                        }
                    }
                });
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
        /**
         * 会员价专享话适配器
         */
        vipAdapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<GoodsListEntity.DataBeanX.DataBean>() {
            // Member-price rows reuse the limited-quantity logic with two differences: limitByNum
            // above 0 reads 已抢购 in a pale colour, and the detail page receives type 1.
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, GoodsListEntity.DataBeanX.DataBean bean, int position) {
                ((ImageView) holder.getView(R.id.ivNoGoods)).setVisibility(bean.getTotalNum() > 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setViewSize(R.id.layoutImg, DisplayUtil.dip2px(54), 3, 1, 1);
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getFirstImg());
                holder.setText(R.id.tv_shop_name, bean.getGoodsName());
                holder.setText(R.id.tvPirce, String.format("%.2f", Float.valueOf(bean.getPrice())));
                TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
                if (bean.getTotalNum() <= 0) {
                    tvStatus.setText("已抢光");
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_3);
                } else if (bean.getLimitByNum() > 0) {
                    tvStatus.setText("已抢购");
                    tvStatus.setTextColor(Color.parseColor("#FFCFCC"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_2);
                } else {
                    tvStatus.setText("去抢购");
                    tvStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvStatus.setBackgroundResource(R.drawable.xiaoliang_btn_1);
                }
                holder.setOnClickLisener(R.id.tvStatus, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same gate as the limited list: stock above 0 and limitByNum 0 or less.
                        if (bean.getTotalNum() > 0 && bean.getLimitByNum() <= 0) {
                            if (!UserUtil.hashLogin(getActivity(), "back")) return;
                            // The extra true argument is passed to QiangGouDialog only from this
                            // list.
                            QiangGouDialog.Show(getActivity(), true, bean, new QiangGouDialog.OnEventListener() {
                                @Override
                                public void OnEvent(String event, String productName) {
                                    switch (event) {
                                        case "添加购物车":
                                            if (bean.getIsNorms() == 1) {
                                                List<GoodsClassfiyEntity.ProductDataBean> product = new ArrayList<>();
                                                List<SpecificationView.SpecificationBean> specList = new ArrayList<>();
                                                product.addAll(bean.getProduct());
                                                specList.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                                //弹出规格选择窗
                                                infoDialog = new ShopInfoDialog(getActivity(), "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                    @Override
                                                    public void callBack(String str, GoodsClassfiyEntity.ProductDataBean info, int position) {
                                                        infoDialog.dismiss();
                                                        addShopCar(info);
                                                    }
                                                });
                                                infoDialog.setShowUpdateCount(false);
                                                infoDialog.Show("购物车", bean.getFirstImg(), bean.getPrice(),
                                                        bean.getNum(), specList, product);
                                            } else {
                                                if (bean.getProduct().size() > 0) {
                                                    addShopCar(bean.getProduct().get(0));
                                                } else {
                                                    ToastUtils.showToast("该商品信息错误", 1);
                                                }
                                            }
                                            break;
                                        case "立即购买":
                                            if (bean.getIsNorms() == 1) {
                                                List<GoodsClassfiyEntity.ProductDataBean> product = new ArrayList<>();
                                                List<SpecificationView.SpecificationBean> specList = new ArrayList<>();
                                                product.addAll(bean.getProduct());
                                                specList.addAll(SpecificationUtil.createSpecification(bean.getNormsList()));
                                                //弹出规格选择窗
                                                infoDialog = new ShopInfoDialog(getActivity(), "goods", new ShopInfoDialog.ShopInfoUploadLisener() {
                                                    @Override
                                                    public void callBack(String str, GoodsClassfiyEntity.ProductDataBean info, int position) {
                                                        infoDialog.dismiss();
                                                        // The spec path here calls the two-argument
                                                        // goSettlement with 1.
                                                        goSettlement(info, 1);
                                                    }
                                                });
                                                infoDialog.setShowUpdateCount(false);
                                                infoDialog.Show("购买", bean.getFirstImg(), bean.getPrice(),
                                                        bean.getNum(), specList, product);
                                            } else {
                                                if (bean.getProduct().size() > 0) {
                                                    goSettlement(bean.getProduct().get(0));
                                                } else {
                                                    ToastUtils.showToast("该商品信息错误", 1);
                                                }
                                            }
                                            break;
                                        default:
                                            throw new IllegalStateException("Unexpected value: " + event);
                                    }

                                }
                            });
                        }
                    }
                });
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        // type 1 is added to the detail bundle only for member-price goods.
                        bundle.putInt("type", 1);
                        mystartActivity(GoodsInfoActivity.class, bundle);
                    }
                });
            }
        });
        /**
         * 配置首页菜单的点击事件
         */
        menuViewPageAdapter.setOnMenuOnClickLisener(new HomeMenuViewPageAdapter.OnMenuOnClickLisener() {
            // Items with a non-zero menuIcon are matched by their label below. Items with icon 0
            // open WebViewActivity with their title, their id and type "service". A labelled item
            // that matches no case does nothing.
            @Override
            public void OnMenuClick(int position, HomeMenuEntity bean) {
                if (bean.getMenuIcon() != 0) {
                    switch (bean.getMenuName()) {
                        case "便民服务":
                            // Community-based entries stop with a toast while communityId is
                            // empty. The id is passed under commentId for the convenience,
                            // education and nearby-shop screens, and under comId for the house,
                            // job and market screens.
                            if (TextUtils.isEmpty(communityId)) {
                                ToastUtils.showToast("未获取到社区数据", 1);
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("commentId", communityId);
                            mystartActivity(ConvenienceServiceActivity.class, bundle);
                            break;
                        case "教育培训":
                            if (TextUtils.isEmpty(communityId)) {
                                ToastUtils.showToast("未获取到社区数据", 1);
                                return;
                            }
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("commentId", communityId);
                            mystartActivity(EducationActivity.class, bundle2);
                            break;
                        case "生活缴费":
                            // Life payment, tourism and take-out open without any id check.
                            mystartActivity(LifePayActivity.class);
                            break;
                        case "房屋租售":
                            if (TextUtils.isEmpty(communityId)) {
                                ToastUtils.showToast("未获取到社区数据", 1);
                                return;
                            }
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("comId", communityId);
                            mystartActivity(HouseLeaseActivity.class, bundle4);
                            break;
                        case "招聘求职":
                            if (TextUtils.isEmpty(communityId)) {
                                ToastUtils.showToast("未获取到社区数据", 1);
                                return;
                            }
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("comId", communityId);
                            mystartActivity(JobWantedActivity.class, bundle5);
                            break;
                        case "日常家政":
                            // These entries need the whole communityBean, passed as a Serializable
                            // extra under the key info.
                            if (communityBean == null) {
                                ToastUtils.showToast("社区数据获取失败", 1);
                                return;
                            }
                            Bundle bundle6 = new Bundle();
                            bundle6.putSerializable("info", communityBean);
                            mystartActivity(HomeServiceActivity.class, bundle6);
                            break;
                        case "社区健康":
                            if (communityBean == null) {
                                ToastUtils.showToast("社区数据获取失败", 1);
                                return;
                            }
                            Bundle bundle10 = new Bundle();
                            bundle10.putSerializable("info", communityBean);
                            mystartActivity(CommunityHealthActivity.class, bundle10);
                            break;
                        case "仓储超市":
                            // This entry needs both a station id and communityBean, checked in
                            // that order.
                            if (TextUtils.isEmpty(stationId)) {
                                ToastUtils.showToast("未获取到站点数据", 1);
                                return;
                            }
                            if (communityBean == null) {
                                ToastUtils.showToast("社区数据获取失败", 1);
                                return;
                            }
                            Bundle bundle7 = new Bundle();
                            bundle7.putSerializable("info", communityBean);
                            mystartActivity(RongChengWorkshopActivity.class, bundle7);
                            break;
                        case "周边旅游":
                            mystartActivity(TourismActivity.class);
                            break;
                        case "滴滴出行":
                            break;
                        case "社区集市":
                            if (TextUtils.isEmpty(communityId)) {
                                ToastUtils.showToast("未获取到社区数据", 1);
                                return;
                            }
                            Bundle bundle8 = new Bundle();
                            bundle8.putString("comId", communityId);
                            mystartActivity(OldMarketActivity.class, bundle8);
                            break;
                        case "附近商家":
                            if (TextUtils.isEmpty(communityId)) {
                                ToastUtils.showToast("未获取到社区数据", 1);
                                return;
                            }
                            Bundle bundle9 = new Bundle();
                            bundle9.putString("commentId", communityId);
                            mystartActivity(NearbyShopActivity.class, bundle9);
                            break;
                        case "外卖配送":
                            mystartActivity(TakeOutFoodActivity.class);
                            break;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getMenuName());
                    bundle.putString("id", bean.getId());
                    bundle.putString("type", "service");
                    mystartActivity(WebViewActivity.class, bundle);
                }
            }
        });
        /**
         * 定位成功后的回调
         */
        locationUtil.setOnLoactionChangeLisener(new LocationUtil.OnLocationChangListener() {
            // On a fix, the coordinates are stored as strings and saved through UserUtil, and then
            // nearby stations are requested. The GET_STATION_LIST reply picks the first station.
            @Override
            public void onLocationChanged(double latitude, double longitude, String information) {
                Log.v("map", "定位成功");
                currentLat = latitude + "";
                currentLong = longitude + "";
                HashMap<String, String> parment = new HashMap<>();
                parment.put("lat", currentLat);
                parment.put("lon", currentLong);
                UserUtil.saveLocation(latitude, longitude);
                presenter.request(RequestType.GET, false, GET_STATION_LIST, Api.GET_STATION_LIST, parment, null);
            }

            // Without permission, the coordinates are cleared and the server's default station is
            // requested instead, so the page still gets ids.
            @Override
            public void onLocationPermissionDenied() {
                currentLat = "";
                currentLong = "";
                presenter.request(RequestType.GET, false, GET_DEFAULT_STATION, Api.GET_DEFAULT_STATION, null, null);
            }
        });
        /**
         * 刷新事件
         */
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pulling reloads through refreshData, which ends the spinner at once when the station
            // or community is unknown.
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        vip_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Each banner model is cast to the type setViewData supplies for that banner:
                // ArticleWeeks here, VipActivity for vip_bottom_banner, SysBannerBean for
                // top_banner and ComBannerBean for bottom_banner.
                HomePageEntity.DataBean.ArticleWeeks bean = (HomePageEntity.DataBean.ArticleWeeks) model;
                Bundle bundle = new Bundle();
                // Weekly articles open WebViewActivity with their content, id and image, and with
                // the action 居民专享.
                bundle.putString("title", "详情");
                bundle.putString("content", bean.getContent());
                bundle.putString("action", "居民专享");
                bundle.putString("id", bean.getId());
                bundle.putString("img", bean.getImg());
                mystartActivity(WebViewActivity.class, bundle);
            }
        });
        vip_bottom_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomePageEntity.DataBean.VipActivity bean = (HomePageEntity.DataBean.VipActivity) model;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                mystartActivity(ActiveInfoActivity.class, bundle);
            }
        });
        top_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomePageEntity.DataBean.SysBannerBean bean = (HomePageEntity.DataBean.SysBannerBean) model;
                // objType selects the target. link and imgText both open WebViewActivity with
                // content as the page content. goods, service and activity use content as the id
                // for the target screen. Any other type is ignored.
                switch (bean.getObjType()) {
                    case "link":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", "详情");
                        bundle1.putString("content", bean.getContent());
                        mystartActivity(WebViewActivity.class, bundle1);
                        break;
                    case "imgText":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "详情");
                        bundle.putString("content", bean.getContent());
                        mystartActivity(WebViewActivity.class, bundle);
                        break;
                    case "goods":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", bean.getContent());
                        mystartActivity(GoodsInfoActivity.class, bundle2);
                        break;
                    case "service":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", bean.getContent());
                        mystartActivity(ServiceInfoActivity.class, bundle3);
                        break;
                    case "activity":
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("id", bean.getContent());
                        mystartActivity(ActiveInfoActivity.class, bundle4);
                        break;
                }
            }
        });

        bottom_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomePageEntity.DataBean.ComBannerBean bean = (HomePageEntity.DataBean.ComBannerBean) model;
                // Community banners use the same objType mapping as the top banner.
                switch (bean.getObjType()) {
                    case "link":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", "详情");
                        bundle1.putString("content", bean.getContent());
                        mystartActivity(WebViewActivity.class, bundle1);
                        break;
                    case "imgText":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "详情");
                        bundle.putString("content", bean.getContent());
                        mystartActivity(WebViewActivity.class, bundle);
                        break;
                    case "goods":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", bean.getContent());
                        mystartActivity(GoodsInfoActivity.class, bundle2);
                        break;
                    case "service":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", bean.getContent());
                        mystartActivity(ServiceInfoActivity.class, bundle3);
                        break;
                    case "activity":
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("id", bean.getContent());
                        mystartActivity(ActiveInfoActivity.class, bundle4);
                        break;
                }
            }
        });
        // The error view's retry restarts the whole chain from location when either id is missing.
        // Otherwise it reloads with the known ids.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorType) {
                super.OnErrorClick(errorType);
                content_layout.showLoading();
                if (TextUtils.isEmpty(stationId) || TextUtils.isEmpty(communityId)) {
                    locationUtil.startLocation();
                } else {
                    refreshData();
                }
            }
        });
    }

    /**
     * On each resume, location is retried while the coordinates are empty and permission is held.
     * The badge is hidden when there is no token and refreshed from the server when there is one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((TextUtils.isEmpty(currentLat) || TextUtils.isEmpty(currentLong)) && locationUtil.hashPermissions()) {
            locationUtil.startLocation();
        }
        if (TextUtils.isEmpty(UserUtil.getToken())) {
            tv_message_count.setVisibility(View.INVISIBLE);
        } else {
            getUnreadMsgCount();
        }


    }


    @OnClick({R.id.re_message, R.id.re_seacher, R.id.tv_site, R.id.im_community_btn, R.id.ll_more, R.id.im_happiness,
            R.id.ll_promotion_more, R.id.ll_xianliang_more, R.id.ll_presell_more, R.id.ll_vip_more, R.id.vip_ll_more})
    public void OnClick(View view) {
        // Message, search and site taps are ignored until content_layout reports that loading has
        // finished. The other buttons rely only on the id checks in their own cases.
        switch (view.getId()) {
            case R.id.re_message:
                if (!content_layout.getLoadingEnd()) return;
                if (!UserUtil.hashLogin(getActivity())) return;
                mystartActivity(MessageActivity.class);
                break;
            case R.id.re_seacher:
                if (!content_layout.getLoadingEnd()) return;
                // Search needs a station id and passes along the community id and the coordinates.
                // The coordinates may be empty strings after a permission denial.
                if (!TextUtils.isEmpty(stationId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("comId", communityId);
                    bundle.putString("currentLat", currentLat);
                    bundle.putString("currentLon", currentLong);
                    mystartActivity(HistorySeacherActivity.class, bundle);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
            case R.id.tv_site:
                if (!content_layout.getLoadingEnd()) return;
                // The site picker uses 102 for both the request code and the result code. Only a
                // matching result with data replaces the ids, reloads, saves the station and posts
                // EventBusMsg 123.
                mystartActivityForResult(NearbySiteActivity.class, 102, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 102 && resultCode == 102 && data != null) {
                            stationId = data.getStringExtra("stationId");//站点id
                            communityId = data.getStringExtra("communityId");//社区id
                            // A missing or empty name shows as an empty title.
                            tv_site.setText(TextUtils.isEmpty(data.getStringExtra("name")) ? "" : data.getStringExtra("name"));
                            refreshData();
                            UserUtil.saveStationInfo(stationId, communityId, data.getStringExtra("name"));
                            EventBus.getDefault().post(new EventBusMsg(123));
                        }
                    }
                });
                break;
            case R.id.im_community_btn:
                if (communityBean == null) {
                    ToastUtils.showToast("社区数据获取失败", 1);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", communityBean.getId());
                mystartActivity(CommunityListActivity.class, bundle);
                break;
            case R.id.ll_more:
                // Needs both activityId and stationId. The toast mentions the station even when
                // only activityId is missing.
                if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(stationId)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("activityId", activityId);
                    mystartActivity(MoreSeckillActivity.class, bundle2);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
            case R.id.im_happiness:
                if (communityBean == null) {
                    ToastUtils.showToast("社区数据获取失败", 1);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("info", communityBean);
                mystartActivity(HappinessHomeActivity.class, bundle2);
                break;
            case R.id.ll_promotion_more:
                if (!TextUtils.isEmpty(stationId)) {
                    mystartActivity(MorePromotionListActivity.class);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
            case R.id.ll_xianliang_more:
                if (!TextUtils.isEmpty(stationId)) {
                    mystartActivity(RushActivity.class);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
            // The more buttons for promotion, limited, member-price and presell lists need only a
            // station id. vip_ll_more also passes that id along.
            case R.id.ll_vip_more:
                if (!TextUtils.isEmpty(stationId)) {
                    mystartActivity(VipMoreActivity.class);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
            case R.id.ll_presell_more:
                if (!TextUtils.isEmpty(stationId)) {
                    mystartActivity(MorePresellActivity.class);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
            case R.id.vip_ll_more:
                if (!TextUtils.isEmpty(stationId)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("stationId", stationId);
                    mystartActivity(VipActivieListActivity.class, bundle3);
                } else {
                    ToastUtils.showToast("未获取到站点数据", 1);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tag of the settlement check sent by goSettlement. Its reply opens the order confirmation
     * screen.
     */
    private final int AUTH_GOODS = 14;

    /**
     * 获取未读消息数量
     */
    private void getUnreadMsgCount() {
        // Returns early without a token. This hides the badge with GONE, whereas onResume uses
        // INVISIBLE.
        if (TextUtils.isEmpty(UserUtil.getToken())) {
            tv_message_count.setVisibility(View.GONE);
            return;
        }
        presenter.request(RequestType.GET, false, GET_UNREAD_COUNT, Api.GET_UNREAD_MSG_COUNT, null, null);
    }

    /**
     * 刷新所有数据
     */
    private void refreshData() {
        // Both ids are required. Without them, the refresh spinner is stopped and nothing is
        // requested.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(stationId)) {
            refresh.setRefreshing(false);
            return;
        }
        // The home page, promotion, presell, limited and member-price lists go out as one linked
        // request, and onViewResponse handles each reply by the tag set on its entity. The seckill
        // list is not in this batch because it needs the activity id from the home reply.
        List<LinkedRequestEntity> list = new ArrayList<>();
        LinkedRequestEntity entity = new LinkedRequestEntity(GET_HOME_PAGE_DATA, RequestType.GET, Api.GET_HOME_PAGE);
        HashMap<String, String> parment = new HashMap<>();
        parment.put("communityId", communityId);
        parment.put("stationId", stationId);
        entity.setParement(parment);
        list.add(entity);
        /**
         * 获取促销数据
         */
        LinkedRequestEntity promotionEntity = new LinkedRequestEntity(GET_PROMOTION_GOODS_LIST, RequestType.GET, Api.GOODS_LIST);
        HashMap<String, String> promotionParment = new HashMap<>();
        promotionParment.put("goodsType", "promotion");
        promotionParment.put("stationId", stationId);
        // Only the first page of each list is fetched: 6 items for promotion and presell, and 10
        // for the limited and member-price lists.
        promotionParment.put("pageNum", "1");
        promotionParment.put("pageSize", "6");
        promotionEntity.setParement(promotionParment);
        list.add(promotionEntity);
        /**
         * 获取预售数据
         */
        LinkedRequestEntity promotionEntity4 = new LinkedRequestEntity(GET_ADVANCE_GOODS_LIST, RequestType.GET, Api.GOODS_LIST);
        HashMap<String, String> promotionParment4 = new HashMap<>();
        promotionParment4.put("goodsType", "advance");
        promotionParment4.put("stationId", stationId);
        promotionParment4.put("pageNum", "1");
        promotionParment4.put("pageSize", "6");
        promotionEntity4.setParement(promotionParment4);
        list.add(promotionEntity4);
        /**
         * 获取限量抢购商品列表
         */
        LinkedRequestEntity promotionEntity2 = new LinkedRequestEntity(GET_XINA_LIANG, RequestType.GET, Api.GOODS_LIST);
        HashMap<String, String> promotionParment2 = new HashMap<>();
        promotionParment2.put("goodsType", "limit");
        promotionParment2.put("stationId", stationId);
        promotionParment2.put("pageNum", "1");
        promotionParment2.put("pageSize", "10");
        promotionEntity2.setParement(promotionParment2);
        list.add(promotionEntity2);
        /**
         * 获取会员价商品列表
         */
        LinkedRequestEntity promotionEntity3 = new LinkedRequestEntity(GET_VIP, RequestType.GET, Api.GOODS_LIST);
        HashMap<String, String> promotionParment3 = new HashMap<>();
        promotionParment3.put("goodsType", "fb");
        promotionParment3.put("stationId", stationId);
        promotionParment3.put("pageNum", "1");
        promotionParment3.put("pageSize", "10");
        promotionEntity3.setParement(promotionParment3);
        list.add(promotionEntity3);
        presenter.linkedRequest(list, false);
        //重新获取客服电话信息
        HashMap<String, String> parment1 = new HashMap<>();
        // The service phone is fetched again on every refresh, separately from the linked batch.
        parment1.put("codeKey", "customerServiceNumber");
        parment1.put("type", "客服电话");
        parment1.put("curTime", System.currentTimeMillis() + "");
        presenter.request(RequestType.GET, false, GET_PHONE, Api.SYSTEM_CODE, parment1, null);
    }

    /**
     * 只更新限量抢购列表
     */
    private void updateRushData() {


        //获取限量抢购数据列表
        HashMap<String, String> parment = new HashMap<>();
        // Same limit query as the batch entry in refreshData. It is sent alone after an add to
        // cart or a confirmed order, so only that list is reloaded.
        parment.put("goodsType", "limit");
        parment.put("stationId", stationId);
        parment.put("pageNum", "1");
        parment.put("pageSize", "10");
        presenter.request(RequestType.GET, false, GET_XINA_LIANG, Api.GOODS_LIST, parment, null);
    }

    @Override
    public void onViewResponse(int requestTag, String response, HashMap<String, Object> parment, File file) {
        // Replies are parsed with Gson into the entity for their tag. Most entities report success
        // as the string "1"; SaveFamilyEntity and PublicEntity compare to the number 1.
        switch (requestTag) {
            case GET_DEFAULT_STATION://默认站点
                DefaultStationEntity defaultStationEntity = GsonUtil.BeanFormToJson(response, DefaultStationEntity.class);
                // A default-station reply sets both ids and the title, then loads the page and
                // saves the station. A failure shows the bare content and the server message.
                if (defaultStationEntity.getResultState().equals("1")) {
                    communityId = defaultStationEntity.getData().getCommunityId(); //communiyId
                    stationId = defaultStationEntity.getData().getId();//stationId
                    tv_site.setText(!TextUtils.isEmpty(defaultStationEntity.getData().getName()) ? defaultStationEntity.getData().getName() : "");
                    refreshData();
                    UserUtil.saveStationInfo(stationId, communityId, defaultStationEntity.getData().getName());
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(defaultStationEntity.getMsg(), 1);
                }
                break;
            case GET_STATION_LIST:
                StationListEntity listEntity = GsonUtil.BeanFormToJson(response, StationListEntity.class);
                if (listEntity.getResultState().equals("1")) {
                    // The first station in the list is used, e.g. [A, B] picks A. An empty list
                    // only shows the content and leaves the ids unset, so refreshData is never
                    // reached.
                    if (listEntity.getData().getData() != null && listEntity.getData().getData().size() > 0) {
                        tv_site.setText(!TextUtils.isEmpty(listEntity.getData().getData().get(0).getName()) ? listEntity.getData().getData().get(0).getName() : "");
                        communityId = listEntity.getData().getData().get(0).getCommunityId();
                        stationId = listEntity.getData().getData().get(0).getId();
                        refreshData();
                        UserUtil.saveStationInfo(stationId, communityId, listEntity.getData().getData().get(0).getName());
                    } else {
                        content_layout.showContent();
                    }
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(listEntity.getMsg(), 1);
                }
                break;
            case GET_HOME_PAGE_DATA:
                // The home reply ends both the spinner and the loading view before parsing. On
                // success the raw JSON is cached under cache_home; on failure the menu is cleared
                // to an empty page list.
                refresh.setRefreshing(false);
                content_layout.showContent();
                HomePageEntity pageEntity = GsonUtil.BeanFormToJson(response, HomePageEntity.class);
                if (pageEntity.getResultState().equals("1")) {
                    setViewData(pageEntity.getData());
                    appCacheUtil.updataAppCache("cache_home", response);
                } else {
                    List<HomeMenuPageEntity> DefaultMenuList = new ArrayList<>();
                    menuViewPageAdapter.setData(DefaultMenuList);
                    ToastUtils.showToast(pageEntity.getMsg(), 1);
                }
                break;
            case GET_SKILL_GOODS_LIST:
                GoodsListEntity entity = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
                // The seckill reply fills limitAdater and is cached under cache_home_skill.
                if (entity.getResultState().equals("1")) {
                    limitAdater.setData(entity.getData().getData());
                    appCacheUtil.updataAppCache("cache_home_skill", response);
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case GET_UNREAD_COUNT:
                UnReadMsgCountEntity countEntity = GsonUtil.BeanFormToJson(response, UnReadMsgCountEntity.class);
                // Badge rule: 0 or less hides it, 1 to 99 show the number (e.g. 42), and anything
                // larger (e.g. 150) shows 99+. A failed reply leaves the badge unchanged.
                if (countEntity.getResultState().equals("1")) {
                    if (countEntity.getData() > 0) {
                        tv_message_count.setVisibility(View.VISIBLE);
                        if (countEntity.getData() > 99) {
                            tv_message_count.setText("99+");
                        } else {
                            tv_message_count.setText(countEntity.getData() + "");
                        }
                    } else {
                        tv_message_count.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case GET_PROMOTION_GOODS_LIST:
                GoodsListEntity promotionEntity = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
                if (promotionEntity.getResultState().equals("1")) {
                    // The promotion section is visible only with at least one item, and only then
                    // is the reply cached. An empty or failed reply hides it, so
                    // cache_home_promotton keeps the last non-empty list.
                    if (promotionEntity.getData() != null && promotionEntity.getData().getData() != null && promotionEntity.getData().getData().size() > 0) {
                        ll_promotion.setVisibility(View.VISIBLE);
                        promotionAdatper.setData(promotionEntity.getData().getData());
                        appCacheUtil.updataAppCache("cache_home_promotton", response);
                    } else {
                        ll_promotion.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(promotionEntity.getMsg(), 1);
                    ll_promotion.setVisibility(View.GONE);
                }
                break;
            case GET_ADVANCE_GOODS_LIST:
                GoodsListEntity advanceEntity = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
                if (advanceEntity.getResultState().equals("1")) {
                    // Presell follows the same rule, caching under cache_home_advance.
                    if (advanceEntity.getData() != null && advanceEntity.getData().getData() != null && advanceEntity.getData().getData().size() > 0) {
                        ll_presell.setVisibility(View.VISIBLE);
                        presellAdapter.setData(advanceEntity.getData().getData());
                        appCacheUtil.updataAppCache("cache_home_advance", response);
                    } else {
                        ll_presell.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(advanceEntity.getMsg(), 1);
                    ll_presell.setVisibility(View.GONE);
                }
                break;
            case AUTH_GOODS:
                // The settlement check replaces the loading view first. On success, the stored
                // productListParment and commodityType go to ConfirmIndentActivity, and a 133/133
                // result reloads only the limited list.
                content_layout.showContent();
                SaveFamilyEntity entity1 = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (entity1.getResultState() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type", "商品或者服务");
                    bundle.putString("type", "goods");
                    bundle.putString("productList", productListParment);
                    bundle.putInt("commodity_type", commodityType);
                    mystartActivityForResult(ConfirmIndentActivity.class, bundle, 133, new ActivityCallBackLisener() {
                        @Override
                        public void CallBack(int requestCode, int resultCode, Intent data) {
                            if (requestCode == 133 && resultCode == 133) {
                                updateRushData();
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(entity1.getMsg(), 1);
                }
                break;
            case GET_XINA_LIANG:
                GoodsListEntity xinaliangEntity = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
                if (xinaliangEntity.getResultState().equals("1")) {
                    // Limited list: hidden for an empty or failed reply, otherwise shown and
                    // cached under cache_qianggou.
                    if (xinaliangEntity.getData() == null || xinaliangEntity.getData().getData() == null || xinaliangEntity.getData().getData().size() <= 0) {
                        ll_xianlian.setVisibility(View.GONE);
                    } else {
                        ll_xianlian.setVisibility(View.VISIBLE);
                        qianggouAdapter.setData(xinaliangEntity.getData().getData());
                        appCacheUtil.updataAppCache("cache_qianggou", response);
                    }
                } else {
                    ToastUtils.showToast(xinaliangEntity.getMsg(), 1);
                    ll_xianlian.setVisibility(View.GONE);
                }
                break;
            case GOODS_VOLUM:
                PublicEntity volumEntity = GsonUtil.BeanFormToJson(response, PublicEntity.class);
                // A successful voucher claim shows a notice naming the community and the station
                // text in tv_site. The community name is empty when communityBean is null. The
                // dialog's callback takes no action.
                if (volumEntity.getResultState() == 1) {

                    ConfirmDialog.showIos(getActivity(), "系统提示", "尊敬的" + (communityBean != null ? communityBean.getName() : "") + "用户，您成功领取的兑换券，已存入个人中心，请及时前往" + tv_site.getText().toString() + "站点兑换"
                            , new ConfirmDialog.OnEvenetLisener() {
                                @Override
                                public void OnEvent(int event) {

                                }
                            });
                } else {
                    ToastUtils.showToast(volumEntity.getMsg(), 1);
                }
                break;
            case GET_VIP://获取会员价数据
                GoodsListEntity volumEntity2 = GsonUtil.BeanFormToJson(response, GoodsListEntity.class);
                if (volumEntity2.getResultState().equals("1")) {
                    // The member-price list uses the same rule, caching under cache_vip.
                    if (volumEntity2.getData() == null || volumEntity2.getData().getData() == null || volumEntity2.getData().getData().size() <= 0) {
                        ll_vip.setVisibility(View.GONE);
                    } else {
                        ll_vip.setVisibility(View.VISIBLE);
                        vipAdapter.setData(volumEntity2.getData().getData());
                        appCacheUtil.updataAppCache("cache_vip", response);
                    }
                } else {
                    ToastUtils.showToast(volumEntity2.getMsg(), 1);
                    ll_vip.setVisibility(View.GONE);
                }
                break;
            case ADD_SHOP_CAR:
                // On success, two SeacheMessageEntity events with codes 100 and 1 are posted, a
                // toast confirms the addition, and the limited list is reloaded.
                content_layout.showContent();
                SaveFamilyEntity saveFamily = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamily.getResultState() == 1) {
                    EventBus.getDefault().post(new SeacheMessageEntity(100, "刷新购物车"));
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "刷新购物车"));
                    ToastUtils.showToast("已添加到购物车", 1);
                    updateRushData();
                } else {
                    ToastUtils.showToast(saveFamily.getMsg(), 1);
                }
                break;
            case GET_PHONE:
                SystemCodeListEntity phoneEntity = GsonUtil.BeanFormToJson(response, SystemCodeListEntity.class);
                // The phone reply is cached and passed to the host activity. The cast requires
                // that host to be MainActivity.
                if (phoneEntity.getResultState().equals("1")) {
                    appCacheUtil.updataAppCache("cache_system_phone", response);
                    ((MainActivity) getActivity()).setPhoneList(phoneEntity);
                } else {
                    ToastUtils.showToast(phoneEntity.getMsg(), 1);
                }
                break;
            case AGREEMENT_CODE:
                SystemCodeListEntity agreementEntity = GsonUtil.BeanFormToJson(response, SystemCodeListEntity.class);
                if (agreementEntity.getResultState().equals("1")) {
                    // The shown flag is set before the size check, so a successful reply with no
                    // entries still counts and no dialog appears. Otherwise, the first entry's
                    // codeValue is displayed.
                    SharedPreferencesUtils.setParam("isShowAgreement", true);
                    if (agreementEntity.getData().size() > 0)
                        ShowAgreementDialog.Show(getActivity(), agreementEntity.getData().get(0).getCodeValue());
                } else {
                    ToastUtils.showToast(agreementEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestTag, int responeCode, IOException exception) {
        // Any failure, whatever its tag, stops the spinner and shows the error view with false.
        // Its retry goes through the listener set in addLisener.
        Log.v("map", "没有网络");
        refresh.setRefreshing(false);
        content_layout.showError(false, 1);
    }

    @Override
    public void onViewNetWorkError(int requestTag) {
        refresh.setRefreshing(false);
        // 重建时setViewData会再请求秒杀商品，它的网络错误不再重建，否则无网时一直循环
        if (requestTag == GET_SKILL_GOODS_LIST) return;
        // Six cached replies are read. Nothing is rendered unless the home page cache exists; when
        // it does, each section is rebuilt from its cache with the same visibility rules as the
        // live replies.
        String listCache = appCacheUtil.getCacheContent("cache_home");
        String skillCache = appCacheUtil.getCacheContent("cache_home_skill");
        String promotionCache = appCacheUtil.getCacheContent("cache_home_promotton");
        String advanceCache = appCacheUtil.getCacheContent("cache_home_advance");
        String phoneCache = appCacheUtil.getCacheContent("cache_system_phone");
        String qianggouCache = appCacheUtil.getCacheContent("cache_qianggou");
        if (!TextUtils.isEmpty(listCache)) { //有首页数据的缓存
            content_layout.showContent();
            HomePageEntity pageEntity = GsonUtil.BeanFormToJson(listCache, HomePageEntity.class);
            if (pageEntity.getResultState().equals("1")) {
                // The title is restored from the station name saved through UserUtil.
                tv_site.setText(UserUtil.loadStationName());
                setViewData(pageEntity.getData());
            } else {
                List<HomeMenuPageEntity> DefaultMenuList = new ArrayList<>();
                menuViewPageAdapter.setData(DefaultMenuList);
            }
            // The seckill cache fills the adapter without touching ll_limit_kill, which
            // setViewData has already set from the cached home data.
            if (!TextUtils.isEmpty(skillCache)) { //有限时秒杀的缓存
                GoodsListEntity entity = GsonUtil.BeanFormToJson(skillCache, GoodsListEntity.class);
                if (entity.getResultState().equals("1")) {
                    limitAdater.setData(entity.getData().getData());
                }
            }
            /**
             * 获取促销视图缓存
             */
            if (!TextUtils.isEmpty(promotionCache)) {
                GoodsListEntity promotionEntity = GsonUtil.BeanFormToJson(promotionCache, GoodsListEntity.class);
                if (promotionEntity.getResultState().equals("1")) {
                    if (promotionEntity.getData() != null && promotionEntity.getData().getData() != null && promotionEntity.getData().getData().size() > 0) {
                        ll_promotion.setVisibility(View.VISIBLE);
                        promotionAdatper.setData(promotionEntity.getData().getData());
                    } else {
                        ll_promotion.setVisibility(View.GONE);
                    }
                } else {
                    ll_promotion.setVisibility(View.GONE);
                }
            } else {
                // With no promotion cache the section is hidden. The limited and presell blocks
                // below follow the same pattern.
                ll_promotion.setVisibility(View.GONE);
            }
            /**
             * 获取限量抢购视图缓存
             */
            if (!TextUtils.isEmpty(qianggouCache)) {
                GoodsListEntity promotionEntity = GsonUtil.BeanFormToJson(qianggouCache, GoodsListEntity.class);
                if (promotionEntity.getResultState().equals("1")) {
                    if (promotionEntity.getData() != null && promotionEntity.getData().getData() != null && promotionEntity.getData().getData().size() > 0) {
                        ll_xianlian.setVisibility(View.VISIBLE);
                        qianggouAdapter.setData(promotionEntity.getData().getData());
                    } else {
                        ll_xianlian.setVisibility(View.GONE);
                    }
                } else {
                    ll_xianlian.setVisibility(View.GONE);
                }
            } else {
                ll_xianlian.setVisibility(View.GONE);
            }

            /**
             * 获取预售视图缓存
             */
            if (!TextUtils.isEmpty(advanceCache)) {
                GoodsListEntity advanceEntity = GsonUtil.BeanFormToJson(advanceCache, GoodsListEntity.class);
                if (advanceEntity.getResultState().equals("1")) {
                    if (advanceEntity.getData() != null && advanceEntity.getData().getData() != null && advanceEntity.getData().getData().size() > 0) {
                        ll_presell.setVisibility(View.VISIBLE);
                        presellAdapter.setData(advanceEntity.getData().getData());
                    } else {
                        ll_presell.setVisibility(View.GONE);
                    }
                } else {
                    ll_presell.setVisibility(View.GONE);
                }
            } else {
                ll_presell.setVisibility(View.GONE);
            }
            // The phone list is restored to MainActivity only from a successful cached reply.
            if (!TextUtils.isEmpty(phoneCache)) {
                SystemCodeListEntity phoneEntity = GsonUtil.BeanFormToJson(phoneCache, SystemCodeListEntity.class);
                if (phoneEntity.getResultState().equals("1")) {
                    ((MainActivity) getActivity()).setPhoneList(phoneEntity);
                }
            }
        } else {
            // With no home cache there is nothing to show, so the error view appears, here with
            // true rather than the false used by onViewFailure.
            content_layout.showError(true, 1);
        }
    }

    /**
     * Renders one home page payload in order: draw dialog, community, top banner, seckill section
     * (which fires its own list request), badge, tickers, community images, menu pages, member
     * banners and bottom banner. It runs for live replies and from the cache, so each call can
     * fire a seckill request and a draw dialog. A null payload returns before anything changes.
     */
    private void setViewData(HomePageEntity.DataBean bean) { //设置首页数据
        if (bean == null) return;
        infoBean = bean;
        // isHaveDraw 1 opens the activity dialog. 确定 requests the voucher claim handled under
        // GOODS_VOLUM, and 取消 does nothing.
        if (bean.getIsHaveDraw() == 1) {  //是否弹出活动窗口
            HomeDialog.Show(getActivity(), bean.getGoodsActivity().getName(), bean.getGoodsActivity().getImg(), new HomeDialog.OnEventLisener() {
                @Override
                public void OnEvent(String event) {
                    switch (event) {
                        case "取消":
                            break;
                        case "确定":
                            presenter.request(RequestType.GET, false, GOODS_VOLUM, Api.GOODS_VOLUM, null, null);
                            break;
                    }
                }
            });
        }

        // Assigned even when null. A null value clears the previous community, and the gated menu
        // items then show their toast.
        communityBean = bean.getCommunity();
        // topBannerList is cleared and refilled in place before being handed to the banner. A null
        // list leaves the previous banners showing.
        if (bean.getSysBanner() != null) {
            topBannerList.clear();
            topBannerList.addAll(bean.getSysBanner());
            top_banner.setBannerData(R.layout.home_item_top_banner_layout, topBannerList);
        }
        if (bean.getSkill() != null) {
            // With a skill activity, its id is kept for ll_more and 8 goods are requested under
            // GET_SKILL_GOODS_LIST. The countdown starts only when the end time parses, so a badly
            // formatted time leaves it unstarted.
            ll_limit_kill.setVisibility(View.VISIBLE);
            activityId = bean.getSkill().getId();
            //获取活动id之后就去请求活动商品列表
            HashMap<String, String> parment = new HashMap<>();
            parment.put("activityId", bean.getSkill().getId());
            parment.put("goodsType", "skill");
            parment.put("stationId", stationId);
            parment.put("pageNum", "1");
            parment.put("pageSize", "8");
            presenter.request(RequestType.GET, false, GET_SKILL_GOODS_LIST, Api.GOODS_LIST, parment, null);
            Date date = TimeFormatUtil.string2date(bean.getSkill().getEndTime(), "yyyy-MM-dd HH:mm:ss");
            if (date != null)
                limit_time_seckill.startCountDown(date.getTime());
        } else {
            ll_limit_kill.setVisibility(View.GONE);
        }
        // The home payload carries its own unread count and applies the same 99+ rule as
        // GET_UNREAD_COUNT. Whichever of the two replies arrives last sets the badge.
        if (bean.getNoReadNum() > 0) {
            tv_message_count.setVisibility(View.VISIBLE);
            if (bean.getNoReadNum() > 99) {
                tv_message_count.setText("99+");
            } else {
                tv_message_count.setText(bean.getNoReadNum() + "");
            }
        } else {
            tv_message_count.setVisibility(View.INVISIBLE);
        }
        if (bean.getComNotice() != null && bean.getComNotice().size() > 0) {
            // Each notice becomes a VerticalBean whose text is the notice name and whose payload
            // is the notice itself, so a ticker click can open it by id. An empty or null list
            // clears the ticker; activities below follow the same pattern.
            List<VerticalTextview.VerticalBean<HomePageEntity.DataBean.ComNoticeBean>> listNotice = new ArrayList<>();
            for (int i = 0; i < bean.getComNotice().size(); i++) {
                VerticalTextview.VerticalBean<HomePageEntity.DataBean.ComNoticeBean> contentBean = new VerticalTextview.VerticalBean<>(bean.getComNotice().get(i).getName());
                contentBean.setT(bean.getComNotice().get(i));
                listNotice.add(contentBean);
            }
            board_vertical.setTextList(listNotice);
        } else {
            board_vertical.clearData();
        }
        if (bean.getComActivity() != null && bean.getComActivity().size() > 0) {
            List<VerticalTextview.VerticalBean<HomePageEntity.DataBean.ComActivityBean>> listActive = new ArrayList<>();
            for (int i = 0; i < bean.getComActivity().size(); i++) {
                VerticalTextview.VerticalBean<HomePageEntity.DataBean.ComActivityBean> contentBean = new VerticalTextview.VerticalBean<>(bean.getComActivity().get(i).getName());
                contentBean.setT(bean.getComActivity().get(i));
                listActive.add(contentBean);
            }
            active_vertical.setTextList(listActive);
        } else {
            active_vertical.clearData();
        }

        //社区宣传与幸福社区入口图片
        if (bean.getCommunity() != null) {
            // Community images use the server base address plus their relative paths. With no
            // community, only the base address is loaded.
            ImageLoadUtil.showImage(getActivity(), Api.SERVICE_IP + bean.getCommunity().getCommunityPublicity(), im_community_btn);
            ImageLoadUtil.showImage(getActivity(), Api.SERVICE_IP + bean.getCommunity().getHappyCommunity(), im_happiness);
        } else {
            ImageLoadUtil.showImage(getActivity(), Api.SERVICE_IP, im_community_btn);
            ImageLoadUtil.showImage(getActivity(), Api.SERVICE_IP, im_happiness);
        }
        //设置九宫格菜单
        if (bean.getThirdType() != null && bean.getThirdType().size() > 0) {
            // Menu entries are split by ListUtil.getList with 8, and each returned group becomes
            // one pager page. With no entries, an empty page list is set.
            List<HomeMenuPageEntity> listMenu = new ArrayList<>();
            List<List<HomeMenuEntity>> menuList = ListUtil.getList(bean.getThirdType(), 8);
            for (int i = 0; i < menuList.size(); i++) {
                HomeMenuPageEntity pageEntity = new HomeMenuPageEntity();
                pageEntity.setList(menuList.get(i));
                listMenu.add(pageEntity);
            }
            menuViewPageAdapter.setData(listMenu);
        } else {
            List<HomeMenuPageEntity> DefaultMenuList = new ArrayList<>();
            menuViewPageAdapter.setData(DefaultMenuList);
        }
        if ((bean.getArticleWeeks() != null && bean.getArticleWeeks().size() > 0)
                || (bean.getVipActivity() != null && bean.getVipActivity().size() > 0)) {
            // The member area shows if either list has items, and each banner inside it is shown
            // or hidden by its own list.
            ll_member_active.setVisibility(View.VISIBLE);
            if (bean.getArticleWeeks() != null && bean.getArticleWeeks().size() > 0) {
                vip_banner.setVisibility(View.VISIBLE);
                vip_banner.setBannerData(R.layout.home_vip_banner_layout, bean.getArticleWeeks());
                //获取当前是星期几
                String week = TimeFormatUtil.getWeek(System.currentTimeMillis());
                Log.v("map", "bean.getArticleWeeks()=" + bean.getArticleWeeks().size());
                // Selects today's page: 星期一 maps to index 0, through 星期日 at index 6, but only when
                // the list is long enough. For example, on 星期三 with 2 articles the banner keeps
                // its default page. Auto-play is then stopped so the chosen page stays put.
                switch (week) {  //仅当数据与标签对应才执行
                    case "星期一":
                        if (bean.getArticleWeeks().size() >= 1)
                            vip_banner.getViewPager().setCurrentItem(0);
                        break;
                    case "星期二":
                        if (bean.getArticleWeeks().size() >= 2)
                            vip_banner.getViewPager().setCurrentItem(1);
                        break;
                    case "星期三":
                        if (bean.getArticleWeeks().size() >= 3)
                            vip_banner.getViewPager().setCurrentItem(2);
                        break;
                    case "星期四":
                        if (bean.getArticleWeeks().size() >= 4)
                            vip_banner.getViewPager().setCurrentItem(3);
                        break;
                    case "星期五":
                        if (bean.getArticleWeeks().size() >= 5)
                            vip_banner.getViewPager().setCurrentItem(4);
                        break;
                    case "星期六":
                        if (bean.getArticleWeeks().size() >= 6)
                            vip_banner.getViewPager().setCurrentItem(5);
                        break;
                    case "星期日":
                        if (bean.getArticleWeeks().size() >= 7)
                            vip_banner.getViewPager().setCurrentItem(6);
                        break;
                }
                vip_banner.stopAutoPlay();
            } else {
                vip_banner.setVisibility(View.GONE);
            }
            if (bean.getVipActivity() != null && bean.getVipActivity().size() > 0) {
                vip_bottom_banner.setVisibility(View.VISIBLE);
                vip_bottom_banner.setBannerData(R.layout.home_vip_bottom_banner_layout, bean.getVipActivity());
                // The activity banner keeps auto-playing, unlike the article banner above it.
                vip_bottom_banner.startAutoPlay();
            } else {
                vip_bottom_banner.setVisibility(View.GONE);
            }
        } else {
            ll_member_active.setVisibility(View.GONE);
        }
        if (bean.getComBanner() != null && bean.getComBanner().size() > 0) {  //底部广告图
            if (bottom_banner_parent.getVisibility() != View.VISIBLE) {
                bottom_banner_parent.setVisibility(View.VISIBLE);
            }
            // The bottom list is refilled in place, and bottomBannerAdapter is told the new size;
            // e.g. 3 banners give setCount(3).
            bottomBannerList.clear();
            bottomBannerList.addAll(bean.getComBanner());
            bottom_banner.setBannerData(R.layout.home_item_bottom_banner_layout, bottomBannerList);
            bottomBannerAdapter.setCount(bottomBannerList.size());
        } else {
            if (bottom_banner_parent.getVisibility() == View.VISIBLE) {
                bottom_banner_parent.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Posts one unit of the chosen product to the cart, using the station id saved through
     * UserUtil rather than the stationId field. The loading view stays until the ADD_SHOP_CAR
     * reply or a failure replaces it.
     */
    private void addShopCar(GoodsClassfiyEntity.ProductDataBean info) {
        content_layout.showLoading();
        HashMap<String, String> parment = new HashMap<>();
        parment.put("goodsId", info.getGoodsId());
        parment.put("num", "1");
        parment.put("productId", info.getId());
        parment.put("stationId", UserUtil.loadStationId());
        presenter.request(RequestType.POST, false, ADD_SHOP_CAR, Api.ADD_SHOP_CAR, parment, null);
    }

    /**
     * Reused lists for the top and bottom banners. setViewData clears and refills them rather than
     * handing over the payload lists.
     */
    private List<HomePageEntity.DataBean.SysBannerBean> topBannerList = new ArrayList<>();//顶部广告列表
    private List<HomePageEntity.DataBean.ComBannerBean> bottomBannerList = new ArrayList<>();//底部广告列表

    /**
     * Builds a one-entry product list with quantity "1" and turns it into JSON with
     * GsonUtil.JsonFormToBean. That string is kept in productListParment and sent as a goods
     * settlement check. The AUTH_GOODS reply then opens ConfirmIndentActivity with the same
     * string.
     */
    private void goSettlement(GoodsClassfiyEntity.ProductDataBean info) {
        commodityType = 1;
        List<GoodsInfoPayEntity> list = new ArrayList<>();
        GoodsInfoPayEntity entity = new GoodsInfoPayEntity(info.getId(), "1");
        list.add(entity);
        productListParment = GsonUtil.JsonFormToBean(list);
        content_layout.showLoading();
        HashMap<String, String> parment = new HashMap<>();
        parment.put("productList", productListParment);
        parment.put("type", "goods");
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.GOODS_INFO_PAY, parment, null);
    }

    /**
     * Two-argument form, called from the member-price spec dialog. Its body sends the same request
     * as the one-argument form.
     */
    private void goSettlement(GoodsClassfiyEntity.ProductDataBean info, int type) {
        commodityType = 1;
        List<GoodsInfoPayEntity> list = new ArrayList<>();
        GoodsInfoPayEntity entity = new GoodsInfoPayEntity(info.getId(), "1");
        list.add(entity);
        productListParment = GsonUtil.JsonFormToBean(list);
        content_layout.showLoading();
        HashMap<String, String> parment = new HashMap<>();
        parment.put("productList", productListParment);
        parment.put("type", "goods");
        presenter.request(RequestType.POST, true, AUTH_GOODS, Api.GOODS_INFO_PAY, parment, null);
    }
}
