/*
 * Shows a paged list of VIP activities for one station and lets a logged-in user book an activity
 * from its row. ListDateUtil pages through ARTICLE_LIST with the station id and calls back into
 * refresh and loadmore with the raw JSON. Booking goes through the MVP presenter instead, and its
 * result comes back in onViewResponse. content_layout is shared by both paths: the loading overlay
 * shown on a booking tap is hidden again by the response, failure and network-error callbacks. A
 * successful booking reloads the list from the first page so that the row's button state is
 * refreshed.
 */
package com.zennedor.convenience.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The annotation names the presenter class that getMvpPresenter returns in initView.
 */
@CreatePresenter(IMvpPresenter.class)
public class VipActivieListActivity extends CBaseActivity implements ListDateUtil.DataLisener, IMvpView {

    /**
     * These four views are filled by the view binding, which must run before initView touches
     * them.
     */
    QyRecyclerView recycler;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private IMvpPresenter presenter;
    private String stationId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_activie_list;
    }

    @Override
    protected void initView() {
        super.initView();
        stationId = getIntent().getStringExtra("stationId");
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean>(this, R.layout.home_vip_acitive_list_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        // The station id from the intent is sent as upId, together with the fixed type vip, on
        // every page request.
        map.put("upId", stationId);
        map.put("type", "vip");
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        // Registering this activity as the view routes booking results to onViewResponse and
        // errors to the two failure callbacks.
        presenter.setModel(this);
        // This activity is passed both as context and as the DataLisener that receives each page
        // of JSON.
        dateUtil = new ListDateUtil(this, content_layout, refresh, Api.ARTICLE_LIST, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();

        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ArticleListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ArticleListEntity.DataBeanX.DataBean bean, int position) {
                holder.setText(R.id.tvTime, "时间：" + bean.getEndTime());
                // Admin items show the system tag and the app icon; any other user type, including
                // an empty one, loads the item's image from the server.
                if (!TextUtils.isEmpty(bean.getUserType()) && bean.getUserType().equals("admin")) {
                    holder.setVisibility(R.id.tvSystem, View.VISIBLE);
                    holder.setImageView(R.id.itme_image, R.mipmap.ic_launcher);
                } else {
                    holder.setVisibility(R.id.tvSystem, View.INVISIBLE);
                    holder.setImageView(R.id.itme_image, Api.SERVICE_IP + bean.getImg());
                }
                holder.setText(R.id.tvName, bean.getName());
                CheckedTextView tvBtn = (CheckedTextView) holder.getView(R.id.tvBtn);
                // A checked button means the activity can still be booked: isAppointment 1 shows
                // the unchecked booked label, and any other value shows the checked book-now
                // label.
                if (bean.getIsAppointment() == 1) {
                    tvBtn.setChecked(false);
                    tvBtn.setText("已预约");
                } else {
                    tvBtn.setChecked(true);
                    tvBtn.setText("立即预约");
                }
                // Tapping anywhere on the row opens the details screen with the item id, whether
                // or not it is booked.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        mystartActivity(ActiveInfoActivity.class, bundle);
                    }
                });
                holder.setOnClickLisener(R.id.tvBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only isAppointment 0 sends a booking, so tapping a booked row does
                        // nothing.
                        if (bean.getIsAppointment() == 0) {
                            // When hashLogin returns false the tap ends here, before the loading
                            // overlay is shown.
                            if (!UserUtil.hashLogin(VipActivieListActivity.this)) {
                                return;
                            }
                            content_layout.showLoading();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", bean.getId());
                            // The what code SAVE_BAOMING is how onViewResponse recognises this
                            // reply.
                            presenter.request(RequestType.POST, false, SAVE_BAOMING, Api.BAOMIN, map, null);
                        }
                    }
                });
            }
        });

        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorType) {
                super.OnErrorClick(errorType);
                // Tapping the error view reloads the list from the first page.
                dateUtil.initData();
            }
        });
    }

    /**
     * Called through the view binding's click listener on the title bar's left button.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean refresh(String json) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(json, ArticleListEntity.class);
        // A result state other than the string 1 leaves the adapter unchanged and reports no
        // further pages.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            // Returns true when the server reports more than one page, for example pages 3 gives
            // true and pages 1 gives false.
            return entity.getData().getOtherData().getPages() > 1 ? true : false;
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String json) {
        ArticleListEntity entity = GsonUtil.BeanFormToJson(json, ArticleListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page adds nothing, but the page check below still runs.
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            // Compares total pages with the requested page, for example page 2 of 3 gives true and
            // page 4 of 3 gives false.
            return entity.getData().getOtherData().getPages() >= page ? true : false;
        }
        return false;
    }

    @Override
    public void startRequest(int requestCode) {

    }

    /**
     * This is the request code for booking an activity; it only needs to be distinct among the
     * codes this activity sends through the presenter.
     */
    final private int SAVE_BAOMING = 7;//报名活动

    @Override
    public void onViewResponse(int what, String json, HashMap<String, Object> params, File file) {
        switch (what) {
            case SAVE_BAOMING:
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // The booking reply carries an integer result state, unlike the string state of
                // the list reply.
                if (entity.getResultState() == 1) {
                    // Reloading from the first page refreshes the booked row's button.
                    dateUtil.initData();
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int what, int httpCode, IOException e) {
        // Hides the loading overlay that the booking tap showed, whatever request failed.
        content_layout.showContent();
        ToastUtils.showToast("服务器开小差了", 1);
    }

    @Override
    public void onViewNetWorkError(int what) {
        // Also hides the loading overlay, so that the screen does not stay blocked after a network
        // error.
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }
}
