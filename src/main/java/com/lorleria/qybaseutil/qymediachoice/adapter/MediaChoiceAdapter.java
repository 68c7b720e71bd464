/*
 * Binds a grid of media picker cells: a camera/button cell and content cells for images, videos
 * and music, all sized as squares that fill the screen width. QyViewType maps each entity to a
 * view-type code and layout, and setMultiItemBindViewHolder fills the matching cell by that code.
 * Clicks go to a QyOnClickLisener set by the caller, for opening the camera, previewing or
 * checking an item, with the checked state read from the cell. modifyCheckStatus lets the caller
 * write back a new check state and rebinds only that cell.
 */
package com.lorleria.qybaseutil.qymediachoice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.QyOnClickLisener;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.FileSizeUtil;
import com.lorleria.qybaseutil.util.ScreenUtil;
import com.lorleria.qybaseutil.util.TimeFormatUtil;

public class MediaChoiceAdapter extends BaseRecyclerViewAdapter<MediaChoiceEntity> implements BaseRecyclerViewAdapter.OnMultiItemBindView<MediaChoiceEntity> {
    /**
     * These codes must equal those in QyViewType, which produces the viewType values switched on
     * in setMultiItemBindViewHolder.
     */
    private final int CAMERA_VIEW = 10;
    private final int CONTENT_VIEW = 20;
    private int screenWidth;
    /**
     * Gap between cells, turned to pixels through DisplayUtil.dip2px. Space for count + 1 gaps is
     * reserved, one on each side of every column.
     */
    private int margin = 4;
    private int itemWidth;
    private QyOnClickLisener onClickLisener;

    public MediaChoiceAdapter(Context context, int columnCount) {
        super(context, new QyViewType());
        // A non-positive column count falls back to two columns, which also keeps the division
        // below from being by zero.
        if (columnCount <= 0)
            columnCount = 2;
        setOnMultiItemBindView(this);
        screenWidth = ScreenUtil.getScreenSize(context)[0];
        int columnItemMargin = margin * (columnCount + 1);
        // Worked example: three columns reserve 4 * 4 = 16 for gaps. If the screen is 1080 px wide
        // and dip2px gives 48, each cell is (1080 - 48) / 3 = 344 px. Integer division drops any
        // remainder.
        itemWidth = (screenWidth - DisplayUtil.dip2px(columnItemMargin)) / columnCount;
    }

    public void setOnClickLisener(QyOnClickLisener onClickLisener) {
        this.onClickLisener = onClickLisener;
    }

    @Override
    public void setMultiItemBindViewHolder(final BaseViewHolder viewHolder, final MediaChoiceEntity bean, int viewType, final int position) {
        RelativeLayout re_item_root = viewHolder.getView(R.id.re_item_root);
        // Width and height are both itemWidth, so every cell is square, whichever layout it uses.
        re_item_root.getLayoutParams().width = itemWidth;
        re_item_root.getLayoutParams().height = itemWidth;
        switch (viewType) {
            case CAMERA_VIEW:
                // The camera cell's icon follows the globally configured media type, not the
                // entity.
                switch (QyMediaChoiceConfig.getInstance().getMediaType()) {
                    case ALL:
                        viewHolder.setImageView(R.id.im_item_camera, R.drawable.select_all_icon);
                        break;
                    case IMAGE:
                        viewHolder.setImageView(R.id.im_item_camera, R.drawable.camera_icon);
                        break;
                    case VIDEO:
                        viewHolder.setImageView(R.id.im_item_camera, R.drawable.select_video_icon);
                        break;
                    case MUSIC:
                        viewHolder.setImageView(R.id.im_item_camera, R.drawable.select_music_icon);
                        break;
                    default:
                        break;
                }
                viewHolder.setOnClickLisener(R.id.im_item_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickLisener != null) {
                            onClickLisener.openCamera();
                        }
                    }
                });
                break;
            case CONTENT_VIEW:
                final CheckedTextView ct_item_check = viewHolder.getView(R.id.ct_item_check);
                ct_item_check.setChecked(bean.isCheck());
                viewHolder.setText(R.id.tv_item_size, FileSizeUtil.FormetFileSize(bean.getSize()));
                MediaType mediaType = bean.getMediaType();
                switch (mediaType) {
                    case IMAGE:
                        viewHolder.setImageView(R.id.im_item_content, bean.getPath(), R.drawable.item_image_defult, R.drawable.item_image_defult);
                        viewHolder.setVisibility(R.id.re_view_duration, View.GONE);
                        break;
                    case VIDEO:
                        viewHolder.setImageView(R.id.im_item_content, bean.getPath(), R.drawable.item_video_defult, R.drawable.item_video_defult);
                        viewHolder.setVisibility(R.id.re_view_duration, View.VISIBLE);
                        viewHolder.setImageView(R.id.item_view_type, R.drawable.item_video_icon);
                        // Duration is divided by 1000 before formatting, e.g. 65000 becomes 65. A
                        // zero or negative duration sets an empty label instead.
                        if (bean.getDuration() > 0)
                            viewHolder.setText(R.id.tv_duration, TimeFormatUtil.formatPlayTime(bean.getDuration() / 1000));
                        else
                            viewHolder.setText(R.id.tv_duration, "");
                        break;
                    case MUSIC:
                        // Music cells show a fixed placeholder drawable instead of loading from
                        // the file path.
                        viewHolder.setImageView(R.id.im_item_content, R.drawable.item_music_defult);
                        viewHolder.setVisibility(R.id.re_view_duration, View.VISIBLE);
                        viewHolder.setImageView(R.id.item_view_type, R.drawable.item_music_icon);
                        if (bean.getDuration() > 0)
                            viewHolder.setText(R.id.tv_duration, TimeFormatUtil.formatPlayTime(bean.getDuration() / 1000));
                        else
                            viewHolder.setText(R.id.tv_duration, "");
                        break;
                    default:
                        break;
                }
                // Tapping the cell previews it when the config enables preview, otherwise it
                // reports a check like the check area. Both pass the state the check box shows
                // now, not a new one, leaving the listener to decide what to change.
                viewHolder.setOnClickLisener(R.id.re_item_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (QyMediaChoiceConfig.getInstance().isPreview()) {
                            if (onClickLisener != null)
                                onClickLisener.itemPreViewClick(viewHolder.getItemView(), ct_item_check.isChecked(), bean, position);
                        } else {
                            if (onClickLisener != null)
                                onClickLisener.itemCheck(ct_item_check.isChecked(), bean, position);
                        }
                    }
                });
                // The check area always reports through itemCheck, even in preview mode.
                viewHolder.setOnClickLisener(R.id.re_item_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickLisener != null)
                            onClickLisener.itemCheck(ct_item_check.isChecked(), bean, position);
                    }
                });
                break;
        }
    }

    /**
     * 修改选择的item
     *
     * @param position
     * @param isSelect
     */
    public void modifyCheckStatus(int position, boolean isSelect) {
        // Positions outside the data are ignored. notifyItemChanged rebinds just that cell so its
        // check box shows the new value.
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setCheck(isSelect);
            notifyItemChanged(position);
        }
    }

    /**
     * Chooses the cell kind from the entity's view type string: "button" gives the camera cell,
     * and any other value gives the content cell.
     */
    public static class QyViewType implements OnItemViewTypeLayout<MediaChoiceEntity> {
        private static final int CAMERA_VIEW = 10;
        private static final int CONTENT_VIEW = 20;

        @Override
        public int[] setItemViewType(MediaChoiceEntity bean, int position) {
            // Index 0 holds the view-type code, and index 1 holds the layout resource to inflate
            // for it.
            int[] layout = new int[2];
            String viewType = bean.getViewType();
            // getViewType must not be null, since switching on a null String throws
            // NullPointerException.
            switch (viewType) {
                case "button":
                    layout[0] = CAMERA_VIEW;
                    layout[1] = R.layout.item_camera_layout;
                    break;
                default:
                    layout[0] = CONTENT_VIEW;
                    layout[1] = R.layout.item_content_layout;
                    break;
            }
            return layout;
        }
    }
}
