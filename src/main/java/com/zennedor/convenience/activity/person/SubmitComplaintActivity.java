/*
 * Feedback form that checks the name, phone and description, then submits them, optionally with
 * selected images. With images, the files are uploaded first under UPDATE_FILE and the returned
 * data is added as "imgs" before the SAVE_INFO save is sent. Without images the save goes out
 * directly. Both requests go through the MVP presenter, whose replies come back to onViewResponse
 * keyed by those codes. The shared parment map carries the form values from the checks to the
 * save, and content_layout is restored on every reply or failure.
 */
package com.zennedor.convenience.activity.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.lorleria.qybaseutil.adapter.ImageSelectAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(IMvpPresenter.class)
public class SubmitComplaintActivity extends CBaseActivity implements IMvpView {
    /**
     * Request codes that onViewResponse switches on, so the two must stay distinct.
     */
    private final int UPDATE_FILE = 1;
    private final int SAVE_INFO = 2;

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_intro)
    EditText et_intro;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;

    private IMvpPresenter presenter;
    private ImageSelectAdapter adapter;
    private HashMap<String, String> parment;

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_complaint;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);

        // Image picker adapter bound to recycler; whether it has a selection decides if an upload
        // happens.
        adapter = new ImageSelectAdapter(this, recycler, 6,true);
        recycler.setAdapter(adapter);

        // The presenter is taken from the base class, then given this view and the content layout
        // so it can show loading states.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Submit is ignored unless content_layout reports getLoadingEnd as true.
                if (content_layout.getLoadingEnd()) {
                    getInputValue();
                }
                break;
        }
    }

    private void getInputValue() {
        String user_name = et_user_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String intro = et_intro.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(user_name)) {
            ToastUtils.showToast("名称不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtils.showToast("具体描述不能为空不能为空", 1);
            return;
        }
        // 手机号或带区号的固定电话
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            // For example, 13812345678 and 010-12345678 pass, while 12345678901 fails because its
            // second digit is 2, and 010-123456 fails because its local part has only 6 digits.
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }
        // parment is reused across taps and cleared here, so keys from an earlier attempt, such as
        // "imgs", do not carry over.
        if (parment == null) {
            parment = new HashMap<>();
        } else{
            parment.clear();
        }
        parment.put("content", intro);
        parment.put("linkMan", user_name);
        parment.put("linkPhone", phone);

        // The selected paths are copied into a new list under the key "file", and the upload sends
        // no other params. Loading is shown by hand here, and the upload's reply triggers the
        // save.
        if (adapter.getSelectDatas().size()>0){
            content_layout.showLoading();
            HashMap<String, List<String>> fileHashMap = new HashMap<>();
            List<String> files = new ArrayList<>();
            files.addAll(adapter.getSelectDatas());
            fileHashMap.put("file", files);
            presenter.uploadFiles(UPDATE_FILE,false, Api.UPDATE_FILE,null,null,fileHashMap);
        }else {
            // Without images the save is sent directly with true, unlike the false used after an
            // upload, where showLoading has already run.
            presenter.request(RequestType.POST,true,SAVE_INFO,Api.SAVE_FEEDBACK,parment,null);
        }

    }

    @Override
    public void onViewResponse(int requestType, String result, HashMap<String, Object> requestHashMap, File file) {
        switch (requestType){
            case UPDATE_FILE:
                // A resultState of 1 counts as success, and getData becomes the "imgs" value that
                // is added to parment before the chained save.
                UploadFileEntity fileEntity = GsonUtil.BeanFormToJson(result, UploadFileEntity.class);
                if (fileEntity.getResultState() == 1){
                    parment.put("imgs",fileEntity.getData());
                    presenter.request(RequestType.POST,false,SAVE_INFO,Api.SAVE_FEEDBACK,parment,null);
                }else {
                    // When the upload is refused, the server message is shown and no save is sent.
                    content_layout.showContent();
                    ToastUtils.showToast(fileEntity.getMsg(), 1);
                }
                break;
            case SAVE_INFO:
                // Content is restored before parsing, so the screen leaves the loading state
                // whatever the outcome.
                content_layout.showContent();
                SaveFamilyEntity familyEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                if (familyEntity.getResultState()==1){
                    ToastUtils.showToast("保存成功", 1);
                    // A successful save closes the form.
                    onBackPressed();
                }else{
                    ToastUtils.showToast(familyEntity.getMsg(), 1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestType, int errorCode, IOException e) {
        // Failures are handled the same way for both request codes: a toast plus restored content,
        // so the user can submit again.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
