/*
 * Binds community headline article rows, picking one of six view types from each item's file type
 * and showing its media as a single image, a video cover or a nested image grid. The nested
 * ViewType supplies the view type and layout. setMultiItemBindViewHolder fills the shared text and
 * counters, splits the comma-separated file field once, and hands the pieces to whichever branch
 * the view type selects. Several view types share one layout and one branch. Row clicks and nested
 * image clicks go to the same listener with the parent position and bean.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.ArticleListEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.Arrays;

public class CommunityHeadLineAdapter extends BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<ArticleListEntity.DataBeanX.DataBean> {


    /**
     * View-type numbers shared by ViewType and the bind switch. NOT_IMAGE and FIX_IMAGE bind
     * exactly like TWO_PAGE and use the same layout; they differ only in the number handed to the
     * base adapter.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    private static final int FOUR_PAGE = 4;
    private static final int NOT_IMAGE =5;
    private static final int FIX_IMAGE =6;
    /**
     * Used to create the nested image adapters during binding.
     */
    private Context context;

    public CommunityHeadLineAdapter(Context context) {
        super(context, new ViewType());
        setOnMultiItemBindView(this);
        this.context=context;
    }

    private OnItemOnClickLisener onItemOnClickLisener;

    public void setOnItemOnClickLisener(OnItemOnClickLisener onItemOnClickLisener) {
        this.onItemOnClickLisener = onItemOnClickLisener;
    }

    /**
     * Called for every bound or recycled row: the shared fields are set first, then the media for
     * the view type, then the row click.
     */
    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, final ArticleListEntity.DataBeanX.DataBean bean, int viewType, final int position) {

        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_time,GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
        holder.setText(R.id.tv_like_count,bean.getLikeNum()+"");
        holder.setText(R.id.tv_bor_num,bean.getBrowseNum()+"");
        holder.setText(R.id.tv_message_count,bean.getCommentNum()+"");

        // Splits the file field into image paths. Null or empty gives null, "a.jpg,b.jpg" gives
        // two entries, and "a.jpg" gives one. String.split drops trailing empty pieces, so
        // "a.jpg," also gives one entry.
        String[] strings=null;
        if (!TextUtils.isEmpty(bean.getFile())){
            if (bean.getFile().contains(",")){
                strings= bean.getFile().split(",");
            }else {
                strings=new String[]{bean.getFile()};
            }
        }
        switch (viewType) {
            case ONE_PAGE:
                // Single-image rows size the parent and the image with the same arguments the grid
                // cells use.
                holder.setViewHeight(R.id.ll_parent, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                holder.setViewSize(R.id.item_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                // A single-image row shows only the first entry and ignores the rest. With no
                // entry, the image is cleared.
                if (strings!=null&&strings.length>0){
                    holder.setImageView(R.id.item_image, Api.SERVICE_IP+strings[0]);
                } else {
                    ((ImageView) holder.getView(R.id.item_image)).setImageDrawable(null);
                }
                break;
            // An item typed "noMedia", "sexImg" or an unknown string lands here too. If its file
            // field is non-empty, its images are shown in the grid; only a null or empty field
            // hides the grid.
            case NOT_IMAGE:
            case FIX_IMAGE:
            case TWO_PAGE:
                final QyRecyclerView qyRecyclerView = (QyRecyclerView) holder.getView(R.id.recycler);
                if (strings == null) {
                    qyRecyclerView.setVisibility(View.GONE);
                } else {
                    qyRecyclerView.setVisibility(View.VISIBLE);
                    // A new child adapter per bind replaces the old one, so recycled rows never
                    // keep another article's images. The binder is attached before setAdapter and
                    // setData, so it is already set when the data arrives.
                    BaseRecyclerViewAdapter<String> stringBaseRecyclerViewAdapter = new BaseRecyclerViewAdapter<>(context, R.layout.community_headline_child_item_layout);
                    stringBaseRecyclerViewAdapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, String item, int childPosition) {

                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(48), 3, DisplayUtil.dip2px(107), DisplayUtil.dip2px(80));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP+item);
                            // Image taps report the article's position and bean rather than
                            // childPosition, acting as a row tap.
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemOnClickLisener!=null){
                                        onItemOnClickLisener.OnItemClick(position,bean);
                                    }
                                }
                            });
                        }
                    });
                    qyRecyclerView.setAdapter(stringBaseRecyclerViewAdapter);
                    stringBaseRecyclerViewAdapter.setData(Arrays.asList(strings));
                }
                break;
            case THREE_PAGE:
                // Video rows take their cover from getImg, not from the file field, so strings is
                // not used in this branch.
                holder.setViewHeight(R.id.re_content, DisplayUtil.dip2px(24), 1, DisplayUtil.dip2px(343), DisplayUtil.dip2px(180));

                holder.setImageView(R.id.video_cove, Api.SERVICE_IP+bean.getImg());
                break;
            case FOUR_PAGE:
                // Uses the same nested list id as the grid branch, but its cells get different
                // sizing arguments for the layout chosen for "twoImg".
                QyRecyclerView recyclerView = (QyRecyclerView) holder.getView(R.id.recycler);
                if (strings == null ) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    BaseRecyclerViewAdapter<String> adapter = new BaseRecyclerViewAdapter<>(context, R.layout.community_headline_child_item_layout);
                    adapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder holder, String item, int childPosition) {
                            holder.setViewHeight(R.id.item_child_image, DisplayUtil.dip2px(36), 2, DisplayUtil.dip2px(166), DisplayUtil.dip2px(124));
                            holder.setImageView(R.id.item_child_image, Api.SERVICE_IP+item);
                            holder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onItemOnClickLisener!=null){
                                        onItemOnClickLisener.OnItemClick(position,bean);
                                    }
                                }
                            });
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    adapter.setData(Arrays.asList(strings));
                }
                break;
        }

        // Set on every bind so the callback uses this bind's position and bean. The listener field
        // is read at click time, so the listener may be set after binding.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickLisener!=null){
                    onItemOnClickLisener.OnItemClick(position,bean);
                }
            }
        });
    }

    /**
     * Callback for both row and image taps, always with the parent row's position.
     */
    public interface OnItemOnClickLisener{
        void OnItemClick(int position, ArticleListEntity.DataBeanX.DataBean entity);
    }

    /**
     * Maps file type to {view type, layout}: "oneImg" gives 1, "threeImg" gives 2, "video" gives
     * 3, "twoImg" gives 4, "sexImg" gives 6, and "noMedia" or any other string gives 5. Every
     * non-null string gets a layout, but a null file type still throws NullPointerException in the
     * string switch.
     */
    private static class ViewType implements OnItemViewTypeLayout<ArticleListEntity.DataBeanX.DataBean> {

        @Override
        public int[] setItemViewType(ArticleListEntity.DataBeanX.DataBean item, int position) {
            int[] dataResources = new int[2];

            switch (item.getFileType()) {
                case "oneImg":
                    //单图
                    dataResources[0] = ONE_PAGE;
                    dataResources[1] = R.layout.community_headline_item_one;

                    break;
                case "threeImg":
                    //多图
                    dataResources[0] = TWO_PAGE;
                    dataResources[1] = R.layout.community_headline_item_two;
                    break;
                case "video":
                    //视频
                    dataResources[0] = THREE_PAGE;
                    dataResources[1] = R.layout.community_headline_item_three;
                    break;
                case "twoImg":
                    dataResources[0] = FOUR_PAGE;
                    dataResources[1] = R.layout.community_headline_item_four;
                    break;
                case "noMedia":
                    //不显示图片
                    dataResources[0] = NOT_IMAGE;
                    dataResources[1] = R.layout.community_headline_item_two;
                    break;
                case "sexImg":
                    dataResources[0] = FIX_IMAGE;
                    dataResources[1] = R.layout.community_headline_item_two;
                    break;
                default:
                    dataResources[0] = NOT_IMAGE;
                    dataResources[1] = R.layout.community_headline_item_two;
                    break;
            }
            return dataResources;
        }
    }

}
