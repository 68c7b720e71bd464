/*
 * Lets a user publish or edit a second-hand goods listing: it validates the form, uploads the
 * selected images, then saves the listing with the returned image paths. initView reads the
 * optional "comId" and "info" extras, and initData fills the form from "info" when an existing
 * listing is being edited. getInputValue fills the shared parment map and starts the upload.
 * onViewResponse then adds the "imgs" entry to that map and sends the save request. A successful
 * save posts an EventBus message, sets result code 121 and closes the screen.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：转让旧货
 */
@CreatePresenter(IMvpPresenter.class)
public class SubmitOldMarketActivity extends CBaseActivity implements IMvpView {
    QyRecyclerView recycler;
    ContentLayout content_layout;
    /**
     * Form inputs bound by SubmitOldMarketActivity_ViewBinding; they are null until binding and
     * again after unbind.
     */
    EditText et_title, et_price, et_user_phone, et_describe;
    TextView tv_status;

    private ImageSelectAdapter adapter;
    private IMvpPresenter presenter;
    /**
     * Request fields shared between getInputValue and the upload callback, which adds "imgs"
     * before the save request; it is not cleared between attempts.
     */
    private HashMap<String, String> parment;

    /**
     * Request codes that route presenter callbacks back to the save or upload branch of
     * onViewResponse.
     */
    private final int SAVE_INFO = 3;
    private final int UPLOAD_IMAGE = 4;

    /**
     * Set only when editing an existing listing; when present it is sent as "id" so the save
     * targets that listing.
     */
    private String id;
    private String comId;
    private MySendListEntity.DataBeanX.DataBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_old_market;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);

        adapter = new ImageSelectAdapter(this, recycler, 6, true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);
        adapter.setButtonDrable(R.drawable.inof_add_image_icon, 0);

        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);

        parment = new HashMap<>();
        comId = getIntent().getStringExtra("comId");
        // Null when a new listing is created; initData uses this to choose between an empty form
        // and a prefilled one.
        info = (MySendListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData() {
        super.initData();

        if (info == null) {
            tv_status.setVisibility(View.GONE);
        } else {
            id = info.getId();
            // State 0 shows the audit remark (blank if none); 1 and 2 hide it; any other value
            // leaves tv_status as the layout defines it.
            switch (info.getAuditState()) {
                case 0:
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
                    break;
                case 1:
                    tv_status.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_status.setVisibility(View.GONE);
                    break;
            }
            // Stored image paths are relative, so each is prefixed with Api.SERVICE_IP before the
            // adapter shows them as already selected.
            String[] images = StringToArrayUtil.string2array(info.getImgs());
            if (images != null) {
                List<String> templist = new ArrayList<>();
                for (String string : images) {
                    templist.add(Api.SERVICE_IP + string);
                }
                adapter.setDatas(templist, true);
            }
            et_title.setText(info.getTitle());
            // The stored price is shown with two decimals, e.g. "12.5" becomes "12.50".
            et_price.setText(String.format("%.2f", Float.valueOf(info.getPrice())));
            et_user_phone.setText(info.getLinkPhone());
            et_describe.setText(info.getRemarks());
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Ignores the submit tap while the loading state is still up, so a pending upload
                // or save is not started twice.
                if (!content_layout.getLoadingEnd()) return;
                getInputValue();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failure only; nothing is
     * sent unless every check passes.
     */
    private void getInputValue() {
        String title = et_title.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        String phone = et_user_phone.getText().toString().trim();
        String desc = et_describe.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("价格不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系方式不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showToast("描述不能为空", 1);
            return;
        }
        // At least one image is required, so the save is always preceded by an upload.
        if (adapter.getSelectDatas().size() <= 0) {
            ToastUtils.showToast("图片至少一张", 1);
            return;
        }
        // Accepts an 11-digit mobile number beginning 1 then 3–9 (e.g. 13812345678) or a landline
        // with a leading 0, a 2–3 digit area code, a dash and 7–8 digits (e.g. 010-12345678).
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }

        // Loading stays shown through both the upload and the save; every callback path that ends
        // the flow calls showContent.
        content_layout.showLoading();

        if (!TextUtils.isEmpty(id)) parment.put("id", id);
        parment.put("type", "secondGoods");
        parment.put("comId", comId);
        parment.put("title", title);
        parment.put("price", price);
        parment.put("linkPhone", phone);
        parment.put("remarks", desc);

        if (adapter.getSelectDatas().size() <= 0) {
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
        } else if (adapter.getSelectDatas().size() > 0) {
            // All selected images go under the single "file" key; the reply comes back as
            // UPLOAD_IMAGE in onViewResponse.
            HashMap<String, List<String>> parmentImages = new HashMap<>();
            List<String> imageList = new ArrayList<>();
            imageList.addAll(adapter.getSelectDatas());
            parmentImages.put("file", imageList);
            presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, parmentImages);
        }
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String data, HashMap<String, Object> imgMaps, File imgFile) {
        // Save branch: a resultState of 1 counts as success; any other value shows the server's
        // message and keeps the form open.
        if (requestCode == SAVE_INFO) {
            content_layout.showContent();

            SaveFamilyEntity bean = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            if (bean.getResultState() == 1) {
                EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                ToastUtils.showToast("提交成功", 1);
                Bundle bundle = new Bundle();
                bundle.putString("success", "success");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Result code 121 with a "success" extra tells the calling screen that the listing
                // was saved.
                setResult(121, intent);
                onBackPressed();
            } else {
                ToastUtils.showToast(bean.getMsg(), 1);
            }
        } else if (requestCode == UPLOAD_IMAGE) {
            //拼接图片路径，以逗号分隔
            StringBuffer buffer = new StringBuffer();
            if (imgMaps != null && imgMaps.size() > 0) {
                List<String> mapList = (List<String>) imgMaps.get("file");
                for (int i = 0; i < mapList.size(); i++) {
                    // Keeps each path from "uploadFile" onward, e.g. "x/uploadFile/a.jpg" becomes
                    // "uploadFile/a.jpg", then appends a comma.
                    String tempStr = mapList.get(i).substring(mapList.get(i).indexOf("uploadFile"));
                    buffer.append(tempStr + ",");
                }
            }
            if (!TextUtils.isEmpty(data)) {
                UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(data, UploadFileEntity.class);
                // A failed upload stops here with loading hidden, so no save request is sent.
                if (uploadFileEntity.getResultState() == 1) {
                    buffer.append(uploadFileEntity.getData());
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(uploadFileEntity.getMsg(), 1);
                    return;
                }
            }
            // Drops the trailing comma left when the upload reply added nothing, e.g.
            // "uploadFile/a.jpg," becomes "uploadFile/a.jpg".
            if (buffer.toString().endsWith(",")) {
                parment.put("imgs", buffer.substring(0, buffer.lastIndexOf(",")));
            } else {
                parment.put("imgs", buffer.toString());
            }
            // The save is sent only after the image paths have been written into parment.
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        // Failures on either request hide the loading state so the user can submit again.
        if (requestCode == SAVE_INFO || requestCode == UPLOAD_IMAGE) {
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        if (requestCode == SAVE_INFO || requestCode == UPLOAD_IMAGE) {
            content_layout.showContent();
        }
    }
}
