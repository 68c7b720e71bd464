/*
 * Search results screen that shows goods, service and shop results for one keyword in three
 * swipeable tabs. initView reads the keyword, station id, comId and coordinates from the launching
 * intent and sets up the ViewPager and MagicIndicator adapters. initData then creates one fragment
 * per tab from those values. A new keyword typed into the input is sent to listeners as sticky
 * EventBus events and saved through HistoryUtil, and onDestroy clears all sticky events.
 */
package com.zennedor.convenience.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.db.HistoryUtil;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.fragment.home.GoodsContentFragment;
import com.zennedor.convenience.fragment.home.ServiceContentFragment;
import com.zennedor.convenience.fragment.home.ShopContentFragment;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class SeacherActivity extends CBaseActivity {

    RelativeLayout titleBar;
    MagicIndicator md_tab;
    ViewPager vp_content;
    private QyCommonNavigatorAdapter navigatorAdapter;
    private PageStatusFragmentAdapter adapter;
    EditText et_input;
    /**
     * Current keyword: it starts as the intent's "content" extra and is replaced by every search
     * action, empty or not.
     */
    private String content;
    private String stationId;
    private String comId;
    private String currentLat;
    private String currentLon;
    private HistoryUtil historyUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seacher;
    }

    @Override
    protected void initView() {
        super.initView();
        historyUtil = HistoryUtil.getInstance(this);
        content = getIntent().getStringExtra("content");
        stationId = getIntent().getStringExtra("stationId");
        comId = getIntent().getStringExtra("comId");
        currentLat = getIntent().getStringExtra("currentLat");
        currentLon = getIntent().getStringExtra("currentLon");
        setStatusBarStyle(titleBar, true);
        //初始化滑动控件的适配器
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // A limit of 3 keeps all three tab fragments attached while switching tabs, since three
        // pages have at most two neighbours.
        vp_content.setOffscreenPageLimit(3);
        //初始化指示器的适配器
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab,
                vp_content,
                new CommonNavigator(this),
                Color.parseColor("#333333"),
                Color.parseColor("#FB6E64"),
                Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
        // A keyword passed in at launch is shown in the input with the cursor at its end and saved
        // to history; a null or empty extra skips this.
        if (!TextUtils.isEmpty(content)) {
            et_input.setText(content);
            et_input.setSelection(et_input.getText().toString().length());
            historyUtil.add(content);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Titles and fragments are added in the same order, so title i labels fragment i.
        List<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("服务");
        titles.add("商家");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GoodsContentFragment.getInstance(content, stationId));
        fragments.add(ServiceContentFragment.getInstance(content, stationId));
        fragments.add(ShopContentFragment.getInstance(content, comId, currentLat, currentLon));
        navigatorAdapter.setData(titles);
        adapter.setData(fragments);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        /**
         * 输入内容点击查询
         */
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SeacherActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is used, so input of only spaces counts as empty and shows
                    // a toast without posting anything.
                    content = et_input.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        // Posts three sticky events with codes 0, 1 and 2, all carrying the same
                        // keyword; because they are sticky, a subscriber that registers later
                        // still receives the latest one.
                        EventBus.getDefault().postSticky(new SeacheMessageEntity(0, content));
                        EventBus.getDefault().postSticky(new SeacheMessageEntity(1, content));
                        EventBus.getDefault().postSticky(new SeacheMessageEntity(2, content));
                        historyUtil.add(content);
                    } else {
                        ToastUtils.showToast("请输入关键词",1);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    public void OnClick(View view) {
        if (view.getId() == R.id.left_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 102 is set before finishing. Because this override also covers the system
        // back key, every back exit returns it.
        setResult(102);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllStickyEvents clears every sticky event on the default bus, not only the search
        // events posted here.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
