/*
 * Binds article list entries into a RecyclerView, choosing one of six view types from each entry's
 * fileType string. ViewType maps the string to a view-type id and layout, and
 * setMultiItemBindViewHolder uses the id to pick how the comma-separated file list is shown: a
 * single image, a nested grid of images, or a video cover. The common header fields and counts are
 * filled for every type before the switch. Every tap, on the row or on any nested image, is passed
 * to one OnItemOnClickLisener with the bind position and the bean.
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

public class ProvertyAlleviationAdapter extends BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean>
        implements BaseRecyclerViewAdapter.OnMultiItemBindView<ArticleListEntity.DataBeanX.DataBean> {

    /**
     * Six view-type ids; NOT_IMAGE and FIX_IMAGE share TWO_PAGE's layout but keep their own ids,
     * and the bind switch handles all three the same way.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    private static final int FOUR_PAGE = 4;
    private static final int NOT_IMAGE = 5;
    private static final int FIX_IMAGE = 6;

    private OnItemOnClickLisener onItemOnClickLisener;
    private Context context;

    public ProvertyAlleviationAdapter(Context context) {
        super(context, new ViewType());
        setOnMultiItemBindView(this);
        this.context = context;
    }


    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, final ArticleListEntity.DataBeanX.DataBean bean, int viewType, final int position) {

        // Counts below are concatenated onto "" so they reach setText as Strings, not as int
        // resource ids.
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
        holder.setText(R.id.tv_like_count, "" + bean.getLikeNum());
        holder.setText(R.id.tv_bor_num, "" + bean.getBrowseNum());
        holder.setText(R.id.tv_message_count, "" +bean.getCommentNum());
        // Stays null when file is empty, which hides the nested image list further down.
        // "a.jpg,b.jpg" splits into two names, "a.jpg" becomes a one-element array, and "a.jpg,"
        // gives just ["a.jpg"] because split drops trailing empty strings.
        String[] split = null;
        if (!TextUtils.isEmpty(bean.getFile())) {
            if (bean.getFile().contains(",")) {
                split = bean.getFile().split(",");
            } else {
                split = new String[]{bean.getFile()};
            }
        }
        switch (viewType) {
            case ONE_PAGE:
                holder.setViewHeight(R.id.ll_parent, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                holder.setViewSize(R.id.item_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                // A file value of only "," splits into an empty array, so the length check is
                // needed before reading split[0].
                if (split != null && split.length > 0) {
                    holder.setImageView(R.id.item_image, Api.SERVICE_IP + split[0]);
                }
                break;
            case TWO_PAGE:
            case NOT_IMAGE:
            case FIX_IMAGE:
                QyRecyclerView recyclerView = (QyRecyclerView) holder.getView(R.id.recycler);
                if (split == null) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new child adapter is built on each bind, so a recycled row never keeps the
                    // previous entry's images.
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, R.layout.community_headline_child_item_layout);
                    adapter.setItemBindViewHolder(new OnItemBindView() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, Object data, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            // Each child item is a relative path that is appended to the server
                            // address.
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + (String) data);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemOnClickLisener != null) {
                                        // A nested image tap reports the parent row's position and
                                        // bean, the same as a row tap.
                                        onItemOnClickLisener.OnItemClick(position, bean);
                                    }
                                }
                            });
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    adapter.setData(Arrays.asList(split));
                }
                break;

            case THREE_PAGE:
                holder.setViewHeight(R.id.re_content, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));
                // The cover comes from the bean's img field, not from the file list, so split is
                // unused for this type.
                holder.setImageView(R.id.video_cove, Api.SERVICE_IP + bean.getImg());
                break;

            case FOUR_PAGE:

                // Same nested list as the case above, but each child image is sized with a
                // different set of arguments to the holder's sizing call.
                QyRecyclerView recyclerView1 = (QyRecyclerView) holder.getView(R.id.recycler);
                if (split == null) {
                    recyclerView1.setVisibility(View.GONE);
                } else {
                    recyclerView1.setVisibility(View.VISIBLE);
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(context, R.layout.community_headline_child_item_layout);
                    adapter.setItemBindViewHolder(new OnItemBindView() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, Object data, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(36), 2, DisplayUtil.dip2px(166), DisplayUtil.dip2px(124));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP + (String) data);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemOnClickLisener != null) {
                                        onItemOnClickLisener.OnItemClick(position, bean);
                                    }
                                }
                            });
                        }
                    });
                    recyclerView1.setAdapter(adapter);
                    adapter.setData(Arrays.asList(split));
                }
                break;
            default:
                break;
        }

        // Set after the switch so that every view type, including unmatched ones, still reports
        // row taps.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickLisener != null) {
                    onItemOnClickLisener.OnItemClick(position, bean);
                }
            }
        });
    }

    private static class ViewType implements OnItemViewTypeLayout<ArticleListEntity.DataBeanX.DataBean> {

        /**
         * Maps fileType to {view-type id, layout} through an intermediate flag, so the flag
         * numbers do not follow the id order. For example "twoImg" gives flag 3 and then FOUR_PAGE
         * with community_headline_item_four, while "threeImg" gives flag 1 and then TWO_PAGE.
         */
        @Override
        public int[] setItemViewType(ArticleListEntity.DataBeanX.DataBean bean, int position) {
            int[] ty = new int[2];
            String type = bean.getFileType();
            int flag = -1;
            switch (type) {
                case "oneImg":
                    flag = 0;
                    break;
                case "twoImg":
                    flag = 3;
                    break;
                case "threeImg":
                    flag = 1;
                    break;
                case "sexImg":
                    flag = 5;
                    break;
                case "video":
                    flag = 2;
                    break;
                case "noMedia":
                    flag = 4;
                    break;
            }

            switch (flag) {
                case 0:
                    ty[0] = ONE_PAGE;
                    ty[1] = R.layout.community_headline_item_one;
                    break;

                case 1:
                    ty[0] = TWO_PAGE;
                    ty[1] = R.layout.community_headline_item_two;
                    break;

                case 2:
                    ty[0] = THREE_PAGE;
                    ty[1] = R.layout.community_headline_item_three;
                    break;

                case 3:
                    ty[0] = FOUR_PAGE;
                    ty[1] = R.layout.community_headline_item_four;
                    break;

                // "noMedia" uses a layout that has the nested list, and the list is hidden at bind
                // time when the entry has no files.
                case 4:
                    ty[0] = NOT_IMAGE;
                    ty[1] = R.layout.community_headline_item_two;
                    break;
                case 5:
                    ty[0] = FIX_IMAGE;
                    ty[1] = R.layout.community_headline_item_two;
                    break;
                default:

                    break;
            }
            return ty;
        }
    }

    public void setOnItemOnClickLisener(OnItemOnClickLisener onItemOnClickLisener) {
        this.onItemOnClickLisener = onItemOnClickLisener;
    }

    /**
     * Row and image taps both go to this one callback, which receives the position captured when
     * the row was bound.
     */
    public interface OnItemOnClickLisener {
        void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean bean);
    }

}
