/*
 * Shows a paged list of advice entries for the community whose id arrives as the "id" extra.
 * Tapping an entry opens its detail screen, and the apply button opens a form for logged-in users.
 * Loading and paging are left to ListDateUtil, which is given the comId and type "advice"
 * parameters for Api.TOUSHU_LIST. It calls back refresh, which replaces the adapter's data, and
 * loadmore, which appends to it; both return true only when the response's page count allows
 * another page.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.ComplainAdviceAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class ComplainAdviceActivity extends CBaseActivity implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_layout)
    ContentLayout conntent_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_apply)
    TextView tv_apply;

    private ComplainAdviceAdapter adapter;
    /**
     * Built once in initView and reused for the first load and for retries from the error view.
     */
    private ListDateUtil dateUtil;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_advice;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);
        adapter = new ComplainAdviceAdapter(this);
        recycler.setAdapter(adapter);

        // Read before the parameters are built: it is sent as comId and also passed on to the
        // apply screen.
        id = getIntent().getStringExtra("id");
        HashMap<String, String> params = new HashMap<>();
        params.put("comId", id);
        params.put("type", "advice");
        // Built after the adapter, because the refresh and loadmore callbacks it drives write into
        // that adapter.
        dateUtil = new ListDateUtil(this, conntent_layout, refresh, Api.TOUSHU_LIST, params, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // The detail screen gets the whole row as a Serializable "info" extra, not just an id.
        adapter.setOnItemClickLisener(new ComplainAdviceAdapter.OnItemClickLisener<ComplainAdviceEntity.DataBeanX.DataBean>() {
            @Override
            public void OnClick(int position, ComplainAdviceEntity.DataBeanX.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", dataBean);
                mystartActivity(ComplainAdviceInfoActivity.class, bundle);
            }
        });
        // Tapping the error view reruns the first-page load with the same parameters.
        conntent_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int code) {
                super.OnErrorClick(code);
                dateUtil.initData();
            }
        });
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // When hashLogin returns false the apply screen is not opened.
                if (!UserUtil.hashLogin(this))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("comId", id);
                mystartActivity(ApplyComplainActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean refresh(String data) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(data, ComplainAdviceEntity.class);
        // Only a resultState of "1" replaces the list. With 3 pages in otherData the result is
        // true; with 1 page, or on failure, it is false and the old rows stay.
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean loadmore(int page, String data) {
        ComplainAdviceEntity entity = GsonUtil.BeanFormToJson(data, ComplainAdviceEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page is not appended. The return compares the total page count with the
            // page just loaded: with 3 pages, page 3 returns true and page 4 returns false.
            if (entity.getData().getData().size() > 0)
                adapter.addData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }
}
