/*
 * Hosts two fragment pages, personal job seeking and merchant recruiting, in a ViewPager kept in
 * step with a two-button RadioGroup. initView sets up the adapter and checks the first button.
 * initData supplies the two fragments and the two choices of the post dialog, and addLisener links
 * pager and radio group in both directions. The send button, after a login check, opens a list
 * dialog whose choice starts the matching submit screen. showSendButton lets other code hide or
 * show that button.
 */
package com.zennedor.convenience.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.ListDialog;
import com.zennedor.convenience.fragment.home.FindJobFragment;
import com.zennedor.convenience.fragment.home.RecruitFragment;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.PageFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobWantedActivity extends CBaseActivity {

    @BindView(R.id.app_title)
    RelativeLayout app_title;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rg_menu)
    RadioGroup rg_menu;

    private PageFragmentAdapter adapter;
    /**
     * Each entry uses the same text as label and value; OnClick switches on the value, so these
     * strings must match its case labels.
     */
    private List<ListDialog.ListDialogBean<String>> typeList = new ArrayList<>();
    private PageLisener pageLisener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_wanted;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(app_title,true);
        adapter = new PageFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // Starts on the first tab, matching the pager's first page.
        rg_menu.check(R.id.rb_job);
    }

    @Override
    protected void initData() {
        super.initData();
        List<Fragment> list = new ArrayList<>();
        list.add(new FindJobFragment());
        list.add(new RecruitFragment());
        // The list order fixes the mapping used below: index 0 is FindJobFragment for rb_job, and
        // index 1 is RecruitFragment for rb_rect.
        adapter.setData(list);
        typeList.add(new ListDialog.ListDialogBean<String>("个人求职","个人求职"));
        typeList.add(new ListDialog.ListDialogBean<String>("商家招聘","商家招聘"));
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        pageLisener = new PageLisener();
        vp_content.addOnPageChangeListener(pageLisener);

        // Maps tab to page, while onPageSelected maps page to tab. The two never loop, because
        // checking an already-checked button or setting the current page again triggers no further
        // change.
        rg_menu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_job:
                        vp_content.setCurrentItem(0);
                        break;
                    case R.id.rb_rect:
                        vp_content.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    public void OnClick(View v){
        switch (v.getId()){
            case R.id.re_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                if (!UserUtil.hashLogin(this)){
                    return;
                }
                ListDialog.Show(this, typeList, new ListDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int position, ListDialog.ListDialogBean bean) {
                        // The cast to String holds because the entries built in initData carry
                        // String values.
                        switch ((String) bean.getT()){
                            case "个人求职":
                                mystartActivity(SubmitFindJobActivity.class);
                                break;
                            case "商家招聘":
                                mystartActivity(SubmitRecruitActivity.class);
                                break;
                        }
                    }
                });
                break;
        }
    }

    public void showSendButton(int visibility){
        tv_send.setVisibility(visibility);
    }

    public class PageLisener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any index other than 0 checks rb_rect, which fits the two pages.
            if (position==0){
                rg_menu.check(R.id.rb_job);
            }else {
                rg_menu.check(R.id.rb_rect);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pager listener added in addLisener.
        vp_content.removeOnPageChangeListener(pageLisener);
    }
}
