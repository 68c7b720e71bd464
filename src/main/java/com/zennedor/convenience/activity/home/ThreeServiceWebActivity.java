/*
 * Shows one web page inside the activity. initView takes a title and an address from the intent
 * extras "title" and "content", puts the title in the title bar when it is non-empty, and loads
 * the address into an AgentWeb instance attached to web_parent. The lifecycle callbacks forward to
 * that instance. The re_back view and the system back key step back through its history before
 * closing the activity.
 */
package com.zennedor.convenience.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.just.agentweb.AgentWeb;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

/**网页加载**/
public class ThreeServiceWebActivity extends CBaseActivity {

    LinearLayout web_parent;
    AppTitleBar titleBar;
    ContentLayout content_layout;

    /**
     * Created in initView; onResume, onPause, onDestroy and both back handlers dereference it, so
     * they depend on initView having run.
     */
    private AgentWeb web_view;
    private String title;
    private String content;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }
        // Layout params of -1 by -1 are MATCH_PARENT in both directions, so the web view fills
        // web_parent.
        web_view = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(web_parent, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(content);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                finish();
                break;
            // back() returns false when there is no earlier page to return to, and only then does
            // the activity close; the left button above closes it regardless of history.
            case R.id.re_back:
                if (!web_view.back()) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        web_view.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        web_view.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        web_view.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_service_web;
    }

    @Override
    public void onBackPressed() {
        if (!web_view.back()) {
            finish();
        }
    }
}
