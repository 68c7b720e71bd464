/*
 * Binds community article rows of several layouts in a RecyclerView. The nested ViewType maps each
 * article's file type string to a pair of a type code and a layout. setMultiItemBindViewHolder
 * switches on that code to fill the matching views: a single image, a nested list of images, or a
 * video cover. Image paths come from the comma-separated file field, each prefixed with
 * Api.SERVICE_IP. A tap on a row or on a nested image goes to one registered listener, with the
 * row position and its article.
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

public class HelpCareAgedAdapter extends BaseRecyclerViewAdapter<ArticleListEntity.DataBeanX.DataBean> implements BaseRecyclerViewAdapter.OnMultiItemBindView<ArticleListEntity.DataBeanX.DataBean> {

    /**
     * Receives row and image taps. It may stay null, in which case taps are ignored.
     */
    private OnItemOnClickLisener onItemOnClickLisener;
    private Context context;
    /**
     * Type codes that ViewType puts in the first slot of its result and that the bind method
     * switches on. NOT_IMAGE and FIX_IMAGE bind exactly like TWO_PAGE.
     */
    private static final int ONE_PAGE = 1;
    private static final int TWO_PAGE = 2;
    private static final int THREE_PAGE = 3;
    private static final int FOUR_PAGE = 4;
    private static final int NOT_IMAGE = 5;
    private static final int FIX_IMAGE = 6;

    /**
     * ViewType picks each row's type and layout. Registering this object as the multi-item binder
     * sends every row through setMultiItemBindViewHolder.
     */
    public HelpCareAgedAdapter(Context context) {
        super(context, new ViewType());
        setOnMultiItemBindView(this);
        this.context = context;
    }


    public void setOnItemOnClickLisener(OnItemOnClickLisener lisener){
        this.onItemOnClickLisener = lisener;
    }

    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, ArticleListEntity.DataBeanX.DataBean bean, int type, int position) {
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
        // Counts become text by appending an empty string, so a like count of 7 shows as "7".
        holder.setText(R.id.tv_like_count,bean.getLikeNum()+"");
        holder.setText(R.id.tv_bor_num,bean.getBrowseNum()+"");
        holder.setText(R.id.tv_message_count,bean.getCommentNum()+"");
        // images stays null when the file field is null or empty. Otherwise "a.jpg,b.jpg" becomes
        // two paths, and "a.jpg" becomes a one-element array.
        String [] images = null;
        if(!TextUtils.isEmpty(bean.getFile())){
            if(bean.getFile().contains(",")){
                images = bean.getFile().split(",");
            }else{
                images = new String[]{bean.getFile()};
            }
        }
        switch (type){
            case ONE_PAGE:
                // The same four sizing arguments are applied to the row container and to its
                // image. They match the ones used for nested images in the TWO_PAGE case.
                holder.setViewHeight(R.id.ll_parent, DisplayUtil.dip2px(48),3,DisplayUtil.dip2px(107),DisplayUtil.dip2px(80));
                holder.setViewSize(R.id.item_image,DisplayUtil.dip2px(48),3,DisplayUtil.dip2px(107),DisplayUtil.dip2px(80));
                // Only the first image is shown in this layout. With no images, the image is
                // cleared.
                if(images!=null && images.length>0){
                    holder.setImageView(R.id.item_image, Api.SERVICE_IP+images[0]);
                }else{
                    ((ImageView) holder.getView(R.id.item_image)).setImageDrawable(null);
                }
                break;
            // These three codes share one layout and bind the same nested image list. When the
            // article has no file paths, the list is hidden.
            case NOT_IMAGE:
            case FIX_IMAGE:
            case TWO_PAGE:
                QyRecyclerView QyRecycler = holder.getView(R.id.recycler);
                if(images==null){
                    QyRecycler.setVisibility(View.GONE);
                }else{
                    QyRecycler.setVisibility(View.VISIBLE);
                    // A new child adapter is built on each bind and set on the list, replacing
                    // whatever adapter a recycled row held.
                    BaseRecyclerViewAdapter childAdapter = new BaseRecyclerViewAdapter<String>(context,R.layout.community_headline_child_item_layout);
                    childAdapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder childHolder, String image, int childPosition) {
                            childHolder.setViewHeight(R.id.item_child_image,DisplayUtil.dip2px(48),3,DisplayUtil.dip2px(107),DisplayUtil.dip2px(80));
                            childHolder.setImageView(R.id.item_child_image,Api.SERVICE_IP+image);
                            childHolder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A tap on a nested image reports the outer row's position and
                                    // article, the same as a tap on the row itself.
                                    if(onItemOnClickLisener!=null)
                                        onItemOnClickLisener.OnItemClick(position,bean);
                                }
                            });
                        }
                    });
                    QyRecycler.setAdapter(childAdapter);
                    // Arrays.asList wraps the array as a fixed-size list, and one child item is
                    // created per path.
                    childAdapter.setData(Arrays.asList(images));
                }
                break;
            case THREE_PAGE:
                holder.setViewHeight(R.id.re_content, DisplayUtil.dip2px(24),1,DisplayUtil.dip2px(343),DisplayUtil.dip2px(180));
                // The video layout shows a cover from the article's img field, not from the file
                // list.
                holder.setImageView(R.id.video_cove,Api.SERVICE_IP+bean.getImg());
                break;
            case FOUR_PAGE:
                // Same nested list as the TWO_PAGE case, but each child image gets other sizing
                // arguments: dip2px of 36, 166 and 124 with 2, instead of dip2px of 48, 107 and 80
                // with 3.
                QyRecyclerView qyRecycler = holder.getView(R.id.recycler);
                if(images==null){
                    qyRecycler.setVisibility(View.GONE);
                }else{
                    qyRecycler.setVisibility(View.VISIBLE);
                    BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<String>(context,R.layout.community_headline_child_item_layout);
                    adapter.setItemBindViewHolder(new OnItemBindView<String>() {
                        @Override
                        public void setItemBindViewHolder(BaseViewHolder childHolder, String image, int childPosition) {
                            childHolder.setViewHeight(R.id.item_child_image,DisplayUtil.dip2px(36),2,DisplayUtil.dip2px(166),DisplayUtil.dip2px(124));
                            childHolder.setImageView(R.id.item_child_image,Api.SERVICE_IP+image);
                            childHolder.setItemOnCliclLisener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(onItemOnClickLisener!=null)
                                        onItemOnClickLisener.OnItemClick(position,bean);
                                }
                            });
                        }
                    });
                    qyRecycler.setAdapter(adapter);
                    adapter.setData(Arrays.asList(images));
                }
                break;
        }

        // Set after the switch so that every row type gets the same row-level tap handling.
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemOnClickLisener!=null)
                    onItemOnClickLisener.OnItemClick(position,bean);
            }
        });
    }

    /**
     * Callback for taps. postion is the adapter position of the row, even when a nested image was
     * tapped.
     */
    public interface OnItemOnClickLisener{
        void OnItemClick(int postion, ArticleListEntity.DataBeanX.DataBean bean);
    }

    /**
     * Returns {type code, layout id} for an article. A null or empty file type counts as "oneImg".
     * "threeImg", "noMedia" and "sexImg" all use the same layout with different codes. Any other
     * value leaves both slots at 0.
     */
    private static class ViewType implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<ArticleListEntity.DataBeanX.DataBean>{


        public int[] setItemViewType(ArticleListEntity.DataBeanX.DataBean bean, int position) {
            int [] ty = new int[2];
            switch (TextUtils.isEmpty(bean.getFileType())?"oneImg":bean.getFileType()){
                case "oneImg":
                    ty[0] = ONE_PAGE;
                    ty[1] = R.layout.community_headline_item_one;
                    break;
                case "threeImg":
                    ty[0] = TWO_PAGE;
                    ty[1] = R.layout.community_headline_item_two;
                    break;
                case "video":
                    ty[0] = THREE_PAGE;
                    ty[1] = R.layout.community_headline_item_three;
                    break;
                case "twoImg":
                    ty[0] = FOUR_PAGE;
                    ty[1] = R.layout.community_headline_item_four;
                    break;
                case "noMedia":
                    ty[0] = NOT_IMAGE;
                    ty[1] = R.layout.community_headline_item_two;
                    break;
                case "sexImg":
                    ty[0] = FIX_IMAGE;
                    ty[1] = R.layout.community_headline_item_two;
                    break;
            }
            return ty;
        }
    }
}
