/*
 * Binds neighbour help posts into a RecyclerView whose row layout depends on each post's file
 * type. ViewType turns the fileType string into a pair of view-type id and layout resource, and
 * setMultiItemBindViewHolder switches on that same id to fill the media area. Every row gets the
 * same header, title, counts and help-type badge first. Clicks on the row and on any of its images
 * are all reported through the single OnItemClickLisener with the row's bind position and bean.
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
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

public class NeighborHelpAdapter extends BaseRecyclerViewAdapter<ComplainAdviceEntity.DataBeanX.DataBean>
        implements BaseRecyclerViewAdapter.OnMultiItemBindView<ComplainAdviceEntity.DataBeanX.DataBean> {

    /**
     * View-type ids returned by ViewType and matched in the bind switch; each id pairs with
     * exactly one layout.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    private OnItemClickLisener onItemClickLisener;
    private Context context;

    public NeighborHelpAdapter(Context context) {
        super(context, new ViewType());
        this.context = context;
        // The adapter is its own multi-item binder, so the base class calls
        // setMultiItemBindViewHolder for every row.
        setOnMultiItemBindView(this);
    }

    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, final ComplainAdviceEntity.DataBeanX.DataBean bean, int viewType, final int position) {

        CheckedTextView ctBtn = (CheckedTextView) holder.getView(R.id.ct_btn);
        // An empty typeId shows an unchecked "unknown" badge; only the exact text "提供帮助" gives a
        // checked badge, and any other value is shown as a request for help.
        if(TextUtils.isEmpty(bean.getTypeId())){
            ctBtn.setChecked(false);
            ctBtn.setText("未知");
        }else {
            if (bean.getTypeId().equals("提供帮助")) {
                ctBtn.setChecked(true);
                ctBtn.setText("提供帮助");
            } else {
                ctBtn.setChecked(false);
                ctBtn.setText("求助");
            }
        }
        holder.setImageView(R.id.use_head, Api.SERVICE_IP + bean.getHeadImg());
        holder.setText(R.id.tv_user_name, bean.getNickname());
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getRemarks());
        // Counts are prefixed with "" so the int is turned into a String; passing a bare int to
        // setText could be taken as a resource id instead.
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
        holder.setText(R.id.tv_like_count, "" + bean.getLikeNum());
        holder.setText(R.id.tv_brow_num, "" + bean.getBrowseNum());
        holder.setText(R.id.tv_comment_count, "" + bean.getCommentNum());

        switch (viewType) {
            case ONE_PAGE:
                break;
            case TWO_PAGE:
                QyRecyclerView recyclerView = (QyRecyclerView) holder.getView(R.id.child_recycler);
                // When the helper returns null the image strip is hidden; otherwise its entries
                // become the items of a nested list.
                String[] imgs = StringToArrayUtil.string2array(bean.getImgs());
                if (imgs == null) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new child adapter is made on each bind, so a recycled row never shows
                    // images left over from the post it showed before.
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, R.layout.community_headline_child_item_layout);
                    adapter.setShowEmptyView(false);
                    recyclerView.setAdapter(adapter);
                    adapter.setData(Arrays.asList(imgs));
                    adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, Object data, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + (String) data);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemClickLisener != null) {
                                        // An image tap reports the outer row's position and bean,
                                        // the same as a tap on the row, so the listener cannot
                                        // tell which image was touched.
                                        onItemClickLisener.OnClick(position, bean);
                                    }
                                }
                            });
                        }
                    });
                }


                break;
            case THREE_PAGE:
                // The video layout shows only its cover image here; no player is set up in this
                // adapter.
                holder.setViewHeight(R.id.re_video, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                holder.setImageView(R.id.im_cove, Api.SERVICE_IP + bean.getVideoImg());
                break;
            default:

                break;
        }

        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisener != null) {
                    onItemClickLisener.OnClick(position, bean);
                }
            }
        });

    }

    /**
     * Returns a two-element array, with the view-type id first and the layout resource second. For
     * example "img" maps to flag 1, then to TWO_PAGE with the neighbor_help_item_two_layout
     * layout. The intermediate flag only links the string switch to the layout switch.
     */
    private static class ViewType implements OnItemViewTypeLayout<ComplainAdviceEntity.DataBeanX.DataBean> {

        @Override
        public int[] setItemViewType(ComplainAdviceEntity.DataBeanX.DataBean bean, int position) {
            int[] layoutId = new int[2];
            String fileType = bean.getFileType();
            int flag = -1;
            switch (fileType) {
                case "noMedia":
                    flag = 0;
                    break;
                case "img":
                    flag = 1;
                    break;

                case "video":
                    flag = 2;
                    break;
            }

            switch (flag) {
                case 0:
                    layoutId[0] = ONE_PAGE;
                    layoutId[1] = R.layout.neighbor_help_item_one_layout;
                    break;
                case 1:
                    layoutId[0] = TWO_PAGE;
                    layoutId[1] = R.layout.neighbor_help_item_two_layout;
                    break;
                case 2:
                    layoutId[0] = THREE_PAGE;
                    layoutId[1] = R.layout.neighbor_help_item_three_layout;
                    break;
            }

            return layoutId;
        }
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    /**
     * The type parameter is not tied to the adapter's item type; callers receive the row's
     * DataBean as T.
     */
    public interface OnItemClickLisener<T> {
        void OnClick(int position, T bean);
    }
}
