/*
 * Drives a grid of picked images in a QyRecyclerView, with an optional add tile kept at the end of
 * the list as the sentinel string "qy_camera". Tiles are sized once the recycler view is first
 * laid out, using its width split across its row count. Tapping the add tile opens the multi-photo
 * picker with the remaining free slots. Picked paths come back through success, which inserts them
 * before the add tile and drops that tile when the limit is reached. Deleting a tile removes it
 * from both lists, restores the add tile and reports to the delete listener, while tapping an
 * image opens ShowImageActivity over all images.
 */
package com.lorleria.qybaseutil.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.CallbackLisener;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.ImageSelectUtil;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds two item types, as chosen by ViewType: type 1 for the add tile and type 2 for an image.
 * datas is the full displayed list including the sentinel, and selectDatas holds only the local
 * paths the user added.
 */
public class ImageSelectAdapter extends BaseRecyclerViewAdapter<String> implements BaseRecyclerViewAdapter.OnMultiItemBindView<String>, CallbackLisener {
    private static final int ADD_IAMG_VIEW_TYPE = 1;
    private static final int SHOW_IMAG_VIEW_TYPE = 2;
    /**
     * Width of one tile in pixels; it stays 0 until the first layout pass with a positive height
     * sets it.
     */
    private int rowWidth;
    private int rowCount;
    private boolean isCircle;
    private int radius;
    /**
     * Tile height as a multiple of rowWidth; 1 gives square tiles.
     */
    private float ratioHeight = 1f;
    private Context context;
    private boolean isShowDeleteButton = true;
    private boolean isShowAddImagButton = true;
    private boolean isStatusTextColorBlack;
    private int addImagDrawble;
    private int deleteImagDrawble;
    /**
     * Most images the grid holds, not counting the add tile.
     */
    private int maxCount;
    private List<String> datas;
    private List<String> selectDatas;
    private QyRecyclerView recyclerView;
    private OnDeleteLisener onDeleteLisener;
    private OnEventLisener onEventLisener;
    private int margin;
    private boolean isShowImag = true;

    public ImageSelectAdapter(Context context, final QyRecyclerView recyclerView, int maxCount, boolean isStatusTextColorBlack) {
        super(context, new ImageSelectAdapter.ViewType());
        this.context = context;
        setOnMultiItemBindView(this);
        this.maxCount = maxCount;
        this.recyclerView = recyclerView;
        // rowCount is read only here, so later changes on the recycler view do not resize tiles;
        // it must be nonzero for the width division in the layout listener.
        rowCount = recyclerView.getRowCount();
        addImagDrawble = R.drawable.default_add_image;
        deleteImagDrawble = R.drawable.default_delete_image;
        margin = DisplayUtil.dip2px(5);
        isCircle = false;
        ratioHeight = 1f;
        radius = 0;
        this.isStatusTextColorBlack = isStatusTextColorBlack;
        // A minimum height of one pixel keeps the measured height above zero so the check in the
        // layout listener below can pass.
        recyclerView.setMinimumHeight(1);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once: after the first pass with a positive height it computes the tile
                // width, rebinds every tile with it and unregisters itself; a 1080px wide view
                // with rowCount 4 gives 270px tiles.
                if(recyclerView.getMeasuredHeight() > 0) {
                    rowWidth = recyclerView.getMeasuredWidth() / rowCount;
                    notifyDataSetChanged();
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        if (datas == null) {
            datas = new ArrayList<String>();
            if (isShowAddImagButton) {
                // The add tile starts as the only entry, since isShowAddImagButton still holds its
                // default true before any setter can run.
                datas.add("qy_camera");
            }
        } else {
            datas.clear();
            if (isShowAddImagButton) {
                datas.add("qy_camera");
            }
        }
        if (selectDatas == null) {
            selectDatas = new ArrayList<String>();
        } else {
            selectDatas.clear();
        }
        setData(datas);

    }
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }
    /**
     * Zero or negative ids are ignored, so passing 0 keeps the default drawable for that button.
     */
    public void setButtonDrable(int addImagDrawble, int deleteImagDrawble) {
        if (addImagDrawble > 0) {
            this.addImagDrawble = addImagDrawble;
        }
        if (deleteImagDrawble > 0) {
            this.deleteImagDrawble = deleteImagDrawble;
        }
    }

    public void setShowImag(boolean showImag) {
        isShowImag = showImag;
    }

    public void setMargin(int margin) {
        // Taken in dp and stored as pixels, then used as padding on every side of each tile.
        this.margin = DisplayUtil.dip2px(margin);
    }

    /**
     * Non-positive ratios are ignored and the previous ratio stays.
     */
    public void setItemHeight(float ratio) {
        if (ratio > 0) {
            ratioHeight = ratio;
        }
    }

    public void setShowAddButton(boolean isShowButton) {
        this.isShowAddImagButton = isShowButton;
        // Only the off case touches the list: the add tile is removed at once, while turning the
        // button back on adds it only at the next setDatas or deletion.
        if (!isShowAddImagButton) {
            if (datas.size() > 0 && datas.contains("qy_camera")) {
                datas.remove("qy_camera");
                notifyDataSetChanged();
            }
        }
    }
    public void setDatas(List<String> selectDatas, boolean isReset) {
        datas.clear();
        this.selectDatas.clear();
        datas.addAll(selectDatas);
        if(isShowAddImagButton && selectDatas.size() < maxCount) {
            datas.add("qy_camera");
        }
        super.setData(datas);
        if (isReset) {
            for (String data : selectDatas) {
                if (data.contains("http://") || data.contains("https://")) {
                    continue;
                }
                this.selectDatas.add(data);
            }
        }
    }
    public List<String> getDatas() {
        return datas;
    }
    public List<String> getSelectDatas() {
        return selectDatas;
    }

    @Override
    public void setMultiItemBindViewHolder(BaseViewHolder holder, final String bean, int type , final int position) {
        switch (type) {
            case SHOW_IMAG_VIEW_TYPE:
                RelativeLayout re_item_show_imag_parent = holder.getView(R.id.re_item_show_imag_parent);
                re_item_show_imag_parent.getLayoutParams().width = rowWidth;
                re_item_show_imag_parent.getLayoutParams().height = (int)(rowWidth * ratioHeight);
                re_item_show_imag_parent.setPadding(margin, margin, margin, margin);
                ImageView item_im_delete = holder.getView(R.id.item_im_delete);
                RelativeLayout re_item_delete = holder.getView(R.id.re_item_delete);
                ImageView item_im_show = holder.getView(R.id.item_im_show);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_im_show.getLayoutParams();
                // With the delete control shown, the image is inset 10dp from the top and right
                // edges; otherwise it fills the tile.
                if (isShowDeleteButton) {
                    item_im_delete.setImageResource(deleteImagDrawble);
                    re_item_delete.setVisibility(View.VISIBLE);
                    layoutParams.topMargin = DisplayUtil.dip2px(10);
                    layoutParams.rightMargin = DisplayUtil.dip2px(10);
                } else {
                    layoutParams.topMargin = 0;
                    layoutParams.rightMargin = 0;
                    re_item_delete.setVisibility(View.GONE);
                }
                QyImageView qy_item_im_show = (QyImageView) item_im_show;
                // Circle shape takes precedence, and the corner radius applies only when the tile
                // is not circular.
                if (isCircle) {
                    qy_item_im_show.setCircleShape(true);
                } else {
                    qy_item_im_show.setCircleShape(false);
                    qy_item_im_show.setRadius(radius);
                }
                holder.setImageView(R.id.item_im_show, bean, R.drawable.default_ic_stub, R.drawable.default_ic_error);

                holder.setOnClickLisener(R.id.re_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDeleteLisener != null) {
                            if (bean.indexOf("http://") == 0 || bean.indexOf("https://") == 0) {
                                onDeleteLisener.deleteNetWorkPath(bean);
                            } else {
                                onDeleteLisener.deleteLocalPath(bean);
                            }

                        }
                        // selectDatas holds only local paths, so only those are removed from it.
                        if (bean.indexOf("http://") < 0 && bean.indexOf("https://") < 0) {
                            selectDatas.remove(bean);
                        }
                        datas.remove(bean);
                        // Deleting from a full grid frees a slot, so the add tile is appended
                        // again if the button is enabled.
                        if (isShowAddImagButton && !datas.contains("qy_camera")) {
                            datas.add("qy_camera");
                        }

                        setData(datas);
                        // No entry left, or only the add tile, means no image remains.
                        if (onDeleteLisener != null && (datas.isEmpty() || (datas.size() == 1 && datas.contains("qy_camera")))) {
                            onDeleteLisener.deleteEnd();
                        }
                    }
                });
                holder.setOnClickLisener(R.id.item_im_show, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener runs before the viewer opens, and it still runs when
                        // isShowImag is false.
                        if (onEventLisener != null) {
                            onEventLisener.OnClick(bean, position);
                        }
                        if (isShowImag) {
                            Bundle bundle = new Bundle();
                            // The viewer receives a copy without the sentinel; since the add tile
                            // is last, position still indexes the same image in that copy.
                            if (datas.contains("qy_camera")) {
                                ArrayList<String> strings = new ArrayList<>();
                                strings.addAll(datas);
                                strings.remove("qy_camera");
                                bundle.putStringArrayList("resList", strings);
                            } else {
                                // Without the add tile, datas is passed as it is; it is the
                                // ArrayList made in the constructor and never reassigned, so the
                                // cast holds.
                                ArrayList<String> strings = (ArrayList<String>) datas;
                                bundle.putStringArrayList("resList", strings);
                            }
                            bundle.putInt("position", position);
                            bundle.putBoolean("isBlack", isStatusTextColorBlack);
                            Intent intent = new Intent(context, ShowImageActivity.class);
                            intent.putExtras(bundle);
                            // context must be an Activity, both for this cast and for the scene
                            // transition.
                            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());

                        }
                    }
                });
                break;
            case ADD_IAMG_VIEW_TYPE :
                RelativeLayout re_item_add_parent = holder.getView(R.id.re_item_add_parent);
                re_item_add_parent.getLayoutParams().width = rowWidth;
                re_item_add_parent.getLayoutParams().height = (int)(rowWidth * ratioHeight);
                re_item_add_parent.setPadding(margin, margin, margin, margin);
                holder.setImageView(R.id.item_im_add, addImagDrawble);
                ImageView item_im_add = holder.getView(R.id.item_im_add);
                re_item_add_parent.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams addlayoutParams = (RelativeLayout.LayoutParams) item_im_add.getLayoutParams();
                // The add tile follows the same inset rule as image tiles, so both kinds line up
                // in the grid.
                if (isShowDeleteButton) {
                    addlayoutParams.topMargin = DisplayUtil.dip2px(10);
                    addlayoutParams.rightMargin = DisplayUtil.dip2px(10);
                } else {
                    addlayoutParams.topMargin = 0;
                    addlayoutParams.rightMargin = 0;
                }
                holder.setOnClickLisener(R.id.item_im_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Free slots are maxCount minus the entries other than the add tile:
                        // maxCount 9 with three images plus the tile gives 9 - 4 + 1 = 6. Results
                        // come back through success or error on this adapter.
                        ImageSelectUtil.openMultiplePhoto((Activity) context, maxCount - datas.size()+1, true, ImageSelectAdapter.this);

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void success(List<MediaInfoEntity> list) {
        // A null or empty result leaves the grid unchanged.
        if (list != null && list.size() > 0) {
            String path;
            for (int i = 0; i < list.size(); i++) {
                path = list.get(i).getPath();
                // Inserts just before the add tile when present, which keeps it at the end.
                if (datas.contains("qy_camera")) {
                    datas.add(datas.size()-1, path);
                } else {
                    datas.add(path);
                }
                // The tile is removed once maxCount images plus the tile are present; with
                // maxCount 3, the third path makes the size 4 and drops it.
                if (datas.size() == maxCount + 1) {
                    datas.remove("qy_camera");
                }
                // Every picked path also joins selectDatas.
                selectDatas.add(path);
            }
            // Refreshes once after the whole batch rather than once per path.
            super.setData(datas);
        }
    }

    /**
     * An error from the picker changes nothing.
     */
    @Override
    public void error() {

    }
    /**
     * Returns a pair of view type and layout id; types 1 and 2 match ADD_IAMG_VIEW_TYPE and
     * SHOW_IMAG_VIEW_TYPE, and every entry other than the sentinel, an empty string included, gets
     * the image layout.
     */
    public static class ViewType implements BaseRecyclerViewAdapter.OnItemViewTypeLayout<String> {
        @Override
        public int[] setItemViewType(String data, int position) {
            int[] is = new int[2];
            if(!TextUtils.isEmpty(data) && data.equals("qy_camera")) {
                is[0] = 1;
                is[1] = R.layout.item_image_add_recycler_layout;
            } else {
                is[0] = 2;
                is[1] = R.layout.item_imag_select_recycler_layout;
            }
            return is;
        }
    }

    public interface OnDeleteLisener{
        /**
         * 删除本地图片回调
         */
        void deleteLocalPath(String path);
        /**
         * 删除网络图片回调
         */
        void deleteNetWorkPath(String path);
        /**
         * 删除完成回调
         */
        void deleteEnd();
    }
    public void setOnDeleteLisener(OnDeleteLisener onDeleteLisener) {
        this.onDeleteLisener = onDeleteLisener;
    }
    public interface OnEventLisener{
        /**
         * item点击回调
         */
        void OnClick(String path, int position);

    }
    public void setOnEventLisener(OnEventLisener onEventLisener) {
        this.onEventLisener = onEventLisener;
    }
    public void addImage() {
        // Counts free slots whether or not the add tile is present: maxCount 9 with nine images
        // and no tile gives 0 and returns, while five images plus the tile gives 9 - 6 + 1 = 4.
        int freeCount = maxCount - datas.size() + (datas.contains("qy_camera") ? 1 : 0);
        if (freeCount <= 0) {
            return;
        }
        ImageSelectUtil.openMultiplePhoto((Activity) context, freeCount, true, ImageSelectAdapter.this);
    }

    /**
     * 设置是否显示删除按钮
     * @param showDeleteButton
     */
    public void setIsShowDeleteButton(boolean showDeleteButton) {
        // Read at bind time, so tiles that are already bound change only after they are rebound.
        this.isShowDeleteButton = showDeleteButton;
    }
}
