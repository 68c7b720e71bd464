/*
 * Lets the user pick an area, then a street, then a community from three linked lists, and hands
 * the chosen community's name and id back to the screen that opened it. initView reads the earlier
 * selection and the province and city from the intent extras, sets up the three adapters and the
 * presenter. initData sends one GET request, and onViewResponse caches the whole flat region list
 * from its reply, works out the city's id, fills the area list and restores any earlier selection.
 * Every level is the same cached list filtered by upId against the chosen parent's id. A click on
 * one level rebuilds the level below it and clears the choices beneath.
 */
package com.zennedor.convenience.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.CommunitySelectAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AllAreaListEntity;
import com.zennedor.convenience.entity.CommunitySelectEntity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter named here is fetched in initView through getMvpPresenter and cast to
 * IMvpPresenter.
 */
@CreatePresenter(IMvpPresenter.class)
public class CommunitySelectActivity extends CBaseActivity implements IMvpView {

    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.area_recycler)
    QyRecyclerView area_recycler;
    @BindView(R.id.ll_street)
    LinearLayout ll_street;
    @BindView(R.id.street_recycler)
    QyRecyclerView street_recycler;
    @BindView(R.id.ll_community)
    LinearLayout ll_community;
    @BindView(R.id.community_recycler)
    QyRecyclerView community_recycler;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;

    /**
     * One adapter per level, all of the same type; each row is a CommunitySelectEntity whose T
     * payload is the source DataBean, cast back when an id is needed.
     */
    private CommunitySelectAdapter areaAdapter, streetAdapter, communityAdapter;
    private IMvpPresenter presenter;
    /**
     * The current choice at each level, or null when that level has none. The click handlers
     * compare choices by display text (getContent), and confirming needs communityCheckEntity to
     * be set.
     */
    private CommunitySelectEntity areaCheckEntity, streetCheckEntity, communityCheckEntity;
    /**
     * id, streetId and area describe an earlier choice (the community and street by id, the area
     * by name), and city with provinceName locate the city. cityId is not an extra; onViewResponse
     * fills it in.
     */
    private String id, city, area, streetId, provinceName, cityId;

    /**
     * Request code passed to presenter.request and matched again in onViewResponse.
     */
    private final int GET_AREA_LIST = 1;
    /**
     * Cache of every region row from the response. Levels link through upId: an area's upId is
     * cityId, a street's upId is an area id, and a community's upId is a street id.
     */
    private List<AllAreaListEntity.DataBean> allAeaceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_select;
    }

    @Override
    protected void initView() {
        super.initView();

        id = getIntent().getStringExtra("id");
        city = getIntent().getStringExtra("city");
        streetId = getIntent().getStringExtra("streetId");
        area = getIntent().getStringExtra("area");
        provinceName = getIntent().getStringExtra("provinceName");

        setStatusBarStyle(titleBar.getAppbarRoot(), true);

        areaAdapter = new CommunitySelectAdapter(this);
        area_recycler.setAdapter(areaAdapter);

        streetAdapter = new CommunitySelectAdapter(this);
        street_recycler.setAdapter(streetAdapter);

        communityAdapter = new CommunitySelectAdapter(this);
        community_recycler.setAdapter(communityAdapter);

        // The presenter reports back through the IMvpView callbacks below and uses content_layout.
        // It must be set up here, before initData sends the request.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole region list comes from this single request; every list on screen is filtered
        // locally from its result.
        presenter.request(RequestType.GET, true, GET_AREA_LIST, Api.GET_ALL_AREA, null, null);
    }

    /**
     * Areas are rows whose upId equals cityId. If no row matched the city in the response, cityId
     * stays null, equals(null) is false for every row, and the area list comes out empty.
     */
    private void initAreaData() {
        List<CommunitySelectEntity> data = new ArrayList<>();
        for (int i = 0; i < allAeaceList.size(); i++) {
            if (!TextUtils.isEmpty(allAeaceList.get(i).getUpId()) && allAeaceList.get(i).getUpId().equals(cityId)) {
                CommunitySelectEntity entity = new CommunitySelectEntity(allAeaceList.get(i).getName(), false);
                entity.setT(allAeaceList.get(i));
                data.add(entity);
            }
        }
        areaAdapter.setData(data);
    }

    private void initStreetData(String areaId) {
        List<CommunitySelectEntity> data = new ArrayList<>();
        for (int i = 0; i < allAeaceList.size(); i++) {
            // The empty-areaId guard means a clicked area without an id yields an empty street
            // list rather than matching rows.
            if (!TextUtils.isEmpty(allAeaceList.get(i).getUpId()) && !TextUtils.isEmpty(areaId) && areaId.equals(allAeaceList.get(i).getUpId())) {
                CommunitySelectEntity entity = new CommunitySelectEntity(allAeaceList.get(i).getName(), false);
                entity.setT(allAeaceList.get(i));
                data.add(entity);
            }
        }
        streetAdapter.setData(data);
    }

    private void initCommunityData(String streetId) {
        List<CommunitySelectEntity> data = new ArrayList<>();
        for (int i = 0; i < allAeaceList.size(); i++) {
            // The streetId parameter hides the field of the same name. Callers pass either a
            // clicked street's id or the field.
            if (!TextUtils.isEmpty(allAeaceList.get(i).getUpId()) && streetId.equals(allAeaceList.get(i).getUpId())) {
                CommunitySelectEntity entity = new CommunitySelectEntity(allAeaceList.get(i).getName(), false);
                entity.setT(allAeaceList.get(i));
                data.add(entity);
            }
        }
        communityAdapter.setData(data);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        areaAdapter.setOnClickLisener(new CommunitySelectAdapter.OnClickLisener() {
            @Override
            public void OnItemClick(int position, CommunitySelectEntity checkEntity) {
                // Clicking the area that is already chosen (same text) changes nothing. A
                // different area shows the street panel, hides the community panel, rebuilds the
                // streets and clears the street and community choices.
                if (areaCheckEntity == null || !areaCheckEntity.getContent().equals(checkEntity.getContent())) {
                    if (ll_street.getVisibility() != View.VISIBLE)
                        ll_street.setVisibility(View.VISIBLE);
                    if (ll_community.getVisibility() == View.VISIBLE)
                        ll_community.setVisibility(View.GONE);
                    initStreetData(((AllAreaListEntity.DataBean) checkEntity.getT()).getId());
                    areaCheckEntity = checkEntity;
                    streetCheckEntity = null;
                    communityCheckEntity = null;
                }
            }
        });
        streetAdapter.setOnClickLisener(new CommunitySelectAdapter.OnClickLisener() {
            @Override
            public void OnItemClick(int position, CommunitySelectEntity checkEntity) {
                // Here the two assignments after the if run even when the same street is clicked
                // again. A repeat tap keeps the community list as it is but clears the chosen
                // community.
                if (streetCheckEntity == null || !streetCheckEntity.getContent().equals(checkEntity.getContent())) {
                    if (ll_community.getVisibility() != View.VISIBLE)
                        ll_community.setVisibility(View.VISIBLE);
                    initCommunityData(((AllAreaListEntity.DataBean) checkEntity.getT()).getId());
                }
                streetCheckEntity = checkEntity;
                communityCheckEntity = null;
            }
        });
        communityAdapter.setOnClickLisener(new CommunitySelectAdapter.OnClickLisener() {
            @Override
            public void OnItemClick(int position, CommunitySelectEntity checkEntity) {
                // Only remembers the tap; the result is built when the right title button is
                // pressed.
                communityCheckEntity = checkEntity;
            }
        });
    }

    /**
     * Attached to both title bar buttons by CommunitySelectActivity_ViewBinding.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Confirm does nothing until content_layout reports that loading has ended, so no
                // result is returned before the region list has arrived.
                if (!content_layout.getLoadingEnd())
                    return;
                if (communityCheckEntity == null) {
                    ToastUtils.showToast("请选择社区", 1);
                    return;
                }
                // Result code 100 with the "name" and "id" extras is what this screen hands back
                // before closing.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name", communityCheckEntity.getContent());
                bundle.putString("id", ((AllAreaListEntity.DataBean) communityCheckEntity.getT()).getId());
                intent.putExtras(bundle);
                setResult(100, intent);
                onBackPressed();
                break;
        }
    }

    @Override
    public void startRequest(int i) {

    }

    @Override
    public void onViewResponse(int i, String s, HashMap<String, Object> hashMap, File file) {
        switch (i) {
            case GET_AREA_LIST:
                // Only a resultState of "1" rebuilds the lists; any other value shows the server's
                // message and leaves the screen as it was.
                AllAreaListEntity entity = GsonUtil.BeanFormToJson(s, AllAreaListEntity.class);
                if (entity.getResultState().equals("1")) {
                    // Clearing before adding means a repeated response replaces the cache instead
                    // of doubling it.
                    allAeaceList.clear();
                    allAeaceList.addAll(entity.getData());
                    // The city is the row named city under provinceName. If several rows match,
                    // the last one wins, because the loop keeps overwriting cityId.
                    for (int j = 0; j < allAeaceList.size(); j++) {
                        if (!TextUtils.isEmpty(allAeaceList.get(j).getUpName()) && allAeaceList.get(j).getUpName().equals(provinceName)) {
                            if (!TextUtils.isEmpty(allAeaceList.get(j).getName()) && allAeaceList.get(j).getName().equals(city)) {
                                cityId = allAeaceList.get(j).getId();
                            }
                        }
                    }
                    // Must run after cityId is resolved, since the area filter compares against
                    // it.
                    initAreaData();
                    String areaId = null;
                    // One pass restores the earlier choices: the area by name under cityId, the
                    // street by streetId and the community by id. Each becomes a fresh entity
                    // marked checked and is handed to modifyCheckStatus below.
                    for (int j = 0; j < allAeaceList.size(); j++) {
                        if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(allAeaceList.get(j).getName()) && allAeaceList.get(j).getName().equals(area) && !TextUtils.isEmpty(allAeaceList.get(j).getUpId()) && allAeaceList.get(j).getUpId().equals(cityId)) {
                            areaId = allAeaceList.get(j).getId();
                            CommunitySelectEntity entity1 = new CommunitySelectEntity(allAeaceList.get(j).getName(), false);
                            entity1.setT(allAeaceList.get(j));
                            entity1.setCheck(true);
                            areaCheckEntity = entity1;
                        }
                        if (!TextUtils.isEmpty(streetId) && allAeaceList.get(j).getId().equals(streetId)) {
                            CommunitySelectEntity entity1 = new CommunitySelectEntity(allAeaceList.get(j).getName(), false);
                            entity1.setT(allAeaceList.get(j));
                            entity1.setCheck(true);
                            streetCheckEntity = entity1;
                        }
                        if (!TextUtils.isEmpty(id) && allAeaceList.get(j).getId().equals(id)) {
                            CommunitySelectEntity entity1 = new CommunitySelectEntity(allAeaceList.get(j).getName(), false);
                            entity1.setT(allAeaceList.get(j));
                            entity1.setCheck(true);
                            communityCheckEntity = entity1;
                        }
                    }
                    // A lower level is restored only when its parent was. With no matching area,
                    // no street or community list appears. With an area but an empty streetId,
                    // only the street panel is shown and the community panel stays as it was.
                    if (!TextUtils.isEmpty(areaId)) {
                        areaAdapter.modifyCheckStatus(areaCheckEntity);
                        initStreetData(areaId);
                        if (ll_street.getVisibility() != View.VISIBLE)
                            ll_street.setVisibility(View.VISIBLE);
                        streetAdapter.modifyCheckStatus(streetCheckEntity);
                        if (!TextUtils.isEmpty(streetId)) {
                            initCommunityData(streetId);
                            if (ll_community.getVisibility() != View.VISIBLE)
                                ll_community.setVisibility(View.VISIBLE);
                            communityAdapter.modifyCheckStatus(communityCheckEntity);
                        }
                    }
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int i, int i1, IOException e) {

    }

    @Override
    public void onViewNetWorkError(int i) {

    }


}
