/*
 * Binds activity and invitation list rows from ComplainAdviceEntity items, choosing one of three
 * row layouts from each item's file type. The nested ViewType maps the file type to a view-type
 * number and layout pair. setMultiItemBindViewHolder then fills the shared header and counters,
 * adds a video cover or a nested image list for that view type, and wires clicks. Both the row
 * click and every nested image click report the parent position and bean to the single listener
 * field. That field is read at click time, so a listener set after binding still takes effect.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

/**
 * 活动/邀约 列表
 */
public class ActivityInvitationAdapter extends BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<ComplainAdviceEntity.DataBeanX.DataBean> {

    /**
     * View-type numbers returned by ViewType and switched on in the bind method; the two must stay
     * in step.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;

    /**
     * Kept for building the nested image adapters during binding.
     */
    private Context context;

    public ActivityInvitationAdapter(Context context) {
        super(context, new ViewType());
        this.context = context;
        setOnMultiItemBindView(this);
    }

    private OnItemClickLisener onItemClickLisener;

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    /**
     * Runs on every bind, including recycled holders, so each branch sets every view it touches.
     * For example, both the admin branch and the other branch set tvSystem visibility, avatar and
     * name, so a recycled admin row doesn't keep its badge.
     */
    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, final ComplainAdviceEntity.DataBeanX.DataBean bean, int viewType, final int position) {
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_content,bean.getRemarks());
        holder.setText(R.id.tv_time,GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));

        // Counts are turned into text by string concatenation before display.
        holder.setText(R.id.tv_lik_count,bean.getLikeNum()+"");
        holder.setText(R.id.tv_brow_num,bean.getBrowseNum()+"");
        holder.setText(R.id.tv_comment,bean.getCommentNum()+"");

        // Only a userType of exactly "admin" gets the system badge, the app icon as avatar and a
        // fixed publisher name. A null or empty type falls to the user branch.
        if (!TextUtils.isEmpty(bean.getUserType()) && bean.getUserType().equals("admin")){
            holder.setVisibility(R.id.tvSystem,View.VISIBLE);
            holder.setImageView(R.id.head_image,R.mipmap.ic_launcher);
            holder.setText(R.id.tv_user_name,"官方发布");
        }else {
            holder.setVisibility(R.id.tvSystem,View.GONE);
            // Server paths are relative and are prefixed with Api.SERVICE_IP, so a headImg path p
            // loads from Api.SERVICE_IP + p.
            holder.setImageView(R.id.head_image, Api.SERVICE_IP+bean.getHeadImg());
            holder.setText(R.id.tv_user_name,bean.getNickname());
        }

        switch (viewType) {
            case THREE_PAGE:
                // Video rows size the cover container with these fixed arguments and load the
                // cover from videoImg rather than from imgs.
                holder.setViewHeight(R.id.re_video, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                holder.setImageView(R.id.video_image, Api.SERVICE_IP+bean.getVideoImg());
                break;
            case TWO_PAGE:
                QyRecyclerView qyRecyclerView = (QyRecyclerView) holder.getView(R.id.child_recycler);
                // When the split helper returns null the nested list is hidden, so an item typed
                // as images but carrying no image list shows none.
                String[] strings = StringToArrayUtil.string2array(bean.getImgs());
                if (strings == null) {
                    qyRecyclerView.setVisibility(View.GONE);
                } else {
                    qyRecyclerView.setVisibility(View.VISIBLE);
                    // A fresh child adapter is created on each bind and replaces the previous one,
                    // so a recycled holder never shows another item's images.
                    BaseRecyclerViewAdapter<String> stringBaseRecyclerViewAdapter = new BaseRecyclerViewAdapter<>(context, R.layout.community_headline_child_item_layout);
                    stringBaseRecyclerViewAdapter.setShowEmptyView(false);
                    qyRecyclerView.setAdapter(stringBaseRecyclerViewAdapter);
                    stringBaseRecyclerViewAdapter.setData(Arrays.asList(strings));
                    stringBaseRecyclerViewAdapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, String item, int childPosition) {

                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP+item);
                            // Tapping an image reports the parent row's position and bean, not
                            // childPosition, so it behaves like tapping the row.
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemClickLisener!=null){
                                        onItemClickLisener.OnClick(position,bean);
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            // Text-only rows need nothing beyond the shared fields.
            case ONE_PAGE:
                break;
        }

        // Replaced on every bind so the callback captures this bind's position and bean.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener!=null){
                    onItemClickLisener.OnClick(position,bean);
                }
            }
        });
    }

    /**
     * Generic callback; the adapter's field holds it as a raw type, so the bean reaches OnClick
     * unchecked.
     */
    public interface OnItemClickLisener <T>{
        void OnClick(int position,T t);
    }


    /**
     * Maps an item's file type to {view type, layout}: "video" gives 3 with the video layout,
     * "img" gives 2, and "noMedia" gives 1. Any other value leaves both entries 0, and a null file
     * type throws NullPointerException from the string switch.
     */
    private static class ViewType implements OnItemViewTypeLayout<ComplainAdviceEntity.DataBeanX.DataBean> {

        @Override
        public int[] setItemViewType(ComplainAdviceEntity.DataBeanX.DataBean item, int position) {
            int[] dataResources = new int[2];
            switch (item.getFileType()) {
                case "video":
                    dataResources[0] = THREE_PAGE;
                    dataResources[1] = R.layout.active_invitation_item_three_layout;
                    //视频
                    break;
                case "img":
                    //图片组
                    dataResources[0] = TWO_PAGE;
                    dataResources[1] = R.layout.active_invitation_item_two_layout;
                    break;
                case "noMedia":
                    //不显示图片
                    dataResources[0] = ONE_PAGE;
                    dataResources[1] = R.layout.active_invitation_item_one_layout;
                    break;
            }
            return dataResources;
        }
    }
}
