/*
 * Lets a user create or edit a marriage-seeking post with photos. initView sets up an
 * image-picking adapter and reads comId and an optional existing entry, initData fills the form
 * and images, and OnClick handles back, submit, and the sex and income pickers. Submitting takes
 * two requests that share the parment map: getInputValue checks the fields, fills parment and
 * uploads the selected images under UPLOAD_IMAGE. onViewResponse then adds the uploaded paths as
 * "imgs" and posts parment under SAVE_INFO. A successful save posts a status event, returns result
 * code 121 and closes the screen; upload or save errors only show a toast and bring the form back.
 */
package com.zennedor.convenience.activity.happiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.zennedor.convenience.entity.ZhenHunListEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.adapter.ImageSelectAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 发布征婚
 */
@CreatePresenter(value = IMvpPresenter.class)
public class SubmitMarriageActivity extends CBaseActivity implements IMvpView {
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;//性别
    @BindView(R.id.tv_user_money)
    TextView tv_user_money;//收入
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.et_age)
    EditText et_age;//年龄
    @BindView(R.id.et_height)
    EditText et_height;//身高
    @BindView(R.id.et_job)
    EditText et_job;//工作
    @BindView(R.id.et_wechat)
    EditText et_wechat;//微信
    @BindView(R.id.et_user_qq)
    EditText et_user_qq;//qq
    @BindView(R.id.et_describe)
    EditText et_describe;//宣言
    @BindView(R.id.et_intro)
    EditText et_intro;//简介
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Image grid adapter; getSelectDatas() returns the picked images that are checked and uploaded
     * on submit.
     */
    private ImageSelectAdapter adapter;
    private IMvpPresenter presenter;
    /**
     * Filled in getInputValue and completed in onViewResponse after the upload, so both requests
     * of one submit send the same field values.
     */
    private HashMap<String, String> parment;
    private List<String> userSexList = new ArrayList<>();
    /**
     * Income ranges offered by the picker; the chosen label is sent unchanged as "income".
     */
    private List<String> moneyList = new ArrayList<>();
    /**
     * onViewResponse switches on these request codes: UPLOAD_IMAGE for the image upload and
     * SAVE_INFO for the post itself.
     */
    private final int SAVE_INFO = 1;
    private final int UPLOAD_IMAGE = 3;
    private String id;
    private String comId;
    /**
     * Existing entry passed in the Intent under "info"; null means a new post.
     */
    private ZhenHunListEntity.DataBeanX.DataBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_marriage;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        adapter = new ImageSelectAdapter(this, recycler, 6,true);
        recycler.setAdapter(adapter);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        parment = new HashMap<>();
        comId = getIntent().getStringExtra("comId");
        info = (ZhenHunListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        adapter.setShowImag(false);
    }

    @Override
    protected void initData() {
        super.initData();
        userSexList.add("男");
        userSexList.add("女");
        moneyList.add("3000-5000");
        moneyList.add("5000-8000");
        moneyList.add("8000-10000");
        moneyList.add("10000以上");
        if (info != null) {
            id = info.getId();
            // Audit state 0 shows the audit remark in tv_status; states 1 and 2 hide it.
            if (info.getAuditState() == 0) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
            } else if (info.getAuditState() == 1) {
                tv_status.setVisibility(View.GONE);
            } else if (info.getAuditState() == 2) {
                tv_status.setVisibility(View.GONE);
            }
            // Stored images come as one string that StringToArrayUtil splits. Each piece gets
            // Api.SERVICE_IP in front before going to the adapter, so the adapter receives full
            // addresses rather than bare paths.
            if (!TextUtils.isEmpty(info.getImgs())) {
                ArrayList<String> arrayList = new ArrayList<>();
                String[] array = StringToArrayUtil.string2array(info.getImgs());
                for (String productNumber : array) {
                    arrayList.add(Api.SERVICE_IP + productNumber);
                }
                adapter.setDatas(arrayList, true);
            }
            //1男,0女
            if (info.getSex() == 1) {
                tv_user_sex.setText("男");
            } else {
                tv_user_sex.setText("女");
            }
            // Each field falls back to empty text when its stored value is empty.
            et_age.setText(TextUtils.isEmpty(info.getAge()) ? "" : info.getAge());
            et_height.setText(TextUtils.isEmpty(info.getHeight()) ? "" : info.getHeight());
            et_job.setText(TextUtils.isEmpty(info.getPosition()) ? "" : info.getPosition());
            // The stored income goes straight into tv_user_money, so the income picker can find
            // and preselect it.
            tv_user_money.setText(TextUtils.isEmpty(info.getIncome()) ? "" : info.getIncome());
            et_wechat.setText(TextUtils.isEmpty(info.getWechat()) ? "" : info.getWechat());
            et_user_qq.setText(TextUtils.isEmpty(info.getQq()) ? "" : info.getQq());
            et_describe.setText(TextUtils.isEmpty(info.getDeclaration()) ? "" : info.getDeclaration());
            et_intro.setText(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
        } else {
            // A new post has no audit remark, so tv_status is hidden.
            tv_status.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_left_btn, R.id.ll_right_btn, R.id.re_user_sex, R.id.re_user_money})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // The tap is ignored unless content_layout reports that loading has ended;
                // showLoading runs before the upload, and the callbacks call showContent when the
                // chain stops.
                if (!content_layout.getLoadingEnd()) {
                    return;
                }
                getInputValue();
                break;
            case R.id.re_user_sex: {
                String oldValue = tv_user_sex.getText().toString();
                // Empty text or "男" gives index 0, and any other text gives 1, matching the order
                // of userSexList.
                int index = 0;
                if (!TextUtils.isEmpty(oldValue)) {
                    if (!oldValue.equals("男"))
                        index = 1;
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择性别", index, userSexList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        tv_user_sex.setText(userSexList.get(options1));
                    }
                });
                break;
            }
            case R.id.re_user_money:
                // Finds the stored income in moneyList by linear search. For example, "8000-10000"
                // gives index 2, and text not in the list leaves index 0.
                String oldValue = tv_user_money.getText().toString().trim();
                int index = 0;
                if (!TextUtils.isEmpty(oldValue)) {
                    for (int i = 0; i < moneyList.size(); i++) {
                        if (oldValue.equals(moneyList.get(i))) {
                            index = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "请选择收入范围", index, moneyList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        tv_user_money.setText(moneyList.get(options1));
                    }
                });
                break;
        }
    }

    private void getInputValue() {
        // Clearing first keeps keys from an earlier attempt, such as an old "imgs", out of this
        // submit.
        parment.clear();
        String userSex = tv_user_sex.getText().toString().trim();
        String userAge = et_age.getText().toString().trim();
        String height = et_height.getText().toString().trim();
        String job = et_job.getText().toString().trim();
        String money = tv_user_money.getText().toString().trim();
        String wechat = et_wechat.getText().toString().trim();
        String qq = et_user_qq.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        String intro = et_intro.getText().toString().trim();
        // The checks run in the order sex, age, height, job, income, contact, declaration, intro,
        // then at least one image; the first failure shows a toast and returns before anything is
        // sent.
        if (TextUtils.isEmpty(userSex)) {
            ToastUtils.showToast("性别不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(userAge)) {
            ToastUtils.showToast("年龄不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(height)) {
            ToastUtils.showToast("身高不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(job)) {
            ToastUtils.showToast("职业不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("收入不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qq)) {
            ToastUtils.showToast("微信和QQ不能同时为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("交友宣言不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtils.showToast("个人简介不能为空", 1);
            return;
        }
        if (adapter.getSelectDatas().size() <= 0) {
            ToastUtils.showToast("至少选择一张图片", 1);
            return;
        }
        // "id" is added only when editing an existing entry, so a new post is saved without it.
        if (!TextUtils.isEmpty(id)){
            parment.put("id", id);
        }
        // Loading is shown before the upload and stays until the save reply or an error arrives.
        content_layout.showLoading();
        parment.put("comId", comId);
        parment.put("sex", userSex.equals("男") ? "1" : "0");// 1男,0女
        parment.put("age", userAge);
        parment.put("height", height);
        parment.put("position", job);
        parment.put("income", money);
        parment.put("wechat", wechat);
        parment.put("qq", qq);
        parment.put("declaration", describe);
        parment.put("content", intro);
        if (adapter.getSelectDatas().size() <= 0) {
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_ZHENG_HUN, parment, null);
        } else if (adapter.getSelectDatas().size() > 0) {
            // The picked images go under the key "file" and are uploaded under UPLOAD_IMAGE; the
            // save itself is sent from onViewResponse once the upload replies.
            HashMap<String, List<String>> fileListHashMap = new HashMap<>();
            ArrayList<String> integers = new ArrayList<>();
            integers.addAll(adapter.getSelectDatas());
            fileListHashMap.put("file", integers);
            presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, fileListHashMap);
        }
    }

    @Override
    public void startRequest(int requestType) {

    }

    @Override
    public void onViewResponse(int requestType, String data, HashMap<String, Object> param, File file) {
        // Collects the image paths that become the comma-separated "imgs" value.
        StringBuffer images;
        if (requestType == UPLOAD_IMAGE) {
            images = new StringBuffer();
            // Each entry under "file" in param is cut to start at "uploadFile" and followed by a
            // comma; for example, ".../uploadFile/a.jpg" becomes "uploadFile/a.jpg,".
            if (param != null) {
                if (param.size() > 0) {
                    List<String> image = (List<String>) param.get("file");
                    for (int j = 0; j < image.size(); j++) {
                        images.append(image.get(j).substring(image.get(j).indexOf("uploadFile")) + ",");
                    }
                }
            }
            // If the upload reply is non-empty and its resultState is not 1, the chain stops: the
            // form is shown again, the message appears, and no save is sent. On success, the
            // reply's data is appended after the param paths.
            if (!TextUtils.isEmpty(data)) {
                UploadFileEntity fileEntity = GsonUtil.BeanFormToJson(data, UploadFileEntity.class);
                if (fileEntity.getResultState() != 1) {
                    content_layout.showContent();
                    ToastUtils.showToast(fileEntity.getMsg(), 1);
                    return;
                }
                images.append(fileEntity.getData());
            }
            // Removes one trailing comma: "uploadFile/a.jpg," becomes "uploadFile/a.jpg", while
            // "uploadFile/a.jpg,b.jpg" is kept as it is.
            if (images.toString().endsWith(",")) {
                parment.put("imgs", images.substring(0, images.lastIndexOf(",")));
            } else {
                parment.put("imgs", images.toString());
            }
            // Second step: parment still holds the fields set in getInputValue, now with "imgs"
            // added, and is posted to Api.SAVE_ZHENG_HUN.
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_ZHENG_HUN, parment, null);

        } else if (requestType == SAVE_INFO) {
            // The save reply ends the chain, so the form is shown again before the result is
            // checked.
            content_layout.showContent();
            SaveFamilyEntity bean = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            // resultState 1 posts SeacheMessageEntity(1, "审核中") on the default EventBus, sets
            // result code 121 with a "success" extra and closes the screen; any other state shows
            // the server's msg and keeps the form open.
            if (bean.getResultState() == 1) {
                EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                ToastUtils.showToast("提交成功", 1);
                Bundle bundle=new Bundle();
                bundle.putString("success","success");
                Intent intent=new Intent();
                intent.putExtras(bundle);
                setResult(121, intent);
                onBackPressed();
            } else {
                ToastUtils.showToast(bean.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestType, int status, IOException e) {
        // Called for either request code, so a failed upload ends the chain and no save is sent.
        ToastUtils.showToast("服务器繁忙", 1);
        content_layout.showContent();
    }

    @Override
    public void onViewNetWorkError(int requestType) {
        // A network error during the upload or the save shows a toast and brings the form back on
        // screen.
        ToastUtils.showToast("网络异常", 1);
        content_layout.showContent();
    }
}
