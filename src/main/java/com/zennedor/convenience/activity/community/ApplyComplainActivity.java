/*
 * Builds an owner complaint from a question, a description, and either up to six images or one
 * video with its cover, then posts it to Api.SAVE_RELEASE. Submitting is a chain of calls:
 * getInputValue checks the input and fills the shared parment map, then either posts at once or
 * first uploads the files. onViewResponse adds the returned file references to parment and then
 * posts. The request codes SAVE_INFO, UPLOAD_VIDEO and UPLOAD_IMAGE are passed to the presenter
 * and come back as the method argument, which tells the callbacks which step finished.
 */
package com.zennedor.convenience.activity.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：业主投诉
 */
@CreatePresenter(value = IMvpPresenter.class)
public class ApplyComplainActivity extends CBaseActivity implements IMvpView {
    /**
     * These codes are matched in the switch in onViewResponse, so each must stay distinct.
     */
    private final int SAVE_INFO = 1;//提交投诉
    private final int UPLOAD_VIDEO = 2;//上传视频
    private final int UPLOAD_IMAGE = 3;//上传图片

    private IMvpPresenter presenter;
    /**
     * Comes from the "comId" intent extra and is sent unchanged as the "comId" field; it is null
     * if the extra is absent.
     */
    private String comId;
    /**
     * A non-empty videoPath makes getInputValue take the video upload branch; re_video_delete sets
     * it back to null.
     */
    private String videoPath;//视频路径
    private String coverPath;//视频封面路径
    private ImageSelectAdapter adapter;
    /**
     * Request body for the final post. getInputValue fills it first, and onViewResponse then adds
     * "videoImg"/"video" or "imgs" to it before posting.
     */
    private HashMap<String,String> parment;
    /**
     * The view fields below are assigned by ApplyComplainActivity_ViewBinding and set back to null
     * by its unbind.
     */
    QyRecyclerView recycler;
    RelativeLayout re_select_btn;//图片选择按钮父容器
    RelativeLayout re_video;//视频父容器
    QyImageView im_cover;//视频封面
    EditText et_question;//问题
    EditText et_describe;//描述
    ContentLayout content_layout;

    @Override
    public void startRequest(int type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_complain;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2",true);
        // The limit of 6 matches the count passed to openMultiplePhoto in the image picker branch.
        adapter = new ImageSelectAdapter(this,recycler,6,true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);
        comId = getIntent().getStringExtra("comId");
        parment = new HashMap<>();
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        adapter.setShowImag(true);
        EditTextUtil.setEditTextInhibitInputSpace(et_question);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Only deleteEnd acts: it puts the layout back to its starting state, with the selector
        // shown and both the image list and the video container hidden.
        adapter.setOnDeleteLisener(new ImageSelectAdapter.OnDeleteLisener() {
            @Override
            public void deleteNetWorkPath(String path) {

            }

            @Override
            public void deleteLocalPath(String path) {

            }

            @Override
            public void deleteEnd() {
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
            }
        });
    }

    /**
     * ApplyComplainActivity_ViewBinding routes clicks to this method from six views; any other id
     * falls through the switch and does nothing.
     */
    public void OnClick(View view){
        switch (view.getId()){
            //左上角返回键
            case R.id.ll_left_btn:
                onBackPressed();
                break;
                //图片选择
            case R.id.im_add_iamge:
                ImageSelectUtil.openMultiplePhoto(this, 6, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> mediaInfoEntityList) {
                        // A null or empty pick leaves the layout and the adapter unchanged.
                        if (mediaInfoEntityList != null && mediaInfoEntityList.size()>0){
                            re_select_btn.setVisibility(View.GONE);
                            re_video.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            List<String> paths = new ArrayList<>();
                            for (MediaInfoEntity entity : mediaInfoEntityList){
                                paths.add(entity.getPath());
                            }
                            // The image list is shown and the video container hidden. videoPath is
                            // not cleared here, so a video chosen earlier still takes precedence
                            // in getInputValue.
                            adapter.setDatas(paths,true);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
                //视频选择
            case R.id.im_add_video:
                ImageSelectUtil.openMultiplePhoto(this,MediaType.VIDEO,1, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> mediaInfoEntityList) {
                        // Only the first picked item is used. The adapter's images are not
                        // cleared, but getInputValue checks videoPath before the images, so the
                        // video wins.
                        if (mediaInfoEntityList != null && mediaInfoEntityList.size()>0){
                            re_select_btn.setVisibility(View.GONE);
                            recycler.setVisibility(View.GONE);
                            re_video.setVisibility(View.VISIBLE);
                            coverPath = mediaInfoEntityList.get(0).getCoverPath();
                            videoPath = mediaInfoEntityList.get(0).getPath();
                            Log.v("map","coverPath="+coverPath+"videoPath="+videoPath);
                            ImageLoadUtil.showImage(ApplyComplainActivity.this,coverPath, R.drawable.default_image,
                                    R.drawable.default_ic_error,im_cover);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
                //视频删除按钮
            case R.id.re_video_delete:
                // Clearing both paths makes the next submit skip the video branch; the cover
                // preview would otherwise open with stale paths.
                coverPath = null;
                videoPath = null;
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
                break;
                //提交按钮
            case R.id.ll_right_btn:
                // Submitting goes ahead only when getLoadingEnd() returns true.
                if (!content_layout.getLoadingEnd()) return;
                getInputValue();
                break;
                //点击封面预览视频
            case R.id.im_cover:
                Bundle bundle = new Bundle();
                // LocalVideoPlayActivity receives the cover path under "firstFrame" and the video
                // path under "video".
                bundle.putString("firstFrame",coverPath);
                bundle.putString("video",videoPath);
                mystartActivity(LocalVideoPlayActivity.class,bundle);
                break;
        }
    }

    /**
     * Checks the trimmed text fields; for example, a question of "   " trims to "" and fails. It
     * then picks one of three paths: post directly, upload the video and cover, or upload the
     * images. The video is checked before the images.
     */
    private void getInputValue() {
        // The map is cleared so that file fields left from an earlier failed or repeated attempt
        // are not sent again.
        parment.clear();
        String question = et_question.getText().toString().trim();
        String remark = et_describe.getText().toString().trim();
        if (TextUtils.isEmpty(question)){
            ToastUtils.showToast("问题不能为空",1);
            return;
        }
        if (TextUtils.isEmpty(remark)){
            ToastUtils.showToast("描述不能为空",1);
            return;
        }
        // Loading is shown before any request. Each failure and response path in onViewResponse,
        // onViewFailure and onViewNetWorkError calls showContent to end it, except a successful
        // upload, which keeps loading through the follow-up post.
        content_layout.showLoading();
        parment.put("title",question);
        parment.put("remarks",remark);
        // The type sent is the fixed value "advice".
        parment.put("type","advice");
        parment.put("comId",comId);
        // With no video and no selected images there is nothing to upload, so the text fields are
        // posted at once.
        if (TextUtils.isEmpty(videoPath) && adapter.getSelectDatas().size() <=0){
            presenter.request(RequestType.POST,false,SAVE_INFO, Api.SAVE_RELEASE,parment,null);
        }else if (!TextUtils.isEmpty(videoPath)){
            HashMap<String,List<String>> files = new HashMap<>();
            List<String> listvideo = new ArrayList<>();
            listvideo.add(videoPath);
            // The video comes first and the cover second in the single "file" list.
            listvideo.add(coverPath);
            files.put("file",listvideo);
            presenter.uploadFiles(UPLOAD_VIDEO,false, Api.UPDATE_FILE,null,null,files);
        }else if (adapter.getSelectDatas().size() > 0){
            HashMap<String,List<String>> files = new HashMap<>();
            List<String> listvideo = new ArrayList<>();
            // The selected paths are copied into a new list rather than passing the adapter's
            // list.
            listvideo.addAll(adapter.getSelectDatas());
            files.put("file",listvideo);
            presenter.uploadFiles(UPLOAD_IMAGE,false, Api.UPDATE_FILE,null,null,files);
        }
    }

    @Override
    public void onViewResponse(int method, String json, HashMap<String, Object> map, File file) {
        UploadFileEntity entity;
        switch (method){
            case SAVE_INFO:
                content_layout.showContent();
                SaveFamilyEntity familyEntity = GsonUtil.BeanFormToJson(json,SaveFamilyEntity.class);
                // A resultState of 1 means success and the screen closes; any other value shows
                // the server's msg.
                if (familyEntity.getResultState() == 1){
                    ToastUtils.showToast("提交成功",1);
                    onBackPressed();
                }else {
                    ToastUtils.showToast(familyEntity.getMsg(),1);
                }
                break;
            case UPLOAD_VIDEO://视频上传
                entity = GsonUtil.BeanFormToJson(json,UploadFileEntity.class);
                if (entity.getResultState() == 1){
                    // The returned data is split into an array. Element 0 is stored as "videoImg"
                    // and element 1 as "video". If the array is null or has fewer than two
                    // elements, the post still goes ahead without these fields.
                    String[] video = StringToArrayUtil.getVideoOrCove(entity.getData());
                    if (video != null && video.length > 1){
                        parment.put("videoImg",video[0]);
                        parment.put("video",video[1]);
                    }
                    presenter.request(RequestType.POST,false, SAVE_INFO, Api.SAVE_RELEASE,parment,null);
                }else {
                    content_layout.showContent();
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;

            case UPLOAD_IMAGE://上传图片
                entity = GsonUtil.BeanFormToJson(json,UploadFileEntity.class);
                if (entity.getResultState() == 1){
                    // The upload response data is stored unchanged under "imgs".
                    parment.put("imgs",entity.getData());
                    presenter.request(RequestType.POST,false, SAVE_INFO, Api.SAVE_RELEASE,parment,null);
                }else {
                    content_layout.showContent();
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int method, int code, IOException e) {
        ToastUtils.showToast("服务器繁忙",1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int method) {
        ToastUtils.showToast("网络异常",1);
        content_layout.showContent();
    }
}
