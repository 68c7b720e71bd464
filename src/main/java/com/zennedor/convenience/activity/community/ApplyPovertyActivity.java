/*
 * Collects a contact name, phone number and description, plus either up to six photos or one
 * video, and submits them as a "poorApply" record for the community id passed in the intent.
 * OnClick handles picking and removing media and starts submission; getInputValue validates the
 * fields, shows loading and fills the shared parment map. With no media it posts the record at
 * once; otherwise it uploads the files first, and onViewResponse adds the returned addresses to
 * the same map before posting it. The three media panels are shown one at a time, and the loading
 * state of content_layout blocks a second submission until a callback clears it.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.LocalVideoPlayActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.zennedor.convenience.util.EditTextUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.adapter.ImageSelectAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;
import com.lorleria.qybaseutil.qymediachoice.qyinterface.CallbackLisener;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ImageSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation makes the base class create an IMvpPresenter, which initView fetches with
 * getMvpPresenter and casts.
 */
@CreatePresenter(IMvpPresenter.class)
public class ApplyPovertyActivity extends CBaseActivity implements IMvpView {
    /**
     * The view fields have no access modifier so ApplyPovertyActivity_ViewBinding can assign them;
     * they are null again after unbind.
     */
    QyRecyclerView recycler;

    RelativeLayout re_select_btn;

    RelativeLayout re_video;
    QyImageView im_cover;
    EditText et_user_name;
    EditText et_phone;
    EditText et_describe;

    ContentLayout content_layout;

    /**
     * Request codes that onViewResponse switches on to tell the save call from the two upload
     * calls.
     */
    private final int SAVE_INFO = 1;
    private final int UPLOAD_VIDEO = 2;
    private final int UPLOAD_IMAGE = 3;
    /**
     * coverPath and videoPath are set together when a video is picked and cleared together by
     * re_video_delete; a non-empty videoPath selects the video upload path.
     */
    private String coverPath;
    private String videoPath;
    /**
     * Read from the "comId" extra; it is null when the extra is absent and is sent as is.
     */
    private String comId;
    private IMvpPresenter presenter;
    /**
     * Shared between getInputValue and the asynchronous onViewResponse, so upload results can be
     * added to the fields gathered before the upload; it is cleared at the start of each
     * submission.
     */
    private HashMap<String, String> parment;

    private ImageSelectAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        adapter = new ImageSelectAdapter(this, recycler, 6, true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);
        parment = new HashMap<>();
        // The presenter needs the view, for its callbacks, and the content layout before any
        // request is made.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        comId = getIntent().getStringExtra("comId");
        adapter.setShowImag(true);
        EditTextUtil.setEditTextInhibitInputSpace(et_user_name);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setOnDeleteLisener(new ImageSelectAdapter.OnDeleteLisener() {
            @Override
            public void deleteLocalPath(String url) {

            }

            @Override
            public void deleteNetWorkPath(String url) {

            }

            // Returns the screen to its starting state, with only the select button visible.
            @Override
            public void deleteEnd() {
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_poverty;
    }

    /**
     * Dispatches every click wired by the binding class; re_select_btn, recycler and re_video are
     * toggled so that only one of them shows.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.im_add_iamge:
                ImageSelectUtil.openMultiplePhoto(this, 6, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> data) {
                        // A null or empty result from the picker leaves the layout and the
                        // adapter's selection unchanged.
                        if (data != null && data.size() > 0) {
                            re_select_btn.setVisibility(View.GONE);
                            re_video.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            List<String> datas = new ArrayList<>();
                            for (MediaInfoEntity file : data) {
                                datas.add(file.getPath());
                            }
                            // The adapter keeps the paths, and getInputValue later reads them back
                            // through getSelectDatas.
                            adapter.setDatas(datas, true);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
            case R.id.im_add_video:
                // The picker is limited to one video, so only the first entry's video and cover
                // paths are kept.
                ImageSelectUtil.openMultiplePhoto(this, MediaType.VIDEO, 1, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> data) {
                        if (data != null && data.size() > 0) {
                            re_select_btn.setVisibility(View.GONE);
                            recycler.setVisibility(View.GONE);
                            re_video.setVisibility(View.VISIBLE);
                            coverPath = data.get(0).getCoverPath();
                            videoPath = data.get(0).getPath();
                            ImageLoadUtil.showImage(ApplyPovertyActivity.this,coverPath,R.drawable.default_image,R.drawable.default_ic_error,im_cover);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
            case R.id.re_video_delete:
                coverPath = null;
                videoPath = null;
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
                break;

            case R.id.ll_right_btn:
                // Taps are ignored while content_layout is still loading; getInputValue calls
                // showLoading, and the save, failure and network-error callbacks each call
                // showContent again.
                if(!content_layout.getLoadingEnd()){
                    return;
                }
                getInputValue();
                break;

            case R.id.im_cover:
                // Hands the local cover and video paths to the player under the "firstFrame" and
                // "video" keys.
                Bundle bundle = new Bundle();
                bundle.putString("firstFrame", coverPath);
                bundle.putString("video", videoPath);
                mystartActivity(LocalVideoPlayActivity.class, bundle);
                break;
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and returns before
     * loading starts or any request is sent.
     */
    private void getInputValue() {
        parment.clear();
        String name = et_user_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("联系人不能为空", 1);
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系电话不能为空", 1);
            return;
        } else if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("描述不能为空", 1);
            return;
        }else if(!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$",phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }
        content_layout.showLoading();
        parment.put("comId", comId);
        parment.put("linkMan", name);
        parment.put("linkPhone", phone);
        parment.put("remarks", describe);
        parment.put("type", "poorApply");

        // With no video and no selected images, the record is posted without an upload and
        // onViewResponse handles it as SAVE_INFO.
        if (TextUtils.isEmpty(videoPath) && adapter.getSelectDatas().size() <= 0) {
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
            return;
        } else {
            // A non-empty videoPath takes precedence over any selected images, so only one kind of
            // media is uploaded per submission.
            if (!TextUtils.isEmpty(videoPath)) {
                // 上传的是视频
                HashMap<String, List<String>> filesPath = new HashMap<>();
                List<String> videos = new ArrayList<>();
                videos.add(videoPath);
                // The video and its cover go up in one request under the same "file" key, video
                // first.
                videos.add(coverPath);
                filesPath.put("file", videos);
                presenter.uploadFiles(UPLOAD_VIDEO, false, Api.UPDATE_FILE, null, null, filesPath);
                return;
            } else if (adapter.getSelectDatas().size() > 0) {
                //上传的是图片
                HashMap<String, List<String>> filesPath = new HashMap<>();
                List<String> videos = new ArrayList<>();
                // All selected image paths are sent under the single "file" key.
                videos.addAll(adapter.getSelectDatas());
                filesPath.put("file", videos);
                presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, filesPath);
                return;
            }
        }
    }

    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> parment, File outPutFile) {
        switch (requestCode) {
            case SAVE_INFO:
                content_layout.showContent();
                // A resultState of 1 counts as success and closes the screen; any other value
                // shows the server's message and keeps the form for another try.
                SaveFamilyEntity file = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (file.getResultState() == 1) {
                    ToastUtils.showToast("提交成功",1);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(file.getMsg(),1);
                }
                break;
            case UPLOAD_VIDEO:
                UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(response, UploadFileEntity.class);
                if (uploadFileEntity.getResultState() == 1) {
                    String[] urls = StringToArrayUtil.getVideoOrCove(uploadFileEntity.getData());
                    // When fewer than two addresses come back, the record is still saved, just
                    // without the videoImg and video fields.
                    if (urls != null && urls.length > 1) {
                        this.parment.put("videoImg", urls[0]);
                        this.parment.put("video", urls[1]);
                    }
                    presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, this.parment, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(uploadFileEntity.getMsg(), 1);
                }
                break;

            case UPLOAD_IMAGE:
                UploadFileEntity uploadFileEntity2 = GsonUtil.BeanFormToJson(response, UploadFileEntity.class);
                if (uploadFileEntity2.getResultState() == 1) {
                    // The upload's data string is stored under "imgs" exactly as returned.
                    this.parment.put("imgs", uploadFileEntity2.getData());
                    presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, this.parment, null);
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(uploadFileEntity2.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {
        // Any failed request clears the loading state so the user can submit again; the next
        // submission rebuilds parment from the start.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }

    @Override
    public void startRequest(int requestCode) {

    }
}
