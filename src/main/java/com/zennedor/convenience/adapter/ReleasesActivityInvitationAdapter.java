/*
 * Binds the current user's posted activity invitations into a RecyclerView with three layouts.
 * ViewType picks a view-type code and layout from each row's fileType. setMultiItemBindViewHolder
 * fills the fields every layout shares, then the part for that type, and wires the row, its
 * thumbnails and its delete button to the listener the caller set. Until setOnItemClickLisener is
 * called, every click is ignored. Server image paths are made into full addresses by prefixing
 * Api.SERVICE_IP.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

/**
 * 我发布的活动邀约：行同活动邀约列表，另有删除按钮；按fileType选布局
 */
public class ReleasesActivityInvitationAdapter extends BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<MySendListEntity.DataBeanX.DataBean> {

    /**
     * View-type codes: ViewType returns them in slot 0, and the bind switch matches them, so the
     * three must stay distinct.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;

    private Context context;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnItemClickLisener onItemClickLisener;

    public ReleasesActivityInvitationAdapter(Context context) {
        // ViewType chooses the layout per row; setOnMultiItemBindView(this) sends binding back to
        // this class.
        super(context, new ViewType());
        this.context = context;
        setOnMultiItemBindView(this);
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    @Override
    public void setMultiItemBindViewHolder(final BaseViewHolder holder, final MySendListEntity.DataBeanX.DataBean bean, int viewType, final int position) {
        holder.setImageView(R.id.head_image, Api.SERVICE_IP + bean.getHeadImg());
        holder.setText(R.id.tv_user_name, bean.getNickname());
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getRemarks());
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));

        // The int counts become text by concatenation with an empty string.
        holder.setText(R.id.tv_lik_count, bean.getLikeNum() + "");
        holder.setText(R.id.tv_brow_num, bean.getBrowseNum() + "");
        holder.setText(R.id.tv_comment, bean.getCommentNum() + "");

        switch (viewType) {
            case THREE_PAGE:
                //视频
                holder.setViewHeight(R.id.re_video, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                holder.setImageView(R.id.video_image, Api.SERVICE_IP + bean.getVideoImg());
                break;
            case TWO_PAGE:
                //图片组
                QyRecyclerView qyRecyclerView = holder.getView(R.id.child_recycler);
                // string2array returning null hides the thumbnail list; otherwise the list is
                // shown again, which matters because a recycled row may have hidden it.
                String[] strings = StringToArrayUtil.string2array(bean.getImgs());
                if (strings == null) {
                    qyRecyclerView.setVisibility(View.GONE);
                } else {
                    qyRecyclerView.setVisibility(View.VISIBLE);
                    // A new child adapter is made on every bind, so a recycled row never keeps the
                    // previous row's images.
                    BaseRecyclerViewAdapter<String> childAdapter = new BaseRecyclerViewAdapter<>(context, R.layout.community_headline_child_item_layout);
                    childAdapter.setShowEmptyView(false);
                    qyRecyclerView.setAdapter(childAdapter);
                    childAdapter.setData(Arrays.asList(strings));
                    childAdapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder childHolder, String item, int childPosition) {
                            childHolder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            childHolder.setImageView(R.id.item_child_image, Api.SERVICE_IP + item);
                            // A thumbnail tap reports the parent row's click with the parent bean;
                            // the tapped image's index is not passed on.
                            childHolder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemClickLisener != null) {
                                        onItemClickLisener.OnClick(holder.getLayoutPosition(), bean);
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            // A text-only row needs nothing beyond the shared fields bound above.
            case ONE_PAGE:
                break;
        }

        // 点击时取当前位置，前面的行被删除后位置仍然正确
        holder.setOnClickLisener(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnDelete(holder.getLayoutPosition(), bean);
                }
            }
        });
        // A tap on the whole row gives the same OnClick callback as a thumbnail tap.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick(holder.getLayoutPosition(), bean);
                }
            }
        });
    }

    /**
     * The field holds the raw type, so data arrives as a DataBean whatever T the caller declares.
     */
    public interface OnItemClickLisener<T> {
        void OnClick(int position, T data);

        void OnDelete(int position, T data);
    }

    /**
     * Returns {viewTypeCode, layoutId}; for example, "img" gives {TWO_PAGE,
     * active_invitation_item_two_del_layout}. Any other fileType leaves both entries 0, and a null
     * fileType throws NullPointerException at the switch.
     */
    private static class ViewType implements OnItemViewTypeLayout<MySendListEntity.DataBeanX.DataBean> {

        @Override
        public int[] setItemViewType(MySendListEntity.DataBeanX.DataBean item, int position) {
            int[] dataResources = new int[2];
            switch (item.getFileType()) {
                case "video":
                    dataResources[0] = THREE_PAGE;
                    dataResources[1] = R.layout.active_invitation_item_three_del_layout;
                    break;
                case "img":
                    dataResources[0] = TWO_PAGE;
                    dataResources[1] = R.layout.active_invitation_item_two_del_layout;
                    break;
                case "noMedia":
                    dataResources[0] = ONE_PAGE;
                    dataResources[1] = R.layout.active_invitation_item_one_del_layout;
                    break;
            }
            return dataResources;
        }
    }
}
