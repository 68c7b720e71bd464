/*
 * Lets the user pick or record images, video and audio, then hands the chosen files to the
 * callback held by QyMediaChoiceConfig. In album mode the grid adapter is filled through QyHandler
 * messages, and taps update four path lists plus a preview list. On confirm, photos pass through
 * crop and compression before the result entries are assembled. In camera mode a recorder starts
 * at once and its result is reported directly. The summed size of cropList, selectPhotoList,
 * selectVideoList and selectMusicList is the selection count, checked against the configured
 * maximum and minimum. Cropping handles one image per round: each finished crop removes its source
 * from cropList and calls crop() again until the list is empty, and then compression runs on
 * selectPhotoList.
 */
package com.lorleria.qybaseutil.qymediachoice.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.qymediachoice.adapter.MediaChoiceAdapter;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.config.QyMediaChoiceConfig;
import com.lorleria.qybaseutil.qymediachoice.dialog.SelectOpenCameraDialog;
import com.lorleria.qybaseutil.qymediachoice.entity.EventMessageEntity;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.QyOnClickLisener;
import com.lorleria.qybaseutil.qymediachoice.util.CameraUtil;
import com.lorleria.qybaseutil.qymediachoice.util.CompressUtil;
import com.lorleria.qybaseutil.qymediachoice.util.CropUtil;
import com.lorleria.qybaseutil.util.FileSizeUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaChoiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared singleton settings, read by nearly every method. getLayoutId sets it and onDestroy
     * sets it to null, so the handler cases test it before use.
     */
    private QyMediaChoiceConfig config;
    private QyRecyclerView                      re_content;
    private RelativeLayout                      re_title_parent;
    private RelativeLayout                      re_back;
    private TextView                            tv_preview;
    private TextView                            tv_tip;
    private LinearLayout                        ll_confirm;
    private ContentLayout                       content_container;
    private GridLayoutManager                   gridLayoutManager;
    private MediaChoiceAdapter                  adapter;
    /**
     * Created in getLayoutId. The CameraUtil loaders, CompressUtil and the confirm worker thread
     * post their results to it.
     */
    private QyHandler                           handler;
    /**
     * Target of the last photo capture, as returned by CameraUtil.startOpenCamera.
     * onActivityResult reads it back for request codes 100 and 200.
     */
    private Uri photographUri;
    /**
     * Output of the current crop. crop() makes a new one for each image, and it is read when
     * CropUtil.CROP_REQUEST_CODE returns OK.
     */
    private Uri cropUri;
    //视频保存的路径
    private Uri saveVideoUri;
    //裁剪地址
    private String cropPath;
    /**
     * Mode taken from the launching intent's "openFlag" extra. Camera mode changes the layout, and
     * it makes cancels and a missing callback finish the activity.
     */
    private String openFlag;

    /**
     * Photos waiting for compression: picked without cropping, captured without cropping, or
     * already cropped.
     */
    private List<String> selectPhotoList = new ArrayList<>();
    private List<String> selectVideoList = new ArrayList<>();
    private List<String> selectMusicList = new ArrayList<>();
    /**
     * Entities of the current selection, in the order they were checked, posted to PreviewActivity
     * as a sticky event.
     */
    private List<MediaChoiceEntity> previewList = new ArrayList<>();
    //裁剪的时候使用的集合
    private List<String> cropList = new ArrayList<>();

    // 返回结果集合
    private List<MediaInfoEntity> resultList = new ArrayList<>();

    private TextView tv_title;
    private TextView tv_check_count;

    /**
     * Message code for a confirm with no photos. The worker thread posts it once resultList holds
     * the music and video entries.
     */
    private final int CALL_BACK_DATA=1002;

    /**
     * The same push-in/push-out animation pair is applied on create, on back and on destroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.media_push_in, R.anim.media_push_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.media_push_in, R.anim.media_push_out);
    }

    /**
     * Besides choosing the layout, this sets config, openFlag and handler. initView, initData and
     * onActivityResult read all three, so they rely on this running first. Any flag other than
     * camera mode gets the grid layout.
     */
    @Override
    protected int getLayoutId() {
        config = QyMediaChoiceConfig.getInstance();
        openFlag = getIntent().getStringExtra("openFlag");
        handler = new QyHandler();
        
        // A missing or empty extra falls back to album mode.
        if (TextUtils.isEmpty(openFlag)) openFlag = "打开相册";
        
        // Camera mode opens the recorder (or, for all kinds, the choice of recorder) at once and
        // returns layout 0, so no grid is built.
        // Request codes 100/300/500 are for this direct mode, 200/400/600 are for the grid's
        // camera button, and 700 is for cropping.
        if ("打开相机".equals(openFlag)) {
            // 直接打开相机返回路径
            switch (config.getMediaType()) {
                case IMAGE:
                    photographUri = CameraUtil.startOpenCamera(this, 100);
                    break;
                case VIDEO:
                    saveVideoUri = CameraUtil.startOpenCameraVideo(this, 300);
                    break;
                case MUSIC:
                    CameraUtil.startOpenViceo(this, 500);
                    break;
                // With several media types allowed, the same dialog as the grid's camera button
                // picks the recorder, with this mode's request codes.
                case ALL:
                    SelectOpenCameraDialog.Show(this, new SelectOpenCameraDialog.OnItemClickLisener() {
                        @Override
                        public void OnClick(String t) {
                            switch (t){
                                case "拍照":
                                    photographUri = CameraUtil.startOpenCamera(MediaChoiceActivity.this, 100);
                                    break;
                                case "录制视频":
                                    saveVideoUri = CameraUtil.startOpenCameraVideo(MediaChoiceActivity.this, 300);
                                    break;
                                case "录音":
                                    CameraUtil.startOpenViceo(MediaChoiceActivity.this, 500);
                                    break;
                            }
                        }
                    });
                    break;
            }
            return 0;
        } else if ("打开相册".equals(openFlag)) {
            return R.layout.activity_media_choice;
        }
        return R.layout.activity_media_choice;
    }

    @Override
    protected void initView() {
        super.initView();
        re_content = (QyRecyclerView)findViewById(R.id.re_content);
        re_title_parent = (RelativeLayout)findViewById(R.id.re_title_parent);
        re_back = (RelativeLayout)findViewById(R.id.re_back);
        tv_preview = (TextView)findViewById(R.id.tv_preview);
        ll_confirm = (LinearLayout)findViewById(R.id.ll_confirm);
        tv_tip = (TextView)findViewById(R.id.tv_tip);
        content_container = (ContentLayout)findViewById(R.id.content_container);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_check_count = (TextView) findViewById(R.id.tv_check_count);

        // The cast relies on the layout giving re_content a GridLayoutManager. The adapter gets
        // the same row count as the span count.
        gridLayoutManager = (GridLayoutManager) re_content.getLayoutManager();
        gridLayoutManager.setSpanCount(config.getRowCount());
        adapter = new MediaChoiceAdapter(this, config.getRowCount());
        re_content.setAdapter(adapter);
        setSatusBarStyle(R.color.colorMediaAppBar, false);
        re_title_parent.setBackgroundColor(getColor(R.color.colorMediaAppBar));
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the configured maximum. The selected total is written separately by
        // updateCheckCount.
        tv_tip.setText("可选(" + config.getMaxSelect() + ")");
        //第一个位置是打开相机的按钮，需要手动加上
        if (config.isShowCamera()) {
            // The button entry has viewType "button" and sits at index 0. Captured items are later
            // inserted at index 1, just after it.
            MediaChoiceEntity entity = new MediaChoiceEntity();
            entity.setCheck(false);
            entity.setViewType("button");
            adapter.addData(0, entity);
        }
        switch (config.getMediaType()) {
            case IMAGE:
                CameraUtil.getAllPhoto(this, handler);
                break;
            case VIDEO:
                CameraUtil.getAllVideo(this, handler);
                break;
            case MUSIC:
                CameraUtil.getAllMusic(this, handler);
                break;
            // For ALL, the three loaders are started one after another with the same handler. Each
            // SUCCESS message passes its list to the adapter, so the grid fills in the order the
            // messages arrive.
            case ALL:
                CameraUtil.getAllPhoto(this, handler);
                CameraUtil.getAllVideo(this, handler);
                CameraUtil.getAllMusic(this, handler);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        re_back.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
        ll_confirm.setOnClickListener(this);
        adapter.setOnClickLisener(new QyOnClickLisener() {
            @Override
            public void openCamera() {
                // A capture adds a selected item, so it is refused once the count reaches the
                // maximum. For example, with max 9 and 9 chosen, 9 < 9 is false and the toast
                // shows.
                if (!isAvailaCheck()){
                    ToastUtils.showToast("最多只能选择" + config.getMaxSelect() + "个", 1);
                    return;
                }
                // The grid-mode codes 200, 400 and 600 lead to the onActivityResult branches that
                // insert the capture into the grid instead of reporting it at once.
                switch (config.getMediaType()) {
                    case IMAGE:
                        photographUri = CameraUtil.startOpenCamera(MediaChoiceActivity.this, 200);
                        break;
                    case VIDEO:
                        saveVideoUri = CameraUtil.startOpenCameraVideo(MediaChoiceActivity.this, 400);
                        break;
                    case MUSIC:
                        CameraUtil.startOpenViceo(MediaChoiceActivity.this, 600);
                        break;
                    case ALL:
                        SelectOpenCameraDialog.Show(MediaChoiceActivity.this, new SelectOpenCameraDialog.OnItemClickLisener() {
                            @Override
                            public void OnClick(String t) {
                                switch (t){
                                    case "拍照":
                                        photographUri = CameraUtil.startOpenCamera(MediaChoiceActivity.this, 200);
                                        break;
                                    case "录制视频":
                                        saveVideoUri = CameraUtil.startOpenCameraVideo(MediaChoiceActivity.this, 400);
                                        break;
                                    case "录音":
                                        CameraUtil.startOpenViceo(MediaChoiceActivity.this, 600);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void itemPreViewClick(View view, boolean isView, MediaChoiceEntity t, int position) {
                List<MediaChoiceEntity> data = new ArrayList<>();
                data.add(t);
                EventBus.getDefault().postSticky(new EventMessageEntity(1, data));
                mystartActivity(PreviewActivity.class,
                        ActivityOptions.makeSceneTransitionAnimation(MediaChoiceActivity.this));
            }

            @Override
            public void itemCheck(boolean isView, MediaChoiceEntity t, int position) {
                if (isView){
                    adapter.modifyCheckStatus(position, false);
                    switch (t.getMediaType()) {
                        case IMAGE:
                            // With cropping on, a picked image waits in cropList and is cropped at
                            // confirm. Without cropping, it goes straight to the compress list.
                            if (config.isCrop()) {
                                cropList.remove(t.getPath());
                            } else {
                                selectPhotoList.remove(t.getPath());
                            }
                            break;
                        case VIDEO:
                            selectVideoList.remove(t.getPath());
                            break;
                        case MUSIC:
                            selectMusicList.remove(t.getPath());
                            break;
                    }
                    // List.remove matches by equality against the entity the adapter passed in.
                    previewList.remove(t);
                } else{
                    // Only adding is limited; the unchecking branch has no limit check.
                    if (!isAvailaCheck()){
                        ToastUtils.showToast("最多只能选择" + config.getMaxSelect() + "个", 1);
                        return;
                    }
                    adapter.modifyCheckStatus(position, true);
                    switch (t.getMediaType()) {
                        case IMAGE:
                            if (config.isCrop()) {
                                cropList.add(t.getPath());
                            } else {
                                selectPhotoList.add(t.getPath());
                            }
                            break;
                        case VIDEO:
                            selectVideoList.add(t.getPath());
                            break;
                        case MUSIC:
                            selectMusicList.add(t.getPath());
                            break;
                    }
                    previewList.add(t);
                }
                // Reached after either change, so the title and counter show the new total. A
                // refused add returns before this.
                updateCheckCount();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without a callback there is nothing to report to. Camera mode closes, and album mode
        // ignores the result.
        if (config.getCallbackLisener() == null) {
            if ("打开相机".equals(openFlag)) {
                finish();
            }
            return;
        }

        // Direct photo. With cropping, the path enters cropList and crop() starts the crop chain.
        // Otherwise the photo is compressed, and COMPRESS_SUCCESS reports it.
        if (requestCode == 100
                && resultCode == RESULT_OK) {
            // 正常拍照
            CameraUtil.galleryAddPic(photographUri, this);
            if (config.isCrop()) {
                cropList.add(CameraUtil.UriToFile(photographUri.getPath()));
                crop();
            } else {
                selectPhotoList.add(CameraUtil.UriToFile(photographUri.getPath()));
                CompressUtil.compress(this, handler, selectPhotoList);
            }
        } else if (requestCode == 100
                && resultCode == RESULT_CANCELED) {
            // 拍照取消
            finish();
        } else if (requestCode == CropUtil.CROP_REQUEST_CODE
                && resultCode == RESULT_OK) {
            // 正常裁剪
            cropList.remove(cropPath);
            // With its source already removed from cropList, the crop output joins selectPhotoList
            // and crop() takes the next source. For example, two sources give two OK results, and
            // the third crop() call finds cropList empty and compresses.
            selectPhotoList.add(CameraUtil.UriToFile(cropUri.getPath()));
            crop();
        } else if (requestCode == CropUtil.CROP_REQUEST_CODE
                && resultCode == RESULT_CANCELED) {
            // 取消裁剪
            if ("打开相机".equals(openFlag)) {
                // A cancelled crop ends camera mode. In album mode, the loading view shown by
                // confirm is replaced by the content, and the sources not yet cropped stay in
                // cropList.
                finish();
            } else {
                content_container.showContent();
            }
        } else if (requestCode == 300
                && resultCode == RESULT_OK) {
            // 录制视频正常
            CameraUtil.galleryAddPic(saveVideoUri, this);
            // Direct video: one VIDEO entry, with a cover image path from
            // CameraUtil.getVideoCoverPath, is reported at once without compression.
            MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
            mediaInfoEntity.setMediaType(MediaType.VIDEO);
            mediaInfoEntity.setPath(CameraUtil.UriToFile(saveVideoUri.getPath()));
            mediaInfoEntity.setCoverPath(CameraUtil.getVideoCoverPath(this, CameraUtil.UriToFile(saveVideoUri.getPath()), config.getSaveVideoPath()));
            resultList.add(mediaInfoEntity);
            config.getCallbackLisener().success(resultList);
            finish();
        } else if (requestCode == 300
                && resultCode == RESULT_CANCELED) {
            // 取消录制视频
            finish();
        } else if (requestCode == 500
                && resultCode == RESULT_OK) {
            // 录制音频正常
            Uri uri = data.getData();
            // The audio recorder's Uri comes from the result intent, not from a path chosen
            // beforehand.
            CameraUtil.galleryAddPic(uri, this);
            MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
            mediaInfoEntity.setMediaType(MediaType.MUSIC);
            mediaInfoEntity.setPath(CameraUtil.UriToFile(uri.getPath()));
            resultList.add(mediaInfoEntity);
            config.getCallbackLisener().success(resultList);
            finish();
        } else if (requestCode == 500
                && resultCode == RESULT_CANCELED) {
            // 取消录制音频
            finish();
        } else if (requestCode == 200
                && resultCode == RESULT_OK) {
            // Grid photo capture. The photo is inserted checked at index 1 and counted as
            // selected, and it is reported only at confirm. Like picked images, it goes to
            // cropList when cropping is on.
            CameraUtil.galleryAddPic(photographUri, this);
            // An exception while building the entry, including the file size read, is printed and
            // not rethrown.
            try {
                MediaChoiceEntity mediaChoiceEntity = new MediaChoiceEntity();
                mediaChoiceEntity.setMediaType(MediaType.IMAGE);
                mediaChoiceEntity.setPath(CameraUtil.UriToFile(photographUri.getPath()));
                mediaChoiceEntity.setCheck(true);
                mediaChoiceEntity.setSize(FileSizeUtil.getFileSize(new File(CameraUtil.UriToFile(photographUri.getPath()))));
                mediaChoiceEntity.setViewType("view");
                adapter.addData(1, mediaChoiceEntity);
                previewList.add(mediaChoiceEntity);
                if (config.isCrop()) {
                    cropList.add(CameraUtil.UriToFile(photographUri.getPath()));
                } else {
                    selectPhotoList.add(CameraUtil.UriToFile(photographUri.getPath()));
                }
                updateCheckCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 400
                && resultCode == RESULT_OK) {
            CameraUtil.galleryAddPic(saveVideoUri, this);
            // Grid video and audio captures go straight to their path lists, since only images
            // pass through crop and compression.
            adapter.addData(1, CameraUtil.getMediaInfo(MediaType.VIDEO, CameraUtil.UriToFile(saveVideoUri.getPath())));
            previewList.add(CameraUtil.getMediaInfo(MediaType.VIDEO, CameraUtil.UriToFile(saveVideoUri.getPath())));
            selectVideoList.add(CameraUtil.UriToFile(saveVideoUri.getPath()));
            updateCheckCount();
        } else if (requestCode == 600
                && resultCode == RESULT_OK) {
            // As with code 500, the recorded audio's Uri comes from the result intent.
            Uri uri = data.getData();
            CameraUtil.galleryAddPic(uri, this);
            adapter.addData(1, CameraUtil.getMediaInfo(MediaType.MUSIC, CameraUtil.UriToFile(uri.getPath())));
            previewList.add(CameraUtil.getMediaInfo(MediaType.MUSIC, CameraUtil.UriToFile(uri.getPath())));
            selectMusicList.add(CameraUtil.UriToFile(uri.getPath()));
            updateCheckCount();
        }
    }

    /**
     * Crops one image per call. The head of cropList becomes cropPath and gets a new output Uri
     * under config's crop path. The CROP_REQUEST_CODE result comes back here, so the chain ends
     * when cropList is empty, and compression of selectPhotoList follows.
     */
    private void crop() {
        if (cropList.size() > 0) {
            cropPath = cropList.get(0);
            cropUri = CameraUtil.fileToUri(this, config.getCropPath(), MediaType.IMAGE, true);
            CropUtil.cropImage(this, cropPath, cropUri);
        } else {
            CompressUtil.compress(this, handler, selectPhotoList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.re_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_preview) {
            // Preview shows the whole selection through previewList. When the first selected item
            // is a video, PreviewActivity starts without the scene transition.
            if (getSelectCount() > 0) {
                EventBus.getDefault().postSticky(new EventMessageEntity(1, previewList));
                if (previewList.get(0).getMediaType() == MediaType.VIDEO) mystartActivity(PreviewActivity.class);
                else {
                    mystartActivity(PreviewActivity.class,
                            ActivityOptions.makeSceneTransitionAnimation(this));
                }

            } else ToastUtils.showToast("至少选择一个才可以预览", 1);
        } else if (v.getId() == R.id.ll_confirm) {
            // Confirm goes to pending crops first, then to photo compression, and both end in
            // COMPRESS_SUCCESS, which also appends music and video. With no photos, a worker
            // thread builds the music and video entries, including cover paths, and posts
            // CALL_BACK_DATA.
            if (getSelectCount() >= config.getMinSelect()) {
                content_container.showLoading();
                if (cropList.size() > 0){
                    crop();
                } else if (selectPhotoList.size() > 0) {
                    CompressUtil.compress(MediaChoiceActivity.this, handler, selectPhotoList);
                } else {
                    // Read on this thread before the worker starts. The worker uses this local
                    // copy and not config.
                    final String saveVideoPath = config.getSaveVideoPath();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (selectMusicList.size() > 0) {
                                for (String s : selectMusicList) {
                                    MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
                                    mediaInfoEntity.setPath(s);
                                    mediaInfoEntity.setMediaType(MediaType.MUSIC);
                                    resultList.add(mediaInfoEntity);
                                }
                            }
                            if (selectVideoList.size() > 0) {
                                for (String s : selectVideoList) {
                                    MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
                                    mediaInfoEntity.setPath(s);
                                    mediaInfoEntity.setMediaType(MediaType.VIDEO);
                                    mediaInfoEntity.setCoverPath(CameraUtil.getVideoCoverPath(MediaChoiceActivity.this, s, saveVideoPath));
                                    resultList.add(mediaInfoEntity);
                                }
                            }
                            // Hands control back to the handler's thread, where the callback runs.
                            handler.sendEmptyMessage(CALL_BACK_DATA);
                        }
                    }).start();
                }
            } else ToastUtils.showToast("选择数量不能少于" + config.getMinSelect() + "个", 1);
        }
    }

    /**
     * A cropped image leaves cropList as its output enters selectPhotoList, so it is counted only
     * once.
     */
    private int getSelectCount(){
        return cropList.size()+selectMusicList.size()+selectPhotoList.size()+selectVideoList.size();
    }

    private boolean isAvailaCheck(){
        // True while one more item fits. For example, max 3 with 2 selected gives 2 < 3.
        return getSelectCount()<config.getMaxSelect();
    }

    private void updateCheckCount(){
        // The same total goes into both the title and the count view.
        tv_title.setText("已选(" + getSelectCount() + ")");
        tv_check_count.setText(getSelectCount()+"");
    }

    @Override
    protected void onDestroy() {
        // Puts the container back to its content state before the views are torn down.
        if (content_container!=null)content_container.showContent();
        super.onDestroy();
        // Cleared after super.onDestroy. A late handler message must check for null, as the
        // COMPRESS_SUCCESS, COMPRESS_ERROR and CALL_BACK_DATA cases do.
        config=null;
        EventBus.getDefault().unregister(this);
        overridePendingTransition(R.anim.media_push_in, R.anim.media_push_out);
    }

    /**
     * Runs on the Looper of the thread that created it in getLayoutId. Loader SUCCESS messages
     * fill the grid and other loader states are ignored. Compression results and CALL_BACK_DATA
     * end the selection by calling the callback and closing.
     */
    public class QyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CameraUtil.PHOTO_SEND_SUCCESS:
                case CameraUtil.VIDEO_SEND_SUCCESS:
                case CameraUtil.MUSIC_SEND_SUCCESS:
                    addData((List<MediaChoiceEntity>) msg.obj);
                    break;
                case CameraUtil.PHOTO_SEND_EMPTY:
                case CameraUtil.PHOTO_SEND_END:
                case CameraUtil.PHOTO_SEND_ERROR:
                case CameraUtil.VIDEO_SEND_EMPTY:
                case CameraUtil.VIDEO_SEND_ERROR:
                case CameraUtil.VIDEO_SEND_END:
                case CameraUtil.MUSIC_SEND_EMPTY:
                case CameraUtil.MUSIC_SEND_ERROR:
                case CameraUtil.MUSIC_SEND_END:
                    break;
                // COMPRESS_SUCCESS expects msg.obj to be a List<File>. Images become IMAGE entries,
                // then selected music and video are appended. The null check covers a message that
                // arrives after onDestroy has cleared config.
                case CompressUtil.COMPRESS_SUCCESS:
                    if (config == null || config.getCallbackLisener() == null)  return;
                    // The compressed image files enter resultList first, in list order. Music and
                    // then video are added from their path lists, so the callback sees images,
                    // then music, then video.
                    List<File> files = (List<File>) msg.obj;
                    for (int i = 0; i < files.size(); i++) {
                        MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
                        mediaInfoEntity.setPath(files.get(i).getPath());
                        mediaInfoEntity.setMediaType(MediaType.IMAGE);
                        resultList.add(mediaInfoEntity);
                    }
                    if (selectMusicList.size() > 0) {
                        for (String s : selectMusicList) {
                            MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
                            mediaInfoEntity.setPath(s);
                            mediaInfoEntity.setMediaType(MediaType.MUSIC);
                            resultList.add(mediaInfoEntity);
                        }
                    }
                    if (selectVideoList.size() > 0) {
                        for (String s : selectVideoList) {
                            MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
                            mediaInfoEntity.setPath(s);
                            mediaInfoEntity.setMediaType(MediaType.VIDEO);
                            mediaInfoEntity.setCoverPath(CameraUtil.getVideoCoverPath(MediaChoiceActivity.this, s, config.getSaveVideoPath()));
                            resultList.add(mediaInfoEntity);
                        }
                    }
                    // onBackPressed closes the picker with the same exit animation as the back
                    // button.
                    config.getCallbackLisener().success(resultList);
                    onBackPressed();
                    break;
                // COMPRESS_ERROR reports an error through the callback and closes the picker.
                case CompressUtil.COMPRESS_ERROR:
                    if (config == null) return;
                    // A compression failure reports no entries, and the picker closes.
                    config.getCallbackLisener().error();
                    onBackPressed();
                    break;
                case CALL_BACK_DATA:
                    if (config == null) return;
                    // resultList already holds the music and video entries built by the confirm
                    // worker thread.
                    config.getCallbackLisener().success(resultList);
                    onBackPressed();
                    break;
            }
        }

        private void addData(List<MediaChoiceEntity> data) {
            // Each loaded batch is passed to the adapter as it arrives. With ALL, the three
            // loaders deliver their batches separately.
            adapter.addData(data);
        }

    }
}
