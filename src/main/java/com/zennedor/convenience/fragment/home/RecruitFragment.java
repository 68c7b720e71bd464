/*
 * Shows a paged, pull-to-refresh list of job postings of type "recruit" and opens a detail screen
 * when a row is tapped. Rows use a generic BaseRecyclerViewAdapter whose item callback, set in
 * addLisener, fills each row's text views. A ListDateUtil built in initView fetches pages and
 * passes the JSON to refresh or loadmore. The query carries no community id, and the fragment
 * neither registers with EventBus nor reacts to community changes.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.RecruitInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.FindJobEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import butterknife.BindView;

public class RecruitFragment extends CBaseFragment implements ListDateUtil.DataLisener {

    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Generic adapter over FindJobEntity rows. Its row binding is supplied in addLisener, not by a
     * subclass.
     */
    private BaseRecyclerViewAdapter<FindJobEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findjob_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // Each row inflates recruit_item_layout, which must hold the ids that the bind callback
        // writes to.
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.recruit_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        // The only query value is the type; no community id is sent, unlike the other home lists.
        map.put("type", "recruit");
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh, Api.GET_USER_POSTION, map, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Called for each row. It writes position, monthly pay, the prefixed address, browse count
        // and formatted creation time into the row's views. The browse count is concatenated with
        // "" to turn it into text.
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<FindJobEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, FindJobEntity.DataBeanX.DataBean data, int position) {
                holder.setText(R.id.tv_name, data.getPosition());
                holder.setText(R.id.tv_xinzhi, data.getMonthMoney());
                holder.setText(R.id.tv_address, "地址：" + data.getAddressInfo());
                holder.setText(R.id.tv_brow_num, data.getBrowseNum()+"");
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The click listener captures this row's data, so each row opens the
                        // detail screen with its own id under the key "id".
                        bundle.putString("id", data.getId());
                        mystartActivity(RecruitInfoActivity.class, bundle);
                    }
                });
            }
        });
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int errorcode) {
                super.OnErrorClick(errorcode);
                // A tap on the error view starts the list over through the same initData call used
                // at first load.
                dateUtil.initData();
            }
        });
    }

    /**
     * Replaces all rows only when resultState is "1", returning true only if the server reports
     * more than one page: pages=1 gives false, pages=5 gives true. Any other state leaves the rows
     * and returns false.
     */
    @Override
    public boolean refresh(String data) {
        FindJobEntity entity = GsonUtil.BeanFormToJson(data, FindJobEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends page i when it has rows and returns true while pages >= i. With pages=5, i=5 gives
     * true and i=6 gives false; a resultState other than "1" returns false.
     */
    @Override
    public boolean loadmore(int i, String data) {
        FindJobEntity entity = GsonUtil.BeanFormToJson(data, FindJobEntity.class);
        if (entity.getResultState().equals("1")) {
            if (entity.getData().getData().size() > 0) {
                adapter.addData(entity.getData().getData());
            }
            if (entity.getData().getOtherData().getPages() >= i) {
                return true;
            }
        }
        return false;
    }
}
