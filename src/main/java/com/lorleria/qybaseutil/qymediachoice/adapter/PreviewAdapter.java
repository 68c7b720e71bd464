/*
 * Pages through the preview list, showing an image, video or music area per item and holding at
 * most one video and one music player for the selected page. bindView records each bound page view
 * by position in cacheView. When a page is selected, updateSelectStatus tells the listener, stops
 * the previous players and sets up the new page's player from that cached view. A tap on any page
 * toggles play and pause on whichever player is held, and stopPlay drops both before leaving.
 */
package com.lorleria.qybaseutil.qymediachoice.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.PreviewPageSelectLisener;
import com.lorleria.qybaseutil.qymediachoice.view.QyViceoView;
import com.lorleria.qybaseutil.qymediachoice.view.QyVideoView;

import java.util.HashMap;

public class PreviewAdapter extends BasePageViewAdapter<MediaChoiceEntity> implements ViewPager.OnPageChangeListener {
    /**
     * Players for the selected page only. They are null when that page holds no video or music, or
     * after stopPlay.
     */
    private QyVideoView singleVideoView;
    private QyViceoView singleMusicView;
    /**
     * Maps position to page view. It is written in bindView and read in updateSelectStatus, and a
     * later bind for a position replaces the entry.
     */
    private HashMap<Integer, View> cacheView = new HashMap<>();
    private ViewPager vp_content;
    private PreviewPageSelectLisener previewPageSelectLisener;

    public PreviewAdapter(Context context, ViewPager vp_content) {
        super(context, R.layout.item_view_page_preview_layout);
        this.vp_content = vp_content;
    }

    /**
     * Pairs with removePageChangeListener. The adapter gets onPageSelected only after this is
     * called.
     */
    public void addPageChangeListener() {
        vp_content.addOnPageChangeListener(this);
    }

    public void removePageChangeListener() {
        vp_content.removeOnPageChangeListener(this);
    }

    public void setPreviewPageSelectLisener(PreviewPageSelectLisener previewPageSelectLisener) {
        this.previewPageSelectLisener = previewPageSelectLisener;
    }

    @Override
    protected void bindView(ViewHolder holder, final MediaChoiceEntity entity, final int position) {
        // Cached before setup so updateSelectStatus can later find this page's player views.
        cacheView.put(position, holder.getItemView());
        switch (entity.getMediaType()) {
            case IMAGE:
                holder.setVisible(R.id.re_photo_parent, View.VISIBLE);
                holder.setVisible(R.id.re_music_parent, View.GONE);
                holder.setVisible(R.id.re_video_parent, View.GONE);
                // Only images load their content at bind time. Video and music sources are set
                // when the page is selected.
                holder.setImageView(R.id.item_photo, entity.getPath(), R.drawable.item_image_defult);
                break;
            case VIDEO:
                holder.setVisible(R.id.re_photo_parent, View.GONE);
                holder.setVisible(R.id.re_music_parent, View.GONE);
                holder.setVisible(R.id.re_video_parent, View.VISIBLE);
                break;
            case MUSIC:
                holder.setVisible(R.id.re_photo_parent, View.GONE);
                holder.setVisible(R.id.re_music_parent, View.VISIBLE);
                holder.setVisible(R.id.re_video_parent, View.GONE);
                break;
            default:
                break;
        }
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the held player, which belongs to the last selected page, not
                // necessarily the page bound here.
                switch (entity.getMediaType()) {
                    case VIDEO:
                        if (singleVideoView != null) {
                            if (singleVideoView.isPlaying()) {
                                singleVideoView.pause();
                            } else {
                                singleVideoView.start();
                            }
                        }
                        break;
                    case MUSIC:
                        if (singleMusicView != null) {
                            if (singleMusicView.isPlaying()) {
                                singleMusicView.pause();
                            } else {
                                singleMusicView.start();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateSelectStatus(position);
    }

    public void updateSelectStatus(int position) {
        if (previewPageSelectLisener != null) {
            // The listener is told first, with the entity at position. The position must be within
            // the data, or get throws.
            previewPageSelectLisener.onPageSelected(position, getData().get(position));
        }
        // Previous players are stopped and their references cleared before the new page's player
        // is set up, so the old ones are no longer controlled by taps.
        if (singleVideoView != null) {
            singleVideoView.stopPlayback();
            singleVideoView = null;
        }
        if (singleMusicView != null) {
            singleMusicView.stop();
            singleMusicView = null;
        }
        MediaType mediaType = getData().get(position).getMediaType();
        switch (mediaType) {
            case VIDEO:
                // Requires that bindView has already run for this position, because the player
                // view is found through cacheView.
                singleVideoView = (QyVideoView) cacheView.get(position).findViewById(R.id.item_video);
                singleVideoView.setVideoPath(getData().get(position).getPath());
                break;
            case MUSIC:
                singleMusicView = (QyViceoView) cacheView.get(position).findViewById(R.id.item_music);
                singleMusicView.setDataSource(getData().get(position).getPath());
                singleMusicView.prepareAsync();
                break;
            default:
                break;
        }
    }

    public void stopPlay() {
        // A playing video gets showCove and a playing music player is stopped. Either way both
        // references are cleared, so taps do nothing until updateSelectStatus runs again.
        if (singleVideoView != null) {
            if (singleVideoView.isPlaying()) {
                singleVideoView.showCove();
            }
            singleVideoView = null;
        }
        if (singleMusicView != null) {
            if (singleMusicView.isPlaying()) {
                singleMusicView.stop();
            }
            singleMusicView = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
