/*
 * Shows a paged list of entries from Api.GET_ZHENHUN_LIST for the id passed in, each with an
 * optional strip of photos, and a tv_send button to submit a new one. It follows the same flow as
 * MakeFriendFragment: initView builds the adapter and ListDateUtil, initData starts the load, and
 * refresh and loadmore handle the replies. addLisener fills each row, builds a nested adapter for
 * its photos and makes the error view retry. initView must run before initData and addLisener,
 * which use the adapter and dateUtil it creates.
 */
package com.zennedor.convenience.fragment.happiness;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.happiness.MarriageSeekingInfoActivity;
import com.zennedor.convenience.activity.happiness.SubmitMarriageActivity;
import com.zennedor.convenience.base.CBaseFragment;
import com.zennedor.convenience.entity.ZhenHunListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.ListDateUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.HashMap;

public class MarriageSeekingFragment extends CBaseFragment implements ListDateUtil.DataLisener {
    QyRecyclerView recycler;
    ContentLayout content_layout;
    TextView tv_send;
    SmartRefreshLayout refresh;
    private ListDateUtil dateUtil;
    private BaseRecyclerViewAdapter<ZhenHunListEntity.DataBeanX.DataBean> adapter;
    private String comId;

    /**
     * Keeps id in the arguments so initView can read it back as comId.
     */
    public static MarriageSeekingFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        MarriageSeekingFragment fragemt = new MarriageSeekingFragment();
        fragemt.setArguments(bundle);
        return fragemt;
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with MakeFriendFragment.
        return R.layout.make_friends_content_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        comId = getArguments().getString("id");
        adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.marriage_seeking_item_layout);
        recycler.setAdapter(adapter);

        // comId is the only filter; unlike the friend list, no type is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("comId", comId);
        dateUtil = new ListDateUtil(getActivity(), content_layout, refresh,
                Api.GET_ZHENHUN_LIST, params, this);
    }

    @Override
    protected void initData() {
        super.initData();
        dateUtil.initData();
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<ZhenHunListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, ZhenHunListEntity.DataBeanX.DataBean bean, int position) {
                holder.setImageView(R.id.user_head, Api.SERVICE_IP + bean.getHeadImg());
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                // Any value other than 1 gets the second icon.
                if (bean.getSex() == 1) {//1.先生2女士
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex1, 0);
                } else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.comment_user_sex2, 0);
                }
                // A null or empty age shows 0 with the suffix instead of a bare suffix; e.g. "25"
                // gives "25岁".
                holder.setText(R.id.item_age, TextUtils.isEmpty(bean.getAge()) ? "0岁" : bean.getAge() + "岁");
                holder.setText(R.id.tv_xuanyan, bean.getDeclaration());
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));

                // A null array hides the photo strip; otherwise the strip is made visible again,
                // since a recycled holder may have hidden it for an earlier row.
                final QyRecyclerView child_recycler = (QyRecyclerView) holder.getView(R.id.child_recycler);
                final String[] arr = StringToArrayUtil.string2array(bean.getImgs());
                if (arr != null) {
                    child_recycler.setVisibility(View.VISIBLE);
                    // A new local adapter is created on each bind and shadows the field of the
                    // same name; it only lists this row's image paths.
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<>(getActivity(), R.layout.marriageseeking_child_item_layout);
                    child_recycler.setAdapter(adapter);
                    adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String item, int position) {
                            holder.setViewSize(R.id.item_child_image, DisplayUtil.dip2px(106), 3, 1, 1);
                            // Each photo path is appended to Api.SERVICE_IP.
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + item);
                            // A photo tap opens the same detail screen as a row tap.
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // putSerializable needs the row bean to be Serializable; the
                                    // detail screen gets the whole entry under info, not just an
                                    // id.
                                    bundle.putSerializable("info", bean);
                                    mystartActivity(MarriageSeekingInfoActivity.class, bundle);
                                }
                            });
                        }
                    });
                    // Arrays.asList wraps arr as a fixed-size list for the nested adapter.
                    adapter.setData(Arrays.asList(arr));
                } else {
                    child_recycler.setVisibility(View.GONE);
                }

                // The row listener is set on every bind so a recycled holder opens the entry it
                // now shows.
                holder.setItemOnCliclLisener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", bean);
                        mystartActivity(MarriageSeekingInfoActivity.class, bundle);
                    }
                });
            }
        });

        // Tapping the error view reruns the whole load.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int type) {
                super.OnErrorClick(type);
                dateUtil.initData();
            }
        });
    }

    /**
     * Only tv_send is handled; once UserUtil.hashLogin passes, SubmitMarriageActivity gets the id
     * as comId.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (!UserUtil.hashLogin(getActivity()))//先判断是否登录
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("comId", comId);
                mystartActivity(SubmitMarriageActivity.class, bundle);
                break;
        }
    }

    /**
     * First page: on resultState "1" it replaces the rows and returns true only for more than one
     * page, e.g. pages 4 gives true and pages 1 false.
     */
    @Override
    public boolean refresh(String response) {
        ZhenHunListEntity indexBean = GsonUtil.BeanFormToJson(response, ZhenHunListEntity.class);
        if (indexBean.getResultState().equals("1")) {
            adapter.setData(indexBean.getData().getData());
            if (indexBean.getData().getOtherData().getPages() > 1)
                return true;
        }
        return false;
    }

    /**
     * Later page: appends non-empty data and returns true while the reported total is at least the
     * requested page, e.g. a total of 4 gives true for page 4 and false for page 5.
     */
    @Override
    public boolean loadmore(int pages, String response) {
        ZhenHunListEntity indexBean = GsonUtil.BeanFormToJson(response, ZhenHunListEntity.class);
        if (indexBean.getResultState().equals("1")) {
            if (indexBean.getData().getData().size() > 0)
                adapter.addData(indexBean.getData().getData());
            if (indexBean.getData().getOtherData().getPages() >= pages)
                return true;
        }
        return false;
    }
}
