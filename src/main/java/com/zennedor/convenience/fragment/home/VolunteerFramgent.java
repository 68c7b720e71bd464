/*
 * Lists the volunteers of the user's currently selected community through a ListDateUtil helper on
 * the community list endpoint, using type "volunteer" and pages of 20. Unlike the search tabs, it
 * loads in initData instead of on visibility. It reloads when an EventBusMsg with action 123
 * arrives, re-reading the community id from UserUtil. Rows show the avatar, the name with a sex
 * icon and the remarks, and open the volunteer detail screen with the whole row object.
 */
package com.zennedor.convenience.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.VolunteerInfoActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.AoolyVolunteerListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

public class VolunteerFramgent extends CBaseFragment implements ListDateUtil.DataLisener {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRecyclerViewAdapter<AoolyVolunteerListEntity.DataBeanX.DataBean> adapter;
    private ListDateUtil dateUtil;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volunteer_layout;
    }


    @Override
    protected void initView() {
        super.initView();
        isUnBinder = false;
        // The community id comes from stored user data at creation and is read again in OnEvent
        // after a change.
        id = UserUtil.loadCommunityId();
        adapter = new BaseRecyclerViewAdapter(getActivity(), R.layout.volunteer_item_layout);
        recycler.setAdapter(adapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("comId", id);
        params.put("type", "volunteer");
        // The helper receives content_container and refresh together with the fixed comId and type
        // parameters, and calls back into refresh and loadmore.
        dateUtil = new ListDateUtil(getActivity(), content_container, refresh, Api.COMMNITY_LIST, params, this);
        // The page size is set here, ahead of the first load that initData triggers.
        dateUtil.setPageSize(20);
        // This subscription is not sticky, so only messages posted after registration reach
        // OnEvent.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void OnEvent(EventBusMsg msg) {
        // 123: the selected community changed
        if (msg.getAction() == 123) {
            id = UserUtil.loadCommunityId();
            // The reload passes the new id under the key comId.
            dateUtil.initData("comId", id);
        }
    }


    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<AoolyVolunteerListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, AoolyVolunteerListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.item_image, Api.SERVICE_IP + bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getName());
                // Sex 1 gets the first icon; any other value, including 0, gets the second icon.
                if (bean.getSex() == 1) {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                } else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                }
                holder.setText(R.id.tv_content, bean.getRemarks());
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole row object goes into the bundle, which putSerializable allows
                        // only because the bean type is Serializable.
                        bundle.putSerializable("info", bean);
                        mystartActivity(VolunteerInfoActivity.class, bundle);
                    }
                });
            }
        });
        content_container.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int status) {
                super.OnErrorClick(status);
                // Retry from the error view goes through the helper's no-argument initData.
                dateUtil.initData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // This is the first load of the list, using the comId and page size set in initView.
        dateUtil.initData();
    }

    /**
     * Replaces the list with the first page of results, with no check for an empty page. It
     * returns true only when resultState is "1" and more than one page is reported.
     */
    @Override
    public boolean refresh(String result) {
        AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(result, AoolyVolunteerListEntity.class);
        if (entity.getResultState().equals("1")) {
            adapter.setData(entity.getData().getData());
            if (entity.getData().getOtherData().getPages() > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean loadmore(int page, String result) {
        AoolyVolunteerListEntity entity = GsonUtil.BeanFormToJson(result, AoolyVolunteerListEntity.class);
        if (entity.getResultState().equals("1")) {
            // An empty page is not handed to the adapter. The returned flag still depends only on
            // the page count.
            if (entity.getData().getData().size() > 0)
                adapter.addData(entity.getData().getData());
            // With pages 4, requested page 4 gives true and page 5 gives false.
            if (entity.getData().getOtherData().getPages() >= page) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the registration made in initView.
        EventBus.getDefault().unregister(this);

    }
}
