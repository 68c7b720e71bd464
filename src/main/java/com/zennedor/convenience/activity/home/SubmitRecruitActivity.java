/*
 * Lets a user publish or edit a recruitment post: name, position, monthly salary picked from a
 * fixed list, phone, area and detailed address with coordinates, and a description. initView reads
 * the optional "info" extra, and initData fills the salary options and, when editing, the form and
 * location state. Picking a location starts an external flow whose result comes back in
 * onActivityResult. That method updates areas, address, lat and lon, which getInputValue later
 * sends with the form in one save request. A successful save posts an EventBus message, sets
 * result code 121 and closes the screen.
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
import com.zennedor.convenience.util.startLocationUtil;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：发布招聘信息
 */
@CreatePresenter(IMvpPresenter.class)
public class SubmitRecruitActivity extends CBaseActivity implements IMvpView {
    EditText et_user_name, et_job, et_phone, et_address, et_describe;
    TextView tv_yuexing_content, tv_location_content, tv_status;
    ContentLayout content_layout;

    /**
     * Location state. areas is the "province-city-area" string that is sent to the server, and lat
     * and lon stay 0 until a location is loaded or picked.
     */
    private String province, city, area, address, areas;
    private double lat, lon;
    /**
     * Salary options used by the picker; the selected text itself is sent as "monthMoney".
     */
    private List<String> moneyList = new ArrayList<>();

    private IMvpPresenter presenter;
    private HashMap<String, String> parment;

    private final int SAVE_INFO = 3;

    private FindJobEntity.DataBeanX.DataBean info;
    /**
     * Present only when editing; it is then sent as "id" so the existing post is updated.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_recruit;
    }

    @Override
    protected void initView() {
        super.initView();

        info = (FindJobEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");

        setStatusBarStyle("#F2F2F2", true);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        parment = new HashMap<>();
    }

    @Override
    protected void initData() {
        super.initData();

        // Filled in initData, so the picker offers exactly these four strings; opening initData a
        // second time would add them again.
        moneyList.add("3000-5000");
        moneyList.add("5000-8000");
        moneyList.add("8000-10000");
        moneyList.add("10000以上");

        if (info == null) {
            tv_status.setVisibility(View.GONE);
        } else {
            id = info.getId();
            // State 0 shows the audit remark; 1 and 2 hide it; other values leave tv_status as the
            // layout defines it.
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
            et_user_name.setText(info.getLinkMan());
            et_job.setText(info.getPosition());
            tv_yuexing_content.setText(info.getMonthMoney());
            et_phone.setText(info.getLinkPhone());
            tv_location_content.setText(info.getArea());
            et_address.setText(info.getAddress());
            et_describe.setText(info.getContent());
            // Keeps the stored area and coordinates so that saving without picking a new location
            // resubmits the original ones.
            areas = info.getArea();
            address = info.getAddress();
            // An empty stored coordinate becomes 0, so a saved post without coordinates sends
            // "0.0".
            lat = TextUtils.isEmpty(info.getLat()) ? 0 : Double.parseDouble(info.getLat());
            lon = TextUtils.isEmpty(info.getLon()) ? 0 : Double.parseDouble(info.getLon());
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                // Skips submission while a save request still has the loading state up.
                if (!content_layout.getLoadingEnd()) return;
                getInputValue();
                break;
            case R.id.re_yuexing:
                //选择月薪
                String moneyContent = tv_yuexing_content.getText().toString().trim();
                // Preselects the current salary in the picker; text not found in moneyList falls
                // back to the first option.
                int selectPosition = 0;
                if (!TextUtils.isEmpty(moneyContent)) {
                    for (int i = 0; i < moneyList.size(); i++) {
                        if (moneyList.get(i).equals(moneyContent)) {
                            selectPosition = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择月薪", selectPosition, moneyList,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // options1 indexes moneyList, so the label shown is always one of
                                // the four options.
                                tv_yuexing_content.setText(moneyList.get(options1));
                            }
                        });
                break;
            case R.id.re_location:
                //区域选择
                startLocationUtil.getLocation(this, lat, lon);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply whose request code and result code are both 180 is treated as a location
        // result.
        if (requestCode == 180 && resultCode == 180) {
            if (data != null) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                address = data.getStringExtra("address");
                // Builds the sent area value, e.g. province "P", city "C", area "A" gives "P-C-A",
                // while the screen shows "P C A".
                areas = province + "-" + city + "-" + area;
                // Removes everything up to and including the area name, e.g. area "Area" and
                // address "CityAreaRoad 1" give "Road 1"; if the area name is absent the full
                // address is kept.
                address = address.indexOf(area) < 0 ? address : address.substring(address.indexOf(area) + area.length());
                lat = Double.parseDouble(data.getStringExtra("lat"));
                // The longitude arrives under the "lng" key and is stored in lon.
                lon = Double.parseDouble(data.getStringExtra("lng"));
                tv_location_content.setText(province + " " + city + " " + area);
                et_address.setText(address);
            }
        }
    }

    private void getInputValue() {
        // Clears the map so that no value from an earlier attempt is sent again.
        parment.clear();

        String user_name = et_user_name.getText().toString().trim();
        String job = et_job.getText().toString().trim();
        // The salary text is not trimmed, unlike the other fields; it comes only from the picker
        // or from the stored post.
        String moneyContent = tv_yuexing_content.getText().toString();
        String phone = et_phone.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        String addressArea = tv_location_content.getText().toString().trim();
        String addressDetail = et_address.getText().toString().trim();

        if (TextUtils.isEmpty(user_name)) {
            ToastUtils.showToast("姓名不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(job)) {
            ToastUtils.showToast("期望职位不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(moneyContent)) {
            ToastUtils.showToast("期望月薪不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空", 1);
            return;
        }
        // This check reads the displayed area text, but the value sent is the areas field set from
        // the stored post or the picker.
        if (TextUtils.isEmpty(addressArea)) {
            ToastUtils.showToast("地址不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showToast("详细地址不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("职位简介不能为空", 1);
            return;
        }
        // Same phone rule as the goods form: an 11-digit mobile starting 1[3-9] or 0-prefixed
        // landline such as 010-12345678.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            ToastUtils.showToast("手机号格式错误", 1);
            return;
        }

        content_layout.showLoading();

        if (!TextUtils.isEmpty(id)) parment.put("id", id);
        parment.put("type", "recruit");
        parment.put("linkMan", user_name);
        parment.put("position", job);
        parment.put("monthMoney", moneyContent);
        parment.put("linkPhone", phone);
        parment.put("area", areas);
        parment.put("address", addressDetail);
        parment.put("content", describe);
        // Coordinates are sent as decimal strings, e.g. 39.9 becomes "39.9" and an unset value
        // becomes "0.0".
        parment.put("lat", lat + "");
        parment.put("lon", lon + "");

        // Unlike the goods form there is no image step, so this single request completes the
        // submission.
        presenter.request(RequestType.POST, false, SAVE_INFO, Api.SEND_JOB, parment, null);
    }

    @Override
    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String data, HashMap<String, Object> imgMaps, File imgFile) {
        if (requestCode == SAVE_INFO) {
            content_layout.showContent();

            SaveFamilyEntity bean = GsonUtil.BeanFormToJson(data, SaveFamilyEntity.class);
            // A resultState of 1 counts as success; any other value shows the server message and
            // leaves the form open for another try.
            if (bean.getResultState() == 1) {
                EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                ToastUtils.showToast("提交成功", 1);
                Bundle bundle = new Bundle();
                bundle.putString("success", "success");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Result code 121 with a "success" extra tells the calling screen that the post
                // was saved.
                setResult(121, intent);
                onBackPressed();
            } else {
                ToastUtils.showToast(bean.getMsg(), 1);
            }
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorCode, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        // Hides loading so that the getLoadingEnd guard allows another submit.
        if (requestCode == SAVE_INFO) {
            content_layout.showContent();
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        if (requestCode == SAVE_INFO) {
            content_layout.showContent();
        }
    }
}
