/*
 * Lease screen that fetches the list of lease types from the base data endpoint and turns each
 * type into one tab title and one HouseLeaseFragment page. initView connects the ViewPager to its
 * fragment adapter and the MagicIndicator navigator to the pager, and gives the presenter this
 * activity and the ContentLayout; initData then sends the request. The reply fills titles and
 * pages together so tab i matches page i. Failures switch ContentLayout to its error state, and
 * tapping the error view repeats the same request.
 */
package com.zennedor.convenience.activity.home;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.HotWordsEntity;
import com.zennedor.convenience.fragment.home.HouseLeaseFragment;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.adapter.PageStatusFragmentAdapter;
import com.lorleria.qybaseutil.adapter.QyCommonNavigatorAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 房屋租赁
 */
@CreatePresenter(IMvpPresenter.class)
public class HouseLeaseActivity extends CBaseActivity implements IMvpView {

    MagicIndicator md_tab;
    ViewPager vp_content;
    AppTitleBar titleBar;
    ContentLayout content_layout;

    private PageStatusFragmentAdapter adapter;
    private IMvpPresenter presenter;

    private QyCommonNavigatorAdapter navigatorAdapter;

    /**
     * Request code for the lease type request, matched in onViewResponse.
     */
    private final int GET_TYPE=1;
    /**
     * Community id from the launching intent, passed to every fragment page.
     */
    private String comId;

    @Override
    protected void initView() {
        super.initView();
        comId =getIntent().getStringExtra("comId");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter=new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);

        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content,
                new CommonNavigator(this), false, Color.parseColor("#333333"), Color.parseColor("#FB6E64"),
                Color.parseColor("#FB6E64"));
        // Tabs stay empty until setData receives titles in onViewResponse.
        navigatorAdapter.bindView();

        presenter= (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        content_layout.showLoading();
        HashMap<String,String> map=new HashMap<>();
        map.put("dataType","leaseType");
        map.put("level","1");
        presenter.request(RequestType.GET,false,GET_TYPE, Api.GET_BASE_DATA,map,null);
    }

    public ContentLayout getContent() {
        return content_layout;
    }

    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Retry path: tapping the error view shows loading again and repeats initData's request
        // with the same code, so its reply takes the same branch in onViewResponse.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int errorType) {
                super.OnErrorClick(errorType);
                content_layout.showLoading();
                HashMap<String,String> map=new HashMap<>();
                map.put("dataType","leaseType");
                map.put("level","1");
                presenter.request(RequestType.GET,false,GET_TYPE, Api.GET_BASE_DATA,map,null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_lease;
    }

    @Override
    public void onViewResponse(int requestCode, String result, HashMap<String, Object> map, File file) {
        switch (requestCode){
            case GET_TYPE:
                HotWordsEntity entity = GsonUtil.BeanFormToJson(result, HotWordsEntity.class);
                if (entity.getResultState().equals("1")){
                    List<String> titleList=new ArrayList<>();
                    List<Fragment> list=new ArrayList<>();

                    // Titles and fragments are built in one loop so tab i and page i always
                    // describe the same type, e.g. data [A, B] gives tabs A, B and pages built
                    // from A's id and B's id, each with comId.
                    for (int i = 0; i < entity.getData().size(); i++) {
                        titleList.add(entity.getData().get(i).getName());
                        list.add(HouseLeaseFragment.getInstance(entity.getData().get(i).getId(), comId));
                    }

                    navigatorAdapter.setData(titleList);
                    adapter.setData(list);

                }else{
                    ToastUtils.showToast(entity.getMsg(),1);
                    // An unsuccessful resultState shows the server message and the error view,
                    // which makes the retry tap available.
                    content_layout.showError(false,1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorType, IOException e) {
        // Server failures and network errors both show the error view, differing only in the
        // boolean passed to showError.
        content_layout.showError(false,1);
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        content_layout.showError(true,1);
    }

    @Override
    public void startRequest(int requestCode) {

    }
}
