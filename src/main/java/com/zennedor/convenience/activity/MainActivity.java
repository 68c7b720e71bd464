/*
 * Hosts four bottom tabs in one container, re_content, with one fragment per tab; switching hides
 * every created fragment and then shows or adds the chosen one, found by tag. The RadioGroup
 * drives switching through onCheckedChanged, while onNewIntent can force a page by setting
 * gotoPage and re-running initView. The activity also reports push tokens to the server. One path
 * fetches an HMS token for matching device brands, the other takes sticky EventBus messages 134
 * and 135. Both are posted through the presenter as request 101 to Api.PUSH_TOKEN. setPhoneList
 * fills the list behind the tv_phone click, which offers a chooser and then a call prompt.
 */
package com.zennedor.convenience.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.ListDialog;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.zennedor.convenience.fragment.ClassifyFragment;
import com.zennedor.convenience.fragment.HomeFramgent;
import com.zennedor.convenience.fragment.PersonFragment;
import com.zennedor.convenience.fragment.ShopCarFragment;
import com.zennedor.convenience.util.SystemUtils;
import com.zennedor.convenience.util.UserUtil;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lorleria.qybaseutil.dialog.CallPhoneDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.slideback.util.SlideBackUtil;
import com.lorleria.qybaseutil.util.AppUtil;
import com.lorleria.qybaseutil.util.LogUtil;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView casts getMvpPresenter() to IMvpPresenter and passes this activity to setModel; OnEvent
 * and getToken send their requests through that presenter.
 */
@CreatePresenter(IMvpPresenter.class)
public class MainActivity extends CBaseActivity implements RadioGroup.OnCheckedChangeListener, IMvpView {


    /**
     * Bound by MainActivity_ViewBinding; its listener is attached in addLisener and detached for a
     * while in initView when a page is forced.
     */
    @BindView(R.id.rg_menu)
    RadioGroup rg_menu;
    /**
     * Inside showFragment each tab field is reloaded from this manager by tag, so restored
     * fragments are reused rather than added again.
     */
    private FragmentManager fm;
    private ClassifyFragment classifyFragment;
    private HomeFramgent homeFramgent;
    private PersonFragment personFragment;
    /**
     * Radio id of the tab last shown, starting at 0; showFragment checks it again when a tab is
     * refused.
     */
    private int currentPage;
    /**
     * Refreshed from UserUtil in initData and onResume; the push paths read their own local copies
     * instead.
     */
    private String token;

    private ShopCarFragment shopCarFragment;
    /**
     * Set only by onNewIntent and cleared once initView has used it; null or empty selects the
     * home tab.
     */
    private String gotoPage;
    private IMvpPresenter presenter;
    /**
     * Filled by setPhoneList; each bean's payload is read back as the number to dial.
     */
    private List<ListDialog.ListDialogBean<String>> phoneList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        // Clears the shared static slide-back flag for this screen.
        SlideBackUtil.isNeedSlideBack = false;
        fm = getSupportFragmentManager();
        // No requested page: select the home radio button and show the home fragment directly.
        if (TextUtils.isEmpty(gotoPage)) {
            rg_menu.check(R.id.rb_home);
            showFragment("首页");
        } else {
            // The listener is detached so check() does not show the page a second time.
            rg_menu.setOnCheckedChangeListener(null);
            // Each known page name checks its button while the listener is off; an unknown name
            // falls back to home and rewrites gotoPage so showFragment receives a name it handles.
            switch (gotoPage) {
                case "首页":
                    rg_menu.check(R.id.rb_home);
                    break;
                case "社区头条":
                    rg_menu.check(R.id.rb_classify);

                    break;
                case "购物车":
                    rg_menu.check(R.id.rb_shop);

                    break;
                case "我的":
                    rg_menu.check(R.id.rb_person);
                    break;
                default:
                    rg_menu.check(R.id.rb_home);
                    gotoPage = "首页";
                    break;
            }
            // showFragment may refuse the headlines, cart or person tab and check currentPage
            // again; with the listener still off, that only moves the radio button.
            showFragment(gotoPage);
            rg_menu.setOnCheckedChangeListener(this);
            // Clearing gotoPage sends a later initView call without an extra down the home branch.
            gotoPage = null;
        }

        // The HMS token fetch needs both a matching brand and a stored login token.
        String deviceBrand = SystemUtils.getDeviceBrand();
        String token = UserUtil.getToken();
        if ((("huawei".equalsIgnoreCase(deviceBrand))
                || ("HONOR".equalsIgnoreCase(deviceBrand))) && !TextUtils.isEmpty(token)) {
            getToken();
        }
        // JPush tags are skipped for the three brands listed; every other brand is tagged "member"
        // with sequence 1. A brand can match both this check and the HMS check above.
        if ("xiaomi".equalsIgnoreCase(deviceBrand)
                || ("HONOR".equalsIgnoreCase(deviceBrand))
                || ("vivo".equalsIgnoreCase(deviceBrand))
        ) {

        } else {
            Set<String> tags = new HashSet<>();
            tags.add("member");
            JPushInterface.setTags(this, 1, tags);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        token = UserUtil.getToken();
        // Because OnEvent is sticky, registering here delivers a pending EventBusMsg at once, so a
        // token posted before this screen existed is still sent.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEvent(EventBusMsg msg) {
        // Action 134 posts the token only for the HMS brands and only when a login token is
        // stored, while action 135 posts it in every case. Both skip an empty token and use
        // request code 101, whose response onViewResponse ignores.
        if (msg.getAction() == 134) {
            String token = msg.getMsg();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            String deviceBrand = SystemUtils.getDeviceBrand();
            String myToken = UserUtil.getToken();
            if ((("huawei".equalsIgnoreCase(deviceBrand)) || ("HONOR".equalsIgnoreCase(deviceBrand))) && !TextUtils.isEmpty(myToken)) {
                //post请求
                HashMap<String, String> map = new HashMap<>();
                map.put("pushToken", token);
                presenter.request(RequestType.POST, false, 101, Api.PUSH_TOKEN, map, null);
            }
        }

         else if (msg.getAction() == 135) {
            String token = msg.getMsg();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            //post请求
            HashMap<String, String> map = new HashMap<>();
            map.put("pushToken", token);
            presenter.request(RequestType.POST, false, 101, Api.PUSH_TOKEN, map, null);
        }

    }

    private void getToken() {
        // The HMS token lookup runs off the main thread; an ApiException is logged and dropped, so
        // no retry follows.
        new Thread() {
            @Override
            public void run() {
                try {
//                    获取appid
                    String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                    String myToken = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    // Logs only whether a token was obtained, not its value.
                    LogUtil.V("TAG---", "get token:" + !TextUtils.isEmpty(myToken));
                    if (!TextUtils.isEmpty(myToken)) {
                        // 发送token到服务器
                        HashMap<String, String> map = new HashMap<>();
                        map.put("pushToken", myToken);
                        // Issued from this worker thread rather than the main thread.
                        presenter.request(RequestType.POST, false, 101, Api.PUSH_TOKEN, map, null);
                    }
                } catch (ApiException e) {
                    LogUtil.V("TAG---", "获取失败");
                }
            }
        }.start();
    }


    @Override
    protected void addLisener() {
        super.addLisener();
        // From here on, every checked change on rg_menu routes through onCheckedChanged into
        // showFragment.
        rg_menu.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running initView with the new gotoPage also repeats the presenter, brand and tag
        // setup.
        gotoPage = intent.getStringExtra("gotoPage");
        initView();
        // Posted as plain, non-sticky events, so only subscribers registered at this moment
        // receive them.
        EventBus.getDefault().post(new EventBusMsg(133));
        EventBus.getDefault().post(new EventBusMsg(100));
        Log.v("map", "发送消息------------");
    }



    public void setPhoneList(SystemCodeListEntity entity) {
        phoneList.clear();
        // Replaces the list wholesale; entity.getData() must not be null. Each entry carries the
        // code value in both constructor arguments.
        for (int i = 0; i < entity.getData().size(); i++) {
            phoneList.add(new ListDialog.ListDialogBean(entity.getData().get(i).getCodeValue(),(entity.getData().get(i).getCodeValue())));
        }
    }

    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_phone:

                // An empty list shows a toast instead of an empty chooser.
                if (phoneList.size() <= 0) {
                    ToastUtils.showToast("未获取到平台电话",1);
                    return;

                }
                ListDialog.Show(MainActivity.this, phoneList, new ListDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int position, ListDialog.ListDialogBean bean) {
                        // The chosen bean's payload is cast to String and passed as the number to
                        // the call prompt.
                        CallPhoneDialog.showIos(MainActivity.this,"系统提示","是否拨打",(String) bean.getT());
                    }

                });


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        token = UserUtil.getToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so EventBus no longer holds or calls this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Hides only fragments already created; showFragment shows the chosen one again in the same
     * transaction.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (homeFramgent != null) {
            ft.hide(homeFramgent);
        }
        if (classifyFragment != null) {
            ft.hide(classifyFragment);
        }
        if (shopCarFragment != null) {
            ft.hide(shopCarFragment);
        }
        if (personFragment != null) {
            ft.hide(personFragment);
        }
    }

    /**
     * 切换Fragment
     * <p>
     * 1、首页
     * 2、分类
     * 3、购物
     * 4、我的
     */
    private void showFragment(String position) {
        // Each case follows one pattern: hide all, look up by tag, add on first use or show
        // otherwise, then record the radio id in currentPage. A refused tab returns before commit,
        // so the pending hides are dropped and the old fragment stays visible.
        FragmentTransaction beginTransaction = fm.beginTransaction();
        hideAllFragment(beginTransaction);
        switch (position) {
//           首页
            case "首页":


                homeFramgent = (HomeFramgent) fm.findFragmentByTag("home");
                if (homeFramgent == null) {
                    homeFramgent = new HomeFramgent();
                    beginTransaction.add(R.id.re_content, homeFramgent, "home");
                } else {
                    beginTransaction.show(homeFramgent);
                }
                currentPage = R.id.rb_home;
                    break;
//            社区头条
            case "社区头条":
                // The headlines tab needs a stored community id; without one the user is told to
                // wait.
                if (TextUtils.isEmpty(UserUtil.loadCommunityId())) {
                    ToastUtils.showToast("数据正在初始化，请稍后在试",1);
                    // With the listener attached, this check calls showFragment for the previous
                    // tab, which just shows it again.
                    rg_menu.check(currentPage);
                    return;
                }
                    classifyFragment = (ClassifyFragment) fm.findFragmentByTag("classify");
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                    beginTransaction.add(R.id.re_content, classifyFragment, "classify");
                } else {
                    beginTransaction.show(classifyFragment);
                }
                    currentPage = R.id.rb_classify;
                    break;
//            购物车
            case "购物车":
                // Example: the cart tab chosen while hashLogin returns false goes back to
                // currentPage, say rb_home, and returns without committing.
                if (!UserUtil.hashLogin(this, "购物车")) {
                    rg_menu.check(currentPage);
                    return;
                }

                    shopCarFragment = (ShopCarFragment) fm.findFragmentByTag("shop");
                if (shopCarFragment == null) {
                    shopCarFragment = new ShopCarFragment();
                    beginTransaction.add(R.id.re_content, shopCarFragment, "shop");
                } else {
                    beginTransaction.show(shopCarFragment);
                }
                    currentPage = R.id.rb_shop;
                    break;
//            我的
            case "我的":
                if (!UserUtil.hashLogin(this, "我的")) {
                    rg_menu.check(currentPage);
                    return;
                }

                    personFragment = (PersonFragment) fm.findFragmentByTag("person");
                if (personFragment == null) {
                    personFragment = new PersonFragment();
                    beginTransaction.add(R.id.re_content, personFragment, "person");
                } else {
                    beginTransaction.show(personFragment);
                }
                    currentPage = R.id.rb_person;
                    break;
            default:
                break;
        }
        // The one commit for the tab switch; the refused branches return before reaching it.
        beginTransaction.commit();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio id to the page name that showFragment switches on; other ids do nothing.
        switch (checkedId) {
            case R.id.rb_home:
                showFragment("首页");
                break;
            case R.id.rb_classify:
                showFragment("社区头条");
                break;
            case R.id.rb_shop:
                showFragment("购物车");
                break;
            case R.id.rb_person:
                showFragment("我的");

                break;
            default:
                break;
        }
    }

    /**
     * 重写back的按键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back is consumed and handed to AppUtil.BackHomeApp, so the default back handling
            // does not run.
            AppUtil.BackHomeApp(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startRequest(int requestCode) {
        LogUtil.V("TAG--", "请求开始");

    }

    @Override
    public void onViewResponse(int requestCode, String str, HashMap<String, Object> map, File file) {

    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {
        // Failures are only logged; the token is not sent again.
        LogUtil.V("TAG--", "请求失败");
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        LogUtil.V("TAG--", "网络出错");
    }


}
