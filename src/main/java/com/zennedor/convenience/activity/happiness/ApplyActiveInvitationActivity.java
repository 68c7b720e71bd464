/*
 * Screen for publishing or editing an activity post with title, description, date, contact,
 * location and either up to six images or one video with its cover. When an entry arrives in the
 * intent extra "info", initData fills the form from it and its id goes out again on submit.
 * Submitting validates the fields, fills the shared parment map, and then either saves at once or
 * uploads the media first. onViewResponse matches each reply by its request-type tag, adds the
 * returned file paths to parment and then sends the save request. The views re_select_btn,
 * recycler and re_video share one slot, and each handler that changes the media shows exactly one
 * of them.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.UserUtil;
import com.zennedor.convenience.util.startLocationUtil;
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
import com.lorleria.qybaseutil.util.TimeFormatUtil;
import com.lorleria.qybaseutil.util.TimeSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：发布活动
 */
@CreatePresenter(IMvpPresenter.class)
public class ApplyActiveInvitationActivity extends CBaseActivity implements IMvpView {

    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_loaction)
    TextView tv_loaction;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Shown only when editing an entry whose audit state is 0, and then it holds the audit remark.
     */
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.recycler)
    QyRecyclerView recycler;

    @BindView(R.id.re_video)
    RelativeLayout re_video;
    @BindView(R.id.re_select_btn)
    RelativeLayout re_select_btn;
    @BindView(R.id.im_cover)
    QyImageView im_cover;
    /**
     * Image list whose getSelectDatas() decides at submit time whether images are uploaded.
     */
    private ImageSelectAdapter adapter;
    private IMvpPresenter presenter;

    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Both start at 0.0 for a new post and are replaced by the edited entry's values or by a
     * location result. They are sent as strings and also seed the location picker.
     */
    private double lat;
    private double lon;

    /**
     * A non-empty videoPath makes getInputValue upload a video. The video delete button resets
     * both fields to null.
     */
    private String coverPath;
    private String videoPath;

    /**
     * Request-type tags passed to the presenter and handed back to onViewResponse, which switches
     * on them to route each reply.
     */
    private final int SAVE_INFO = 1;
    private final int UPLOAD_VIDEO = 2;
    private final int UPLOAD_IMAGE = 3;

    /**
     * Request parameters reused across submissions. Only the media keys are cleared between
     * submissions, and every other key is overwritten.
     */
    private HashMap<String, String> parment;

    /**
     * Read once from the intent extra "comId" and put unchanged into every save.
     */
    private String comId;

    //修改
    private MySendListEntity.DataBeanX.DataBean info;
    /**
     * Set only when editing, from info, so new posts never send an "id" key.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_active_invitation;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);

        // The 6 matches the count passed to the image picker in OnClick, so keep the two values in
        // step.
        adapter = new ImageSelectAdapter(this, recycler, 6, true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);

        // The presenter is wired to content_layout and to this view here. getInputValue and
        // onViewResponse both call it without a null check.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);

        parment = new HashMap<>();

        comId = getIntent().getStringExtra("comId");

        // A null result means a new post. Anything else switches initData into edit mode.
        info = (MySendListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");

        adapter.setShowImag(false);
    }

    @Override
    protected void initData() {
        super.initData();
        if (info == null) {
            //新增发布
            tv_status.setVisibility(View.GONE);
        } else {
            //修改信息
            id = info.getId();
            //根据审核状态显示审核备注
            if (info.getAuditState() == 0) {
                // Audit state 0 shows the remark, or empty text. States 1 and 2 hide the view, and
                // any other state leaves the visibility from the layout.
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
            } else if (info.getAuditState() == 1) {
                tv_status.setVisibility(View.GONE);
            } else if (info.getAuditState() == 2) {
                tv_status.setVisibility(View.GONE);
            }
            et_title.setText(TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
            et_describe.setText(TextUtils.isEmpty(info.getRemarks()) ? "" : info.getRemarks());
            tv_time.setText(TextUtils.isEmpty(info.getActivityTime()) ? "" : info.getActivityTime());
            // The stored coordinates are kept, so a later submit sends them back unchanged unless
            // a new location is picked.
            lat = Double.parseDouble(info.getLat());
            lon = Double.parseDouble(info.getLon());
            if (!TextUtils.isEmpty(info.getAddress())) {
                // Splits the stored address back into location and detail at the first space,
                // so "A B C" shows "A" and "B C".
                if (info.getAddress().contains(" ")) {
                    tv_loaction.setText(info.getAddress().split(" ", 2)[0]);
                    et_address.setText(info.getAddress().split(" ", 2)[1]);
                } else {
                    tv_loaction.setText(info.getAddress());
                    et_address.setText("");
                }
            }
            et_user_name.setText(TextUtils.isEmpty(info.getLinkMan()) ? "" : info.getLinkMan());
            et_phone.setText(TextUtils.isEmpty(info.getLinkPhone()) ? "" : info.getLinkPhone());

            //显示图片或者视频
            if (TextUtils.isEmpty(info.getImgs()) && TextUtils.isEmpty(info.getVideo())) {
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
            } else {
                // When the entry has both images and a video, only the images are shown. Stored
                // relative paths get Api.SERVICE_IP prefixed for display.
                if (!TextUtils.isEmpty(info.getImgs())) {
                    re_select_btn.setVisibility(View.GONE);
                    re_video.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    List<String> mDatas = new ArrayList<>();
                    String[] imgsList = StringToArrayUtil.string2array(info.getImgs());
                    for (String path : imgsList) {
                        mDatas.add(Api.SERVICE_IP + path);
                    }
                    adapter.setDatas(mDatas, true);
                } else if (!TextUtils.isEmpty(info.getVideo())) {
                    re_select_btn.setVisibility(View.GONE);
                    recycler.setVisibility(View.GONE);
                    re_video.setVisibility(View.VISIBLE);
                    // Both paths are rebuilt as full addresses, so videoPath is non-empty. A
                    // submit without changes therefore takes the video upload branch with these
                    // addresses.
                    coverPath = Api.SERVICE_IP + info.getVideoImg();
                    videoPath = Api.SERVICE_IP + info.getVideo();
                    ImageLoadUtil.showImage(this, coverPath, R.drawable.default_image, R.drawable.default_ic_error, im_cover);
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Submitting (ll_right_btn) first requires hashLogin to
     * pass, and otherwise nothing happens.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                //提交之前进行登录判断
                if (!UserUtil.hashLogin(this)) return;
                getInputValue();
                break;
            //选择图片
            case R.id.im_add_iamge:
                // A successful pick replaces the adapter's list with the picked local paths and
                // shows the recycler. A null or empty result, or an error, leaves the current
                // media as it is.
                ImageSelectUtil.openMultiplePhoto(this, 6, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> mediaList) {
                        if (mediaList != null && mediaList.size() > 0) {
                            re_select_btn.setVisibility(View.GONE);
                            re_video.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);

                            List<String> mDatas = new ArrayList<>();
                            for (MediaInfoEntity entity : mediaList) {
                                mDatas.add(entity.getPath());
                            }
                            adapter.setDatas(mDatas, true);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
            //选择视频
            case R.id.im_add_video:
                // Video picking allows a count of 1, and only the first item's path and cover are
                // kept. This replaces the slot with the video view.
                ImageSelectUtil.openMultiplePhoto(this, MediaType.VIDEO, 1, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> mediaList) {
                        if (mediaList != null && mediaList.size() > 0) {
                            re_select_btn.setVisibility(View.GONE);
                            recycler.setVisibility(View.GONE);
                            re_video.setVisibility(View.VISIBLE);

                            //保存封面与视频路径
                            coverPath = mediaList.get(0).getCoverPath();
                            videoPath = mediaList.get(0).getPath();
                            ImageLoadUtil.showImage(ApplyActiveInvitationActivity.this, coverPath, R.drawable.default_image, R.drawable.default_ic_error, im_cover);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
            //删除选择视频
            case R.id.re_video_delete:
                // Clearing both paths makes getInputValue treat the post as having no video,
                // unless images remain.
                coverPath = null;
                videoPath = null;
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
                break;
            //选择时间
            case R.id.re_time:
                // The current text is parsed as yyyy-MM-dd to preselect the picker. Empty or
                // unparseable text leaves time at 0, and a parsed date gives its epoch
                // milliseconds.
                String tvTime = tv_time.getText().toString().trim();
                long time = 0;
                if (!TextUtils.isEmpty(tvTime)) {
                    Date date = TimeFormatUtil.string2date(tvTime, "yyyy-MM-dd");
                    if (date != null) {
                        time = date.getTime();
                    }
                }
                TimeSelectUtil.showTime3(this, content_layout, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Written back in the same yyyy-MM-dd form that the next click parses.
                        // Submit only checks that it is non-empty.
                        tv_time.setText(TimeFormatUtil.date2string(date.getTime(), "yyyy-MM-dd"));
                    }
                }, 2, "选择活动时间", time);
                break;
            //选择活动定位
            case R.id.re_location:
                // Passes the current coordinates, which are still 0.0 on a new post until a
                // location has been chosen.
                startLocationUtil.getLocation(this, lat, lon);
                break;
        }
    }

    @Override
    protected void addLisener() {
        // deleteEnd brings back the picker buttons and hides the other two views. The two path
        // callbacks do nothing, so the adapter's own list is what gets uploaded.
        adapter.setOnDeleteLisener(new ImageSelectAdapter.OnDeleteLisener() {
            @Override
            public void deleteEnd() {
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
            }

            @Override
            public void deleteLocalPath(String path) {

            }

            @Override
            public void deleteNetWorkPath(String path) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 180 is used, and null data is
        // ignored. Only address reaches the screen; province, city and area are just stored. The
        // "lng" extra is stored into lon.
        if (requestCode == 180 && resultCode == 180) {
            if (data != null) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                address = data.getStringExtra("address");
                lat = Double.parseDouble(data.getStringExtra("lat"));
                lon = Double.parseDouble(data.getStringExtra("lng"));
                tv_loaction.setText(address);
            }
        }
    }

    /**
     * Nothing to do here, because getInputValue shows the loading state itself.
     */
    @Override
    public void startRequest(int requestType) {

    }

    /**
     * Reads and trims every field, then checks them in order. The first empty field, or a bad
     * phone number, shows a toast and returns before any request is made.
     */
    private void getInputValue() {
        String title = et_title.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        String activityTime = tv_time.getText().toString().trim();
        String linkMan = et_user_name.getText().toString().trim();
        String linkPhone = et_phone.getText().toString().trim();
        String tvAddress = tv_loaction.getText().toString().trim();
        String detailAddress = et_address.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("描述不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(activityTime)) {
            ToastUtils.showToast("活动时间不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(linkMan)) {
            ToastUtils.showToast("联系人不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(linkPhone)) {
            ToastUtils.showToast("联系电话不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(tvAddress)) {
            ToastUtils.showToast("地址不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showToast("详细地址不能为空", 1);
            return;
        }
        // Accepts 11 digits that start with 1 followed by a digit from 3 to 9, such as
        // 13812345678. It also accepts a 0 with two or three more digits, a dash, and seven or
        // eight digits, such as 010-12345678.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", linkPhone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }

        // Every reply handler later hides this with showContent, on both failure and success.
        content_layout.showLoading();

        // parment lives as long as the activity, so media keys put by an earlier submission, such
        // as video, videoImg or imgs, are removed before the next one.
        parment.remove("video");
        parment.remove("videoImg");
        parment.remove("imgs");
        parment.put("comId", comId);
        // Because id is only set from info, an edited entry keeps its id across repeated submits,
        // and a new post never sends one.
        if (!TextUtils.isEmpty(id)) {
            parment.put("id", id);
        }
        parment.put("type", "activity");
        parment.put("title", title);
        parment.put("remarks", describe);
        parment.put("linkMan", linkMan);
        parment.put("linkPhone", linkPhone);
        parment.put("lat", "" + lat);
        parment.put("lon", "" + lon);
        // The location and the detail are joined with a single space, which initData splits apart
        // again at the first space.
        parment.put("address", tvAddress + " " + detailAddress);
        parment.put("aTime", activityTime);

        //没有视频和图片时直接保存，否则先上传文件
        if (TextUtils.isEmpty(videoPath) && adapter.getSelectDatas().size() <= 0) {
            // Saves directly when there is no media. onViewResponse handles the reply under
            // SAVE_INFO.
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
        } else {
            //上传视频
            if (!TextUtils.isEmpty(videoPath)) {
                // A video takes precedence over images. The "file" list holds the video path first
                // and the cover path second.
                HashMap<String, List<String>> fileMap = new HashMap<>();
                List<String> mFile = new ArrayList<>();
                mFile.add(videoPath);
                mFile.add(coverPath);
                fileMap.put("file", mFile);
                presenter.uploadFiles(UPLOAD_VIDEO, false, Api.UPDATE_FILE, null, null, fileMap);
            } else if (adapter.getSelectDatas().size() > 0) {
                // Sends every path in the adapter's selection under the single "file" key.
                HashMap<String, List<String>> fileMap = new HashMap<>();
                List<String> mFile = new ArrayList<>();
                mFile.addAll(adapter.getSelectDatas());
                fileMap.put("file", mFile);
                presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, fileMap);
            }
        }
    }

    @Override
    public void onViewResponse(int requestType, String result, HashMap<String, Object> object, File file) {
        switch (requestType) {
            case UPLOAD_VIDEO:
                // Handles two reply shapes. Either an empty result with uploaded paths under
                // "file" in object, or a JSON body with a result state and data.
                if (TextUtils.isEmpty(result) && object != null && object.size() > 0) {
                    List<String> filePathList = (List<String>) object.get("file");
                    for (int i = 0; i < filePathList.size(); i++) {
                        if (StringToArrayUtil.isVideo(filePathList.get(i))) {
                            // Each path is cut from "uploadFile" onward, so
                            // ".../x/uploadFile/a.mp4" becomes "uploadFile/a.mp4". isVideo decides
                            // whether a path is stored as video or as videoImg.
                            parment.put("video", filePathList.get(i).substring(filePathList.get(i).indexOf("uploadFile")));
                        } else {
                            parment.put("videoImg", filePathList.get(i).substring(filePathList.get(i).indexOf("uploadFile")));
                        }
                    }
                    presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                } else {
                    UploadFileEntity entity = GsonUtil.BeanFormToJson(result, UploadFileEntity.class);
                    if (entity.getResultState() == 1) {
                        // Index 0 becomes videoImg and index 1 becomes video. With fewer than two
                        // parts both keys stay absent, but the save is still sent.
                        String[] folders = StringToArrayUtil.getVideoOrCove(entity.getData());
                        if (folders != null && folders.length > 1) {
                            parment.put("videoImg", folders[0]);
                            parment.put("video", folders[1]);
                        }
                        presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                    } else {
                        content_layout.showContent();
                        ToastUtils.showToast(entity.getMsg(), 1);
                    }
                }
                break;
            case UPLOAD_IMAGE:
                // Collects the trimmed paths, each followed by a comma. If the server result is
                // also present, its data is appended after them.
                StringBuffer buffer = new StringBuffer();
                if (object != null && object.size() > 0) {
                    List<String> filePathList = (List<String>) object.get("file");
                    for (int i = 0; i < filePathList.size(); i++) {
                        buffer.append(filePathList.get(i).substring(filePathList.get(i).indexOf("uploadFile")) + ",");
                    }
                }

                //服务器返回的地址
                if (!TextUtils.isEmpty(result)) {
                    // A result state other than 1 stops the flow before saving, hides the loading
                    // state and shows the server's message.
                    UploadFileEntity entity = GsonUtil.BeanFormToJson(result, UploadFileEntity.class);
                    if (entity.getResultState() != 1) {
                        content_layout.showContent();
                        ToastUtils.showToast(entity.getMsg(), 1);
                        return;
                    }
                    buffer.append(entity.getData());
                }

                // Drops one trailing comma. For example, "uploadFile/1.jpg,uploadFile/2.jpg,"
                // becomes "uploadFile/1.jpg,uploadFile/2.jpg".
                if (buffer.toString().endsWith(",")) {
                    parment.put("imgs", buffer.substring(0, buffer.lastIndexOf(",")));
                } else {
                    parment.put("imgs", buffer.toString());
                }

                presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                break;
            //保存信息
            case SAVE_INFO:
                // The loading state is hidden before parsing, so it clears whether the save
                // succeeds or not.
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    // Posts an event built from 1 and the pending-review label so that other
                    // subscribed screens can react.
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                    ToastUtils.showToast("提交成功", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "success");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Returns result code 121 with the extra "success"="success", then closes this
                    // screen.
                    this.setResult(121, intent);
                    onBackPressed();
                } else {
                    // On failure the screen stays open with its inputs, and a new submit rebuilds
                    // parment from them.
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int code, IOException e) {
        // Any request failure ends the same way, with a toast and the form shown again. Nothing is
        // retried.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        // Network errors behave like failures, and parment keeps its values for the next submit.
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }

}
