/*
 * Shows a full-screen pager of media items handed over through a sticky EventBus event, with a
 * "current/total" title and back handling. initView builds the PreviewAdapter on the pager and
 * registers with EventBus. OnEvent loads the list and, after a delay, selects page 0 so its player
 * is prepared. The adapter's page callbacks then keep the title in step. Back, the back button or
 * a vertical scroll at the top all end in onBackPressed, which stops playback first.
 */
package com.lorleria.qybaseutil.qymediachoice.activity;

import android.os.Handler;
import android.transition.Fade;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.qymediachoice.adapter.PreviewAdapter;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.entity.EventMessageEntity;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.PreviewPageSelectLisener;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.VerticalScrollLisener;
import com.lorleria.qybaseutil.qymediachoice.view.GestureViewPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreviewActivity extends BaseActivity implements PreviewPageSelectLisener, View.OnClickListener, VerticalScrollLisener {
    private RelativeLayout re_back, re_title_parent;
    private GestureViewPage vp_content;
    private TextView tv_title;
    private PreviewAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Fade transitions for the window: entering, reentering and returning last 500 ms, exiting
        // lasts 1000 ms.
        getWindow().setEnterTransition(new Fade().setDuration(500L));
        getWindow().setExitTransition(new Fade().setDuration(1000L));
        getWindow().setReenterTransition(new Fade().setDuration(500L));
        getWindow().setReturnTransition(new Fade().setDuration(500L));
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        super.initView();
        re_title_parent = (RelativeLayout) findViewById(R.id.re_title_parent);
        vp_content = (GestureViewPage) findViewById(R.id.vp_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        re_back = (RelativeLayout) findViewById(R.id.re_back);
        setStatusBarStyle(re_title_parent, false);
        // The adapter needs the pager so it can attach itself as a page-change listener.
        // addPageChangeListener here is undone in onDestroy.
        adapter = new PreviewAdapter(this, vp_content);
        vp_content.setAdapter(adapter);
        adapter.addPageChangeListener();
        // Registered last, after the adapter exists, because EventBus delivers a pending sticky
        // event during registration and OnEvent uses adapter and tv_title.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void OnEvent(EventMessageEntity event) {
        // Only events with what == 1 carry the preview list. Others are ignored and are not
        // removed from the sticky store.
        if (event.getWhat() == 1) {
            adapter.setData(event.getList());
            tv_title.setText("1/" + event.getList().size());
            // updateSelectStatus(0) reads the page view from the adapter's cache, so it waits 500
            // ms to give the pager time to bind page 0. The title is set directly above, e.g.
            // "1/4" for four items.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.updateSelectStatus(0);
                }
            }, 500);
            // Clearing every sticky event keeps the same list from being delivered again to a
            // later registration.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setPreviewPageSelectLisener(this);
        vp_content.setVerticalScrollLisener(this);
        re_back.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        adapter.removePageChangeListener();
    }

    @Override
    public void onPageSelected(int position, MediaChoiceEntity entity) {
        // The zero-based position becomes one-based: position 2 of five pages shows "3/5".
        tv_title.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.re_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        adapter.stopPlay();
        // Video pages finish at once without the return transition; other types go through
        // super.onBackPressed, which plays it. An empty list takes the super.onBackPressed path.
        if (!adapter.getData().isEmpty() && adapter.getData().get(vp_content.getCurrentItem()).getMediaType() == MediaType.VIDEO) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void OnVerticalScroll(boolean isTop) {
        // Reaching the top in a vertical scroll on the pager closes the preview the same way back
        // does.
        if (isTop)
            onBackPressed();
    }
}
