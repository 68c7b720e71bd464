/*
 * Lets a user create or edit a help post with a type, title, contact name, phone, description, and
 * either up to six images or one video with its cover. initView reads the community id and an
 * optional existing post from the launching Intent, and initData fills the form from that post
 * when it is present. On save, getInputValue validates the fields and fills the shared parment
 * map. It then either posts the map directly or first uploads media through the presenter, and
 * onViewResponse receives each result by request code, adds the uploaded paths to parment and
 * chains into the save request. A successful save posts an event, sets result code 121 and closes
 * the screen.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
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
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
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

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(IMvpPresenter.class)
public class ApplyHelpActivity extends CBaseActivity implements IMvpView {


    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.re_select_btn)
    RelativeLayout re_select_btn;
    @BindView(R.id.re_video)
    RelativeLayout re_video;
    @BindView(R.id.im_cover)
    QyImageView im_cover;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Image grid adapter. Its selected paths decide in getInputValue whether images are uploaded.
     */
    private ImageSelectAdapter adapter;

    /**
     * Paths of the chosen video and its cover. A non-empty videoPath makes the save upload the
     * video instead of images, and re_video_delete nulls both.
     */
    private String coverPath, videoPath;
    /**
     * Picker entries. initData adds the two labels, and the picker writes the chosen label into
     * tv_type, which is sent as typeId.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Request body shared between getInputValue and the chained upload responses, which add media
     * keys to it before the final save.
     */
    private HashMap<String, String> parment;
    private IMvpPresenter presenter;
    private String comId;
    /**
     * Existing post passed as the serializable extra info. Null means a new post; otherwise its id
     * is put into the save request.
     */
    private MySendListEntity.DataBeanX.DataBean info;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_help;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        // The 6 here is the same limit passed to openMultiplePhoto when picking images.
        adapter = new ImageSelectAdapter(this, recycler, 6, true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);
        // The presenter gets the content layout for its loading state and this activity as the
        // IMvpView whose callbacks receive the responses.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        parment = new HashMap<>();
        comId = getIntent().getStringExtra("comId");
        info = (MySendListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        adapter.setShowImag(false);

    }

    @Override
    protected void initData() {
        super.initData();
        typeList.add("求助");
        typeList.add("提供帮助");
        // A null info means a new post, so the audit remark line is hidden. Otherwise the form is
        // filled from the post being edited.
        if (info == null) {
            //新增
            tv_status.setVisibility(View.GONE);
        } else {
            //修改
            id = info.getId();
            // Audit state 0 shows the audit remark in tv_status, while 1 and 2 hide it. Any other
            // value leaves tv_status as the layout sets it.
            int status = info.getAuditState();
            if (status == 0) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
            } else if (status == 1) {
                tv_status.setVisibility(View.GONE);

            } else if (status == 2) {
                tv_status.setVisibility(View.GONE);
            }
            tv_type.setText(TextUtils.isEmpty(info.getTypeId()) ? "" : info.getTypeId());
            et_title.setText(TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
            et_user_name.setText(TextUtils.isEmpty(info.getLinkMan()) ? "" : info.getLinkMan());
            et_phone.setText(TextUtils.isEmpty(info.getLinkPhone()) ? "" : info.getLinkPhone());
            et_describe.setText(TextUtils.isEmpty(info.getRemarks()) ? "" : info.getRemarks());
            // With neither images nor video, the picker buttons show. Images win over video when
            // both are set, and stored relative paths are prefixed with Api.SERVICE_IP before
            // display.
            if (TextUtils.isEmpty(info.getImgs()) && TextUtils.isEmpty(info.getVideo())) {
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(info.getImgs())) {
                    re_select_btn.setVisibility(View.GONE);
                    re_video.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    String[] array = StringToArrayUtil.string2array(info.getImgs());
                    for (String imag : array) {
                        list.add(Api.SERVICE_IP + imag);
                    }
                    adapter.setDatas(list, true);
                } else if (!TextUtils.isEmpty(info.getVideo())) {
                    re_select_btn.setVisibility(View.GONE);
                    recycler.setVisibility(View.GONE);
                    re_video.setVisibility(View.VISIBLE);
                    // Keeping the prefixed paths in videoPath and coverPath means that a save
                    // which keeps this video sends them through the upload branch of
                    // getInputValue.
                    coverPath = Api.SERVICE_IP + info.getVideoImg();
                    videoPath = Api.SERVICE_IP + info.getVideo();
                    ImageLoadUtil.showImage(this, coverPath, R.drawable.default_image, R.drawable.default_ic_error, im_cover);
                }
            }
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // The adapter reports deletions through three callbacks. Only deleteEnd acts: it hides the
        // grid and the video area and shows the picker buttons again.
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
     * Request codes passed to the presenter and handed back as type to onViewResponse, where they
     * choose how the response is handled.
     */
    private final int SAVE_INFO = 1;//修改或新增信息
    private final int UPLOAD_VIDEO = 2;//上传视频或封面
    private final int UPLOAD_IMAGE = 3;//上传图片


    /**
     * Single click handler for the screen's buttons, chosen by view id. Ids without a case are
     * ignored.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                //保存
                if (!content_layout.getLoadingEnd()) {
                    // Tapping save does nothing while content_layout's getLoadingEnd returns
                    // false. getInputValue calls showLoading before any request, and showContent
                    // is only called again by a save result, an upload error or a failure
                    // callback.
                    return;
                }
                getInputValue();
                break;
            case R.id.re_type:
                String type = tv_type.getText().toString().trim();
                int position = 0;
                // Preselects the picker. An empty tv_type, or one holding the first label of
                // typeList, opens at 0; any other text opens at 1.
                if (!TextUtils.isEmpty(type) && !type.equals("求助")) {
                    position = 1;
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this,
                        content_layout,
                        "选择类型",
                        position,
                        typeList,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int position, int i1, int i2, View view) {
                                // This position parameter shadows the local above and is the
                                // user's pick, indexing typeList directly.
                                tv_type.setText(typeList.get(position));
                            }
                        });
                break;
            case R.id.im_add_iamge:
                //选图片
                ImageSelectUtil.openMultiplePhoto(this, 6, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> list) {
                        if (list != null && list.size() > 0) {
                            re_select_btn.setVisibility(View.GONE);
                            re_video.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            List<String> temp = new ArrayList<>();
                            for (MediaInfoEntity entity : list) {
                                temp.add(entity.getPath());
                            }
                            adapter.setDatas(temp, true);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
            case R.id.im_add_video:
                //选视频
                ImageSelectUtil.openMultiplePhoto(this, MediaType.VIDEO, 1, true, new CallbackLisener() {
                    @Override
                    public void success(List<MediaInfoEntity> list) {
                        if (list != null && list.size() > 0) {
                            re_select_btn.setVisibility(View.GONE);
                            recycler.setVisibility(View.GONE);
                            re_video.setVisibility(View.VISIBLE);
                            coverPath = list.get(0).getCoverPath();
                            videoPath = list.get(0).getPath();
                            ImageLoadUtil.showImage(ApplyHelpActivity.this, coverPath, R.drawable.default_image, R.drawable.default_ic_error, im_cover);
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
            case R.id.re_video_delete:
                // Clearing both paths sends the next save down the image branch or the no-media
                // branch of getInputValue.
                coverPath = null;
                videoPath = null;
                re_select_btn.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                re_video.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks run in this order: type, title, contact, phone, description, then phone format. The
     * first failure shows a toast and returns before any loading or request starts.
     */
    private void getInputValue() {
        String type = tv_type.getText().toString().trim();
        String title = et_title.getText().toString().trim();
        String userName = et_user_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();

        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("类型不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("联系人不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系电话不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("描述不能为空", 1);
            return;
        }
        // Accepts an 11-digit mobile number that starts with 1 and has a second digit from 3 to 9,
        // such as 13812345678. It also accepts a landline of 0 plus two or three digits, a hyphen
        // and seven or eight digits, such as 010-12345678. Spaces or other separators fail.
        String phoneRegex = "^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$";
        if (!UserVerify.VerifyText(phoneRegex, phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }

        content_layout.showLoading();

        // parment is created once in initView and cleared here, so keys put by an earlier
        // submission, such as imgs or video, do not carry over to later ones.
        parment.clear();
        // The fixed type value and the optional id are the only entries not taken from the form.
        parment.put("comId", comId);
        if (!TextUtils.isEmpty(id)) {
            parment.put("id", id);
        }
        parment.put("type", "help");
        parment.put("typeId", type);
        parment.put("title", title);
        parment.put("linkMan", userName);
        parment.put("linkPhone", phone);
        parment.put("remarks", describe);

        // With no video and no selected images, the record is saved directly. Otherwise media is
        // uploaded first, and the save is issued from onViewResponse when the upload returns. A
        // video takes precedence over images when both are set.
        if (TextUtils.isEmpty(videoPath) && adapter.getSelectDatas().size() <= 0) {
            //没有选择视频或图片
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                //说明选择的是视频
                HashMap<String, List<String>> uploadMap = new HashMap<>();
                List<String> list = new ArrayList<>();
                list.add(videoPath);
                // The video goes first and the cover second in the uploaded file list.
                list.add(coverPath);
                uploadMap.put("file", list);
                presenter.uploadFiles(UPLOAD_VIDEO, false, Api.UPDATE_FILE, null, null, uploadMap);
            } else {
                if (adapter.getSelectDatas().size() > 0) {
                    HashMap<String, List<String>> uploadMap = new HashMap<>();
                    List<String> list = new ArrayList<>();
                    // Copies the adapter's selected paths into a new list for the upload map.
                    list.addAll(adapter.getSelectDatas());
                    uploadMap.put("file", list);
                    presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, uploadMap);
                }
            }
        }
    }

    @Override
    public void startRequest(int type) {

    }

    @Override
    public void onViewResponse(int type, String response, HashMap<String, Object> map, File file) {
        switch (type) {
            case SAVE_INFO://保存信息
                content_layout.showContent();
                // A resultState of 1 means success. Any other value shows the server's msg and
                // keeps the form open.
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                if (saveFamilyEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                    ToastUtils.showToast("提交成功", 1);
                    Bundle bd = new Bundle();
                    bd.putString("success", "success");
                    Intent intent = new Intent();
                    intent.putExtras(bd);
                    // Posts the event with state 1, then returns result code 121 and a success
                    // extra to the launching activity before closing the screen.
                    setResult(121, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case UPLOAD_VIDEO://上传视频和封面图
                // Two response shapes are handled: a JSON body parsed for the stored paths, or a
                // map holding the uploaded file paths under file.
                if (!TextUtils.isEmpty(response) || (map == null || map.size() <= 0)) {
                    UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(response, UploadFileEntity.class);
                    if (uploadFileEntity.getResultState() == 1) {
                        // When getVideoOrCove yields at least two entries, the first is stored as
                        // videoImg and the second as video. With fewer entries, the save goes
                        // ahead without these keys.
                        String[] array = StringToArrayUtil.getVideoOrCove(uploadFileEntity.getData());
                        if (array != null && array.length > 1) {
                            parment.put("videoImg", array[0]);
                            parment.put("video", array[1]);
                        }
                        presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                    } else {
                        content_layout.showContent();
                        ToastUtils.showToast(uploadFileEntity.getMsg(), 1);
                    }
                } else {
                    if (map != null && map.size() > 0) {
                        List<String> list = (List<String>) map.get("file");
                        for (int i = 0; i < list.size(); i++) {
                            // Each path is classed by isVideo, and only the part from uploadFile
                            // onward is kept. For example, /data/uploadFile/v.mp4 becomes
                            // uploadFile/v.mp4 under the video key.
                            if (StringToArrayUtil.isVideo(list.get(i))) {
                                String videoPath = list.get(i).substring(list.get(i).indexOf("uploadFile"));
                                parment.put("video", videoPath);
                            } else {
                                String coverPath = list.get(i).substring(list.get(i).indexOf("uploadFile"));
                                parment.put("videoImg", coverPath);
                            }
                        }
                        presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                    }
                }
                break;
            case UPLOAD_IMAGE:
                // Builds imgs as a comma-joined list: first the map paths trimmed to start at
                // uploadFile, then the response data if there is any. For example, map paths
                // /x/uploadFile/a.jpg and /x/uploadFile/b.jpg with no response give
                // uploadFile/a.jpg,uploadFile/b.jpg, with a trailing comma.
                StringBuffer imageStr = new StringBuffer();
                if (map != null && map.size() > 0) {
                    List<String> list = (List<String>) map.get("file");
                    for (int i = 0; i < list.size(); i++) {
                        String str = list.get(i).substring(list.get(i).indexOf("uploadFile"));
                        imageStr.append(str + ",");
                    }
                }
                if (!TextUtils.isEmpty(response)) {
                    UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(response, UploadFileEntity.class);
                    // A failed upload stops the chain: the form is shown again and no save is
                    // sent.
                    if (uploadFileEntity.getResultState() != 1) {
                        content_layout.showContent();
                        ToastUtils.showToast(uploadFileEntity.getMsg(), 1);
                        return;
                    }
                    imageStr.append(uploadFileEntity.getData());
                }

                // Only the last comma is cut. In the example above this yields
                // uploadFile/a.jpg,uploadFile/b.jpg. When response data was appended, no trailing
                // comma is left from the map loop.
                if (imageStr.toString().endsWith(",")) {
                    parment.put("imgs", imageStr.substring(0, imageStr.lastIndexOf(",")));
                } else {
                    parment.put("imgs", imageStr.toString());
                }
                presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                break;
        }
    }

    @Override
    public void onViewFailure(int type, int state, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int type) {
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
