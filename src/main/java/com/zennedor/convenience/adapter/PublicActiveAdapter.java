/*
 * Binds article items to one of several row layouts, chosen from each item's file type. Shared
 * text fields are filled first, then media specific to that layout. ViewType is handed to the base
 * adapter in the constructor and returns a {view type, layout id} pair per item, and
 * setMultiItemBindViewHolder then receives that view type and switches on it. Items with a file
 * string get a nested RecyclerView whose adapter is rebuilt on every bind. Every tap, on the row
 * or on a thumbnail, goes to the single listener set through setOnItemOnClickLisener.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

public class PublicActiveAdapter extends BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<ArticleListEntity.DataBeanX.DataBean> {
    private Context context;
    /**
     * View type codes stored in slot 0 by ViewType and matched in setMultiItemBindViewHolder.
     * NOT_IMAGE and FIX_IMAGE share the TWO_PAGE layout and binding branch, so they differ only as
     * separate view types.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    private static final int FOUR_PAGE = 4;
    private static final int NOT_IMAGE = 5;
    private static final int FIX_IMAGE = 6;
    /**
     * Optional. Every click handler checks it for null at tap time, so it may be set before or
     * after items are bound.
     */
    private OnItemOnClickLisener onItemOnClickLisener;

    /**
     * Registering this as the multi-item binder is what routes binding into
     * setMultiItemBindViewHolder.
     */
    public PublicActiveAdapter(Context context) {
        super(context, new ViewType());
        setOnMultiItemBindView(this);
        this.context = context;
    }

    public void setOnItemOnClickLisener(OnItemOnClickLisener onItemOnClickLisener) {
        this.onItemOnClickLisener = onItemOnClickLisener;
    }

    private static class ViewType implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<ArticleListEntity.DataBeanX.DataBean> {

        // Returns {view type, layout id} for the item's file type
        @Override
        public int[] setItemViewType(ArticleListEntity.DataBeanX.DataBean data, int position) {
            int[] type = new int[2];
            // fileType must be non-null, because a switch on a null String throws
            // NullPointerException.
            String fileType = data.getFileType();
            int i;
            // The first switch maps the string to an index and the second maps the index to a type
            // and layout. "threeImg" gives 1 and so TWO_PAGE, while "twoImg" gives 3 and so
            // FOUR_PAGE, so read the pairing from the cases rather than from the names.
            switch (fileType) {
                case "oneImg":
                    i = 0;
                    break;
                case "threeImg":
                    i = 1;
                    break;
                case "video":
                    i = 2;
                    break;
                case "twoImg":
                    i = 3;
                    break;
                case "sexImg":
                    i = 5;
                    break;
                case "noMedia":
                    i = 4;
                    break;
                // Any unlisted file type gets -1, which no case below matches, so the returned
                // array stays {0, 0}.
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    type[0] = ONE_PAGE;
                    type[1] = R.layout.community_headline_item_one;
                    break;
                case 1:
                    type[0] = TWO_PAGE;
                    type[1] = R.layout.community_headline_item_two;
                    break;
                case 2:
                    type[0] = THREE_PAGE;
                    type[1] = R.layout.community_headline_item_three;
                    break;
                case 3:
                    type[0] = FOUR_PAGE;
                    type[1] = R.layout.community_headline_item_four;
                    break;
                // "noMedia" and "sexImg" both reuse the item_two layout.
                case 4:
                    type[0] = NOT_IMAGE;
                    type[1] = R.layout.community_headline_item_two;
                    break;
                case 5:
                    type[0] = FIX_IMAGE;
                    type[1] = R.layout.community_headline_item_two;
                    break;
            }
            return type;
        }
    }

    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, ArticleListEntity.DataBeanX.DataBean data, int viewType, int position) {
        // These fields are set for every view type before the per-type branch. Counters are turned
        // into text by appending an empty string.
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(data.getCreateTime()));
        holder.setText(R.id.tv_like_count, data.getLikeNum() + "");
        holder.setText(R.id.tv_bor_num, data.getBrowseNum() + "");
        holder.setText(R.id.tv_message_count, data.getCommentNum() + "");
        // split stays null when the file string is null or empty, because TextUtils.isEmpty covers
        // both, and a null split hides the image list below. "a.jpg,b.jpg" gives two paths.
        String[] split = null;
        if (!TextUtils.isEmpty(data.getFile())) {
            if (data.getFile().contains(","))
                split = data.getFile().split(",");
            else
                split = new String[]{data.getFile()};
        }
        switch (viewType) {
            case ONE_PAGE:
                // Sizes are given in dp and converted to pixels with dip2px before being passed to
                // the holder.
                holder.setViewHeight(R.id.ll_parent, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                holder.setViewSize(R.id.item_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                // Only the first path is shown. The length check matters because a string of only
                // commas such as "," splits into a non-null, zero-length array, since split drops
                // trailing empty strings.
                if (split != null && split.length > 0)
                    holder.setImageView(R.id.item_image, Api.SERVICE_IP + split[0]);
                break;
            case TWO_PAGE:
            case FIX_IMAGE:
            case NOT_IMAGE:
                // The three types share one nested list with one child row per path, and it is
                // hidden entirely when there is no file string.
                QyRecyclerView recycler = holder.getView(R.id.recycler);
                if (split == null) {
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    // A new child adapter is built on every bind, so a recycled row never keeps
                    // the previous item's images.
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, R.layout.community_headline_child_item_layout);
                    adapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, String bean, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            // Each path is prefixed with Api.SERVICE_IP to form the image address.
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + bean);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemOnClickLisener != null) {
                                        // A thumbnail tap reports the parent row's bind-time
                                        // position and item, not which image was tapped.
                                        onItemOnClickLisener.OnItemClick(position, data);
                                    }
                                }
                            });
                        }
                    });
                    recycler.setAdapter(adapter);
                    adapter.setData(Arrays.asList(split));
                }
                break;
            case THREE_PAGE:
                // The video type shows its cover from getImg and ignores the file list.
                holder.setViewHeight(R.id.re_content, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                holder.setImageView(R.id.video_cove, Api.SERVICE_IP + data.getImg());
                break;
            case FOUR_PAGE:
                // This is the same nested list as above with other child sizes: 36 dp and 2 where
                // the other branch passes 48 dp and 3, and a 166 by 124 dp image.
                QyRecyclerView recycler1 = holder.getView(R.id.recycler);
                if (split == null) {
                    recycler1.setVisibility(View.GONE);
                } else {
                    recycler1.setVisibility(View.VISIBLE);
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, R.layout.community_headline_child_item_layout);
                    adapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, String bean, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(36), 2, DisplayUtil.dip2px(166), DisplayUtil.dip2px(124));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + bean);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemOnClickLisener != null) {
                                        onItemOnClickLisener.OnItemClick(position, data);
                                    }
                                }
                            });
                        }
                    });
                    recycler1.setAdapter(adapter);
                    adapter.setData(Arrays.asList(split));
                }
                break;
        }
        // Set on every bind so a recycled holder reports the item it currently shows. It applies
        // to all view types.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickLisener != null) {
                    onItemOnClickLisener.OnItemClick(position, data);
                }
            }
        });
    }

    public interface OnItemOnClickLisener {
        void OnItemClick(int postion, ArticleListEntity.DataBeanX.DataBean data);
    }

}
