/*
 * Binds posts to one of three row layouts, chosen from each post's file type. Help type, author,
 * title, remarks, time and counters are shown on every row, and each row has a delete action.
 * ViewType, given to the base adapter in the constructor, returns a {view type, layout id} pair.
 * setMultiItemBindViewHolder switches on that pair's type to add a thumbnail list for image posts
 * or a cover for video posts. Row taps, thumbnail taps and the tv_del view all go to the one
 * listener set through setOnItemClickLisener, which has separate OnClick and OnDelete callbacks.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

public class ReleaseLinLiHuZhuAdapter extends BaseRecyclerViewAdapter<MySendListEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<MySendListEntity.DataBeanX.DataBean> {
    private Context context;
    /**
     * View type codes stored in slot 0 by ViewType and matched in setMultiItemBindViewHolder.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    /**
     * Raw use of the generic interface. It is null until set, and every handler checks it at tap
     * time.
     */
    private OnItemClickLisener onItemClickLisener;

    public ReleaseLinLiHuZhuAdapter(Context context) {
        super(context, new ViewType());
        this.context = context;
        // Registering this as the multi-item binder is what makes the base adapter call
        // setMultiItemBindViewHolder.
        setOnMultiItemBindView(this);
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    private static class ViewType implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<MySendListEntity.DataBeanX.DataBean> {

        // Returns {view type, layout id} for the item's file type
        @Override
        public int[] setItemViewType(MySendListEntity.DataBeanX.DataBean data, int position) {
            int[] type = new int[2];
            String fileType = data.getFileType();
            // fileType must be non-null. The hash is checked first and then confirmed with equals.
            // A hash match that fails equals leaves i at the hash value, and any other string sets
            // -1, so in both cases no layout case matches and the array stays {0, 0}.
            int i = fileType.hashCode();
            switch (i) {
                case 104387:
                    if (fileType.equals("img")) {
                        i = 1;
                    }
                    break;
                case 112202875:
                    if (fileType.equals("video")) {
                        i = 2;
                    }
                    break;
                case 2093212323:
                    if (fileType.equals("noMedia")) {
                        i = 0;
                    }
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    type[0] = ONE_PAGE;
                    type[1] = R.layout.neighbor_help_item_one_del_layout;
                    break;
                case 1:
                    type[0] = TWO_PAGE;
                    type[1] = R.layout.neighbor_help_item_two_del_layout;
                    break;
                case 2:
                    type[0] = THREE_PAGE;
                    type[1] = R.layout.neighbor_help_item_three_del_layout;
                    break;
            }
            return type;
        }
    }

    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, MySendListEntity.DataBeanX.DataBean data, int viewType, int position) {
        CheckedTextView btn = holder.getView(R.id.ct_btn);
        // The isEmpty check keeps a null typeId on the else branch. Only an exact match with
        // "提供帮助" (offer help) gives the checked state, and every other value shows the "求助" (ask
        // for help) label.
        if (!TextUtils.isEmpty(data.getTypeId())&&data.getTypeId().equals("提供帮助")) {
            btn.setChecked(true);
            btn.setText("提供帮助");
        } else {
            btn.setChecked(false);
            btn.setText("求助");
        }
        holder.setImageView(R.id.use_head, Api.SERVICE_IP + data.getHeadImg());
        holder.setText(R.id.tv_user_name, data.getNickname());
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, data.getRemarks());
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        // Counters are turned into text by appending an empty string.
        holder.setText(R.id.tv_like_count, data.getLikeNum() + "");
        holder.setText(R.id.tv_brow_num, data.getBrowseNum() + "");
        holder.setText(R.id.tv_comment_count, data.getCommentNum() + "");
        switch (viewType) {
            case ONE_PAGE:
                break;
            case TWO_PAGE:
                QyRecyclerView recycler = holder.getView(R.id.child_recycler);
                // Splitting is done by StringToArrayUtil here, and a null result hides the
                // thumbnail list.
                String[] split = StringToArrayUtil.string2array(data.getImgs());
                if (split == null) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    // A new child adapter per bind keeps a recycled row from showing the previous
                    // post's images.
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, R.layout.community_headline_child_item_layout);
                    adapter.setShowEmptyView(false);
                    recycler.setAdapter(adapter);
                    adapter.setData(Arrays.asList(split));
                    adapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, String bean, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + bean);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemClickLisener != null) {
                                        // A thumbnail tap passes the position captured at bind
                                        // time. The delete and row handlers below instead read the
                                        // position when tapped.
                                        onItemClickLisener.OnClick(position, data);
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            case THREE_PAGE:
                // Video posts show the cover from getVideoImg. The dp sizes are converted to
                // pixels with dip2px.
                holder.setViewHeight(R.id.re_video, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                holder.setImageView(R.id.video_image, Api.SERVICE_IP + data.getVideoImg());
                break;
        }
        // getLayoutPosition is read when tv_del is tapped, not when the row is bound, so the
        // callback gets whatever position the holder reports at that moment.
        holder.setOnClickLisener(R.id.tv_del, v -> {
            if (onItemClickLisener != null) {
                onItemClickLisener.OnDelete(holder.getLayoutPosition(), data);
            }
        });
        // Set on every bind so a recycled holder reports the post it currently shows.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick(holder.getLayoutPosition(), data);
                }
            }
        });
    }

    /**
     * OnDelete fires from the tv_del view, and OnClick from the row or a thumbnail. Both receive
     * the post as T.
     */
    public interface OnItemClickLisener<T> {
        void OnClick(int postion, T data);
        void OnDelete(int postion, T data);
    }

}
