/*
 * Shows a tab strip over a ViewPager, with one tab and one PovertyAlleviationFragment for each
 * category that the base-data endpoint returns. initView creates both adapters, links the
 * MagicIndicator to the pager, and registers this activity with the presenter as the object that
 * receives responses. initData and the error-view retry listener send the same GET request, and
 * both depend on the presenter that initView stored. onViewResponse turns a successful reply into
 * two parallel lists, tab titles and fragments, and gives them to the two adapters. A reply with a
 * non-"1" state, a server failure or a network error switches content_layout to its error view.
 */
package com.zennedor.convenience.activity.community;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.HotWordsEntity;
import com.zennedor.convenience.fragment.community.PovertyAlleviationFragment;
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
 * getMvpPresenter() in initView returns a presenter that is cast to the IMvpPresenter type named
 * in this annotation.
 */
@CreatePresenter(IMvpPresenter.class)
public class PovertyAlleviationActivity extends CBaseActivity implements IMvpView{

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.md_tab)
    MagicIndicator md_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;

    private IMvpPresenter presenter;
    /**
     * Request code for the category request, so onViewResponse can tell this reply apart from
     * others; it is the only request this screen sends.
     */
    private final int GET_TYPE=1;
    /**
     * Taken from the launching intent's "id" extra and passed unchanged to every fragment; it is
     * null when the extra is absent.
     */
    private String id;

    private QyCommonNavigatorAdapter navigatorAdapter;
    private PageStatusFragmentAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_poverty_alleviation;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        // The pager's adapter starts empty; it gets its fragments only after a successful category
        // reply.
        adapter = new PageStatusFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // The navigator receives both md_tab and vp_content so the tabs and the pages are linked;
        // the trailing arguments are colour values parsed from hex strings.
        navigatorAdapter = new QyCommonNavigatorAdapter(md_tab, vp_content, new CommonNavigator(this), false, Color.parseColor("#333333"),Color.parseColor("#FB6E64"),Color.parseColor("#FB6E64"));
        navigatorAdapter.bindView();
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity as the target of onViewResponse, onViewFailure and
        // onViewNetWorkError.
        presenter.setModel(PovertyAlleviationActivity.this);
        presenter.setContentLayout(content_layout);
    }

    public ContentLayout getContent(){
        return content_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        content_layout.showLoading();
        // dataType=poorType and level=1 select the category list; the retry listener builds an
        // identical map, so a change here must be repeated there.
        HashMap<String, String> prames = new HashMap<>();
        prames.put("dataType", "poorType");
        prames.put("level", "1");
        presenter.request(RequestType.GET,false,GET_TYPE, Api.GET_BASE_DATA,prames,null);
    }

    @OnClick({R.id.ll_left_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_left_btn){
            onBackPressed();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int requestCode) {
                super.OnErrorClick(requestCode);
                HashMap<String, String> prames = new HashMap<>();
                prames.put("dataType", "poorType");
                prames.put("level", "1");
                presenter.request(RequestType.GET,false,GET_TYPE, Api.GET_BASE_DATA,prames,null);
            }
        });
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> requestParams, File file) {
        switch (requestCode){
            case GET_TYPE:
                HotWordsEntity responsEntity=GsonUtil.BeanFormToJson(response,HotWordsEntity.class);
                if (responsEntity.getResultState().equals("1")){
                    List<String> nameList = new ArrayList<>();
                    List<Fragment> fragmentList = new ArrayList<>();
                    // Names and fragments are added at the same index, so tab i opens fragment i;
                    // for example, three data entries give three titles and three fragments in the
                    // same order.
                    for (int i = 0; i < responsEntity.getData().size(); i++) {
                        nameList.add(responsEntity.getData().get(i).getName());
                        // Each fragment receives the screen's id and its own category name as
                        // arguments.
                        fragmentList.add(PovertyAlleviationFragment.getInstence(id,responsEntity.getData().get(i).getName()));
                    }
                    navigatorAdapter.setData(nameList);
                    adapter.setData(fragmentList);
                }else {
                    // The server's message is shown as a toast, and the error view then offers a
                    // retry that goes through OnErrorClick.
                    ToastUtils.showToast(responsEntity.getMsg(),1);
                    content_layout.showError(false,1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int stateCode, IOException exception) {
        // Differs from onViewNetWorkError only in the first argument to showError (false here,
        // true there).
        content_layout.showError(false,1);
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        content_layout.showError(true,1);
    }

}
