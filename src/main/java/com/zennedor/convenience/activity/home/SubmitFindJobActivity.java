/*
 * Drives a form for posting or editing a job-seeking entry: an optional "info" extra prefills the
 * fields, and without it the form starts empty. Submitting runs two requests in sequence.
 * getInputValue validates the inputs, fills the shared parment map and uploads the head image
 * under UPLOAD_IMAGE. The UPLOAD_IMAGE response then adds the stored image path as "headImg" and
 * posts parment under SAVE_INFO. The SAVE_INFO response either closes the screen with result code
 * 121 or shows the server message, and the failure callbacks only clear the loading state.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.FindJobEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.lorleria.qybaseutil.dialog.UploadUserHeadDialog;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(IMvpPresenter.class)
public class SubmitFindJobActivity extends CBaseActivity implements IMvpView {
    /**
     * Request ids passed to the presenter and matched in the callbacks to tell the save response
     * from the upload response.
     */
    private final int SAVE_INFO = 3;
    private final int UPLOAD_IMAGE = 4;
    /**
     * Request parameters for the save post, filled in two stages: form fields in getInputValue,
     * then "headImg" once the upload answers.
     */
    private HashMap<String, String> parment;
    private IMvpPresenter presenter;
    QyImageView user_head;
    EditText et_user_name;
    EditText et_job;
    TextView tv_yuexing_content;
    EditText et_phone;
    EditText et_describe;
    ContentLayout content_layout;
    TextView tv_status;
    EditText et_age;
    /**
     * Set only when editing an existing entry, and sent as "id" only when non-empty, so a new
     * entry goes out without it.
     */
    private String id;
    private List<String> moneyList = new ArrayList<>();
    /**
     * Entry being edited, read from the "info" extra; null means a new posting.
     */
    private FindJobEntity.DataBeanX.DataBean info;
    /**
     * Either the full server URL of the existing image or the path returned by the head dialog; it
     * must be non-empty to submit.
     */
    private String userHead;

    @Override
    public void startRequest(int threadId) {

    }

    @Override
    protected void initView() {
        super.initView();
        info = (FindJobEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        setStatusBarStyle("#F2F2F2", true);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Hands this view and the loading layout to the presenter, which the two submit requests
        // rely on.
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        parment = new HashMap<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Salary choices; the chosen text is sent verbatim as "monthMoney", and the picker
        // preselects by exact string match against this list.
        moneyList.add("3000-5000");
        moneyList.add("5000-8000");
        moneyList.add("8000-10000");
        moneyList.add("10000以上");
        if (info == null) {
            tv_status.setVisibility(View.GONE);
        } else {
            this.id = info.getId();
            // Status 0 shows the audit remark (blank if none), 1 and 2 hide the label, and any
            // other value leaves the layout's own visibility.
            int status = info.getAuditState();
            if (status == 0) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
            } else if (status == 1) {
                tv_status.setVisibility(View.GONE);
            } else if (status == 2) {
                tv_status.setVisibility(View.GONE);
            }

            ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getHeadImg(), user_head);
            // Keeping the full URL lets an edit without a new photo pass the non-empty head check;
            // this string is still handed to the upload on submit.
            userHead = Api.SERVICE_IP + info.getHeadImg();
            et_user_name.setText(info.getLinkMan());
            et_job.setText(info.getPosition());
            tv_yuexing_content.setText(info.getMonthMoney());
            et_phone.setText(info.getLinkPhone());
            et_describe.setText(info.getContent());
            et_age.setText("" + info.getAge());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_find_job;
    }

    /**
     * Single handler for the four bound click targets: back, submit, head image and salary picker.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                getInputValue();
                break;
            case R.id.re_head:
                UploadUserHeadDialog.show(this, new UploadUserHeadDialog.OnEventLisener() {
                    @Override
                    public void OnEvent(int type, String result) {
                        // Only a positive type replaces userHead and the preview; otherwise the
                        // previous image stays.
                        if (type > 0) {
                            userHead = result;
                            ImageLoadUtil.showImage(SubmitFindJobActivity.this, result, R.drawable.default_head, R.drawable.default_head, user_head);
                        }
                    }
                });
                break;
            case R.id.re_yuexing:
                // Holds the current salary text and looks up its index to preselect the picker,
                // e.g. "5000-8000" gives 1, while empty or unlisted text gives 0.
                String sex = tv_yuexing_content.getText().toString().trim();
                int index = 0;
                if (!TextUtils.isEmpty(sex)) {
                    for (int i = 0; i < moneyList.size(); i++) {
                        if (moneyList.get(i).equals(sex)) {
                            index = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择月薪", index, moneyList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_yuexing_content.setText(moneyList.get(options1));
                    }
                });
                break;
        }
    }

    private void getInputValue() {
        // Cleared first so keys from an earlier attempt, such as an old headImg, are not resent.
        parment.clear();
        String userName = et_user_name.getText().toString().trim();
        String jobName = et_job.getText().toString().trim();
        // Unlike the other fields this text is not trimmed, but it only comes from the picker
        // list.
        String yuexing = tv_yuexing_content.getText().toString();
        String phone = et_phone.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        String age = et_age.getText().toString().trim();

        // Checks run in this order and the first failure shows a toast and returns before the
        // loading view is shown.
        if (TextUtils.isEmpty(userHead)) {
            ToastUtils.showToast("头像不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("姓名不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(age)) {
            ToastUtils.showToast("年龄不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(jobName)) {
            ToastUtils.showToast("期望职位不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(yuexing)) {
            ToastUtils.showToast("期望月薪不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空", 1);
            return;
        }

        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("个人简介不能为空", 1);
            return;
        }

        // Accepts an 11-digit mobile number starting 1 then 3-9 (e.g. 13812345678), or 0, two or
        // three digits, a hyphen and 7-8 digits (e.g. 010-12345678); 12812345678 fails.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }

        // Hidden again in whichever callback ends the upload or save.
        content_layout.showLoading();

        if (!TextUtils.isEmpty(id)) {
            parment.put("id", id);
        }
        parment.put("type", "job");
        parment.put("linkMan", userName);
        parment.put("position", jobName);
        parment.put("monthMoney", yuexing);
        parment.put("linkPhone", phone);
        parment.put("content", describe);
        parment.put("age", "" + age);

        // The single head path goes under key "file", and the upload runs on every submit.
        HashMap<String, List<String>> maps = new HashMap<>();
        List<String> fiels = new ArrayList<>();
        fiels.add(userHead);
        maps.put("file", fiels);

        presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, maps);
    }


    @Override
    public void onViewResponse(int threadId, String result, HashMap<String, Object> backMap, File file) {
        if (threadId == SAVE_INFO) {
            content_layout.showContent();

            SaveFamilyEntity entity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
            if (entity.getResultState() == 1) {
                // On state 1, announces the pending review, returns code 121 with a "success"
                // extra to the caller and closes the screen.
                EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                ToastUtils.showToast("提交成功", 1);
                Bundle bundle = new Bundle();
                bundle.putString("success", "success");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // 设置结果，并进行传送
                this.setResult(121, intent);
                onBackPressed();
            } else {
                ToastUtils.showToast(entity.getMsg(), 1);
            }
        } else if (threadId == UPLOAD_IMAGE) {
            // Collects each path in backMap's "file" list from "uploadFile" onward plus a comma,
            // e.g. x/uploadFile/a.jpg becomes uploadFile/a.jpg.
            StringBuffer images = new StringBuffer();
            if (backMap != null) {
                if (backMap.size() > 0) {
                    List<String> picFiles = (List<String>) backMap.get("file");
                    for (int i = 0; i < picFiles.size(); i++) {
                        images.append(picFiles.get(i).substring(picFiles.get(i).indexOf("uploadFile")) + ",");
                    }
                }
            }
            // A non-empty result whose state is not 1 ends the flow here: loading is hidden and
            // the save is never sent.
            if (!TextUtils.isEmpty(result)) {
                UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(result, UploadFileEntity.class);
                if (uploadFileEntity.getResultState() == 1) {
                    images.append(uploadFileEntity.getData());
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(uploadFileEntity.getMsg(), 1);
                    return;
                }
            }

            // Drops the trailing comma left by the backMap loop, e.g. "uploadFile/a.jpg," becomes
            // "uploadFile/a.jpg".
            if (images.toString().endsWith(",")) {
                parment.put("headImg", images.substring(0, images.lastIndexOf(",")));
            } else {
                parment.put("headImg", images.toString());
            }
            // Second step of the submit: posts the completed parment, and the answer returns under
            // SAVE_INFO.
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SEND_JOB, parment, null);
        }
    }

    @Override
    public void onViewFailure(int threadId, int implementCode, IOException httpException) {
        // Both error paths hide the loading view for either request id; any other id only gets the
        // toast.
        ToastUtils.showToast("服务器繁忙", 1);
        if (threadId == SAVE_INFO) {
            content_layout.showContent();
        } else if (threadId == UPLOAD_IMAGE) {
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int threadId) {
        ToastUtils.showToast("网络异常", 1);
        if (threadId == SAVE_INFO) {
            content_layout.showContent();
        } else if (threadId == UPLOAD_IMAGE) {
            content_layout.showContent();
        }
    }


}
