/*
 * Binds complaint and advice entries to one of three row layouts, chosen from each entry's file
 * type. Reply status, author, avatar, time and title are shown on every row. ViewType, given to
 * the base adapter in the constructor, returns a {view type, layout id} pair, and
 * setMultiItemBindViewHolder switches on that pair's type. Text-only rows add nothing, image rows
 * get a nested thumbnail list and video rows a cover image. Row and thumbnail taps both go to the
 * one listener set through setOnItemClickLisener.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.ComplainAdviceEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

public class ReleaseComplainAdviceAdapter extends BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<ComplainAdviceEntity.DataBeanX.DataBean> {
    private Context context;
    /**
     * View type codes stored in slot 0 by ViewType and matched in setMultiItemBindViewHolder.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    /**
     * Raw use of the generic interface, so the entry reaches OnClick without a type check. It is
     * null until set, and each tap checks it.
     */
    private OnItemClickLisener onItemClickLisener;

    public ReleaseComplainAdviceAdapter(Context context) {
        super(context, new ViewType());
        this.context = context;
        // Registering this as the multi-item binder is what makes the base adapter call
        // setMultiItemBindViewHolder.
        setOnMultiItemBindView(this);
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    private static class ViewType implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<ComplainAdviceEntity.DataBeanX.DataBean> {

        // Returns {view type, layout id} for the item's file type
        @Override
        public int[] setItemViewType(ComplainAdviceEntity.DataBeanX.DataBean data, int position) {
            int[] type = new int[2];
            // fileType must be non-null because hashCode is called on it directly.
            String fileType = data.getFileType();
            // Switches on the hash first and confirms with equals, and the result is reused as the
            // index for the second switch.
            int i = fileType.hashCode();
            switch (i) {
                case 104387:
                    // If the hash matches but equals fails, i keeps the hash value, which no
                    // layout case matches, so the entry gets {0, 0}.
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
                // Any other hash sets -1, which likewise leaves the array at {0, 0}.
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    type[0] = ONE_PAGE;
                    type[1] = R.layout.complain_item_one_layout;
                    break;
                case 1:
                    type[0] = TWO_PAGE;
                    type[1] = R.layout.complain_item_two_layout;
                    break;
                case 2:
                    type[0] = THREE_PAGE;
                    type[1] = R.layout.complain_item_three_layout;
                    break;
            }
            return type;
        }
    }

    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, ComplainAdviceEntity.DataBeanX.DataBean data, int viewType, int position) {
        CheckedTextView btn = holder.getView(R.id.ct_btn);
        // TextUtils.isEmpty treats null and "" alike, so a missing reply shows the unchecked "not
        // replied" state. The checked flag and the text are always set together, so a recycled
        // view never keeps the old state.
        if (!TextUtils.isEmpty(data.getSysReply())) {
            btn.setChecked(true);
            btn.setText("已回复");
        } else {
            btn.setChecked(false);
            btn.setText("未回复");
        }
        holder.setImageView(R.id.head_image, Api.SERVICE_IP + data.getHeadImg());
        holder.setText(R.id.tv_user_name, data.getNickname());
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        holder.setText(R.id.tv_content, data.getTitle());
        switch (viewType) {
            case ONE_PAGE:
                break;
            case TWO_PAGE:
                // Image paths are split only for the image layout. A null or empty getImgs leaves
                // split null and hides the thumbnail list, and "a,b" gives two child rows.
                String[] split = null;
                if (!TextUtils.isEmpty(data.getImgs())) {
                    if (data.getImgs().contains(","))
                        split = data.getImgs().split(",");
                    else
                        split = new String[]{data.getImgs()};
                }
                QyRecyclerView recycler = holder.getView(R.id.child_recycler);
                if (split == null) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    // A fresh child adapter is built per bind, with Arrays.asList turning the
                    // split paths into its list.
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
                                        // A thumbnail tap reports the parent row's bind-time
                                        // position and entry, not which image was tapped.
                                        onItemClickLisener.OnClick(position, data);
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            case THREE_PAGE:
                // Video rows show the cover from getVideoImg. The dp sizes are converted to pixels
                // with dip2px.
                holder.setViewHeight(R.id.re_video, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                holder.setImageView(R.id.video_image, Api.SERVICE_IP + data.getVideoImg());
                break;
        }
        // Reset on every bind so a recycled holder reports the entry it currently shows.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick(position, data);
                }
            }
        });
    }

    /**
     * Generic in the item type, but the adapter stores the listener raw, so the entry arrives as T
     * unchecked.
     */
    public interface OnItemClickLisener<T> {
        void OnClick(int postion, T data);
    }

}
