/*
 * Lets the user create or edit a delivery address through a four-step place hierarchy (area,
 * street, community, small area) plus name, sex, phone, detail and a default flag, then posts it
 * to the server. On start it sends two GET requests: one for the three-level area tree that fills
 * the cascading area picker, and one for a flat list of every lower-level place, linked to its
 * parent by upId. findByIdArea filters that flat list into the street, community and small-area
 * lists each time a parent level is chosen. The last* fields and the ids record the current
 * choices, so a picker refuses to open until its parent level is set and clears everything below
 * when the parent changes. modifySubmitBtnStatus is re-run after every edit to check or uncheck
 * the save button, and is run again with toasts before saving.
 */
package com.zennedor.convenience.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.AllAreaListEntity;
import com.zennedor.convenience.entity.AreaTreeEntity;
import com.zennedor.convenience.entity.LocationEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.OptionsPickerSelectUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * Screen class; the annotation names the presenter type, which initView fetches through
 * getMvpPresenter and casts to IMvpPresenter, and server replies come back through the IMvpView
 * callbacks below, keyed by the request codes.
 */
@CreatePresenter(IMvpPresenter.class)
public class EditAddressActivity extends CBaseActivity implements IMvpView {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_xiaoqu)
    TextView tv_xiaoqu;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_jiedao)
    TextView tv_jiedao;
    @BindView(R.id.tv_shequ)
    TextView tv_shequ;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_add_location)
    CheckedTextView tv_add_location;
    @BindView(R.id.cb_location)
    CheckBox cb_location;
    private IMvpPresenter presenter;
    private String userSex = "1";// 性别 1男   0女
    private List<AreaTreeEntity.DataBean> oneRegionList = new ArrayList<>();// 一级地区
    private List<List<AreaTreeEntity.DataBean>> twoRegionList = new ArrayList<>();// 二级地区，按一级地区分组
    private List<List<List<AreaTreeEntity.DataBean>>> threeRegionList = new ArrayList<>();// 三级地区，按一、二级地区分组
    private List<AllAreaListEntity.DataBean> streetList = new ArrayList<>();// 街道集合
    private List<AllAreaListEntity.DataBean> communityList = new ArrayList<>();// 社区集合
    private List<AllAreaListEntity.DataBean> residentialList = new ArrayList<>();// 小区集合
    /**
     * Display names of the area, street and community that were last confirmed; a picker for the
     * next level opens only when its parent here is non-empty, and a new choice is compared
     * against them to decide whether lower levels must be cleared.
     */
    private String lastdiqu, lastjiedao, lastshequ;
    private String areaId;// 小区id
    private boolean isDefaultAddress;// 是否是默认地址 true 是，false 否
    /**
     * Address passed in under the "location" extra; when it is null the screen starts empty and
     * nothing is preselected.
     */
    private LocationEntity.DataBean locationBean;
    /**
     * Request codes passed to presenter.request and switched on in onViewResponse to tell the
     * three replies apart.
     */
    private final int GET_ADDRESS_TREE = 1;
    private final int GET_AREA_LIST = 2;
    private final int SAVE_ADDRESS = 3;
    /**
     * Ids of the chosen first, second and third area levels; threeId is the upId used to filter
     * streets, set either by the area picker or by matching the existing address in
     * AnalysisAreaTree.
     */
    private String oneId, twoId, threeId;
    /**
     * Record id from the "id" extra; getInputValue adds it to the save request only when it is
     * non-empty.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    /**
     * Defaults the sex radio group to the first option before any existing address is applied, and
     * reads both intent extras that setViewData and AnalysisAreaTree depend on.
     */
    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle("#F2F2F2", true);
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        rg_sex.check(R.id.rb_nan);
        id = getIntent().getStringExtra("id");
        locationBean = (LocationEntity.DataBean) getIntent().getSerializableExtra("location");
    }

    /**
     * Shows the loading view and fires both lookups back to back, so their replies can arrive in
     * either order; the code in onViewResponse and AnalysisAreaTree is written to load the streets
     * no matter which one lands last.
     */
    @Override
    protected void initData() {
        super.initData();
        content_layout.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("dataType", "area");
        map.put("level", "1");
        presenter.request(RequestType.GET, false, GET_ADDRESS_TREE, Api.GET_LOACATION_TREE, map, null);
        presenter.request(RequestType.GET, false, GET_AREA_LIST, Api.GET_ALL_AREA, null, null);
        setViewData();
    }

    /**
     * Copies the existing address into the form and seeds lastdiqu, lastjiedao, lastshequ and
     * areaId, so the street, community and small-area pickers can open without being chosen again.
     */
    private void setViewData() {
        if (locationBean != null) {
            et_user_name.setText(locationBean.getLinkMan());
            et_phone.setText(locationBean.getLinkPhone());
            tv_diqu.setText(locationBean.getArea());
            lastdiqu = locationBean.getArea();
            tv_jiedao.setText(locationBean.getStreet());
            lastjiedao = locationBean.getStreet();
            tv_shequ.setText(locationBean.getCommunity());
            lastshequ = locationBean.getCommunity();
            tv_xiaoqu.setText(locationBean.getSmallArea());
            areaId = locationBean.getAreaId();
            et_address.setText(locationBean.getAddress());
            // Sex is stored as the string "1" for the first radio button and "0" for any other
            // value, matching what is sent in the save request.
            if (locationBean.getSex() == 1) {
                userSex = "1";
                rg_sex.check(R.id.rb_nan);
            } else {
                userSex = "0";
                rg_sex.check(R.id.rb_nushi);
            }
            // Any isDefault value other than 1 is treated as not default.
            if (locationBean.getIsDefault() == 1) {
                cb_location.setChecked(true);
                isDefaultAddress = true;
            } else {
                cb_location.setChecked(false);
                isDefaultAddress = false;
            }
        }
    }

    /**
     * Click handler for the save button, the four picker rows and the title bar back button.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_location:// 保存
                getInputValue();
                break;
            case R.id.ll_diqu:// 选择地区
                // The area tree has not loaded (or came back empty), so there is nothing to pick
                // from.
                if (oneRegionList.size() <= 0) {
                    ToastUtils.showToast("城市信息获取失败", 1);
                    return;
                }
                // Opens the three-column picker starting at the last chosen indexes, which
                // AnalysisAreaTree presets to match an address being edited.
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "请选择地区", locationPosition1, locationPosition2, locationPosition3, oneRegionList, twoRegionList, threeRegionList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        locationPosition1 = options1;
                        locationPosition2 = option2;
                        locationPosition3 = options3;
                        // The three names are joined with single spaces, e.g. "A B C";
                        // AnalysisAreaTree splits the saved area on spaces and needs at least
                        // three parts to preselect it again.
                        tv_diqu.setText(oneRegionList.get(options1).getName() + " " + twoRegionList.get(options1).get(option2).getName() + " " + threeRegionList.get(options1).get(option2).get(options3).getName());
                        oneId = oneRegionList.get(options1).getId();
                        twoId = twoRegionList.get(options1).get(option2).getId();
                        threeId = threeRegionList.get(options1).get(option2).get(options3).getId();
                        // Rebuilds the street list from the children of the chosen third-level
                        // area.
                        findByIdArea(threeId, "街道");
                        // If the area text differs from the last one, or none was set before, the
                        // street, community and small-area choices below it no longer apply and
                        // are cleared.
                        if (TextUtils.isEmpty(lastdiqu) || !lastdiqu.equals(tv_diqu.getText().toString())) {
                            tv_jiedao.setText("");
                            tv_shequ.setText("");
                            tv_xiaoqu.setText("");
                            lastjiedao = null;
                            lastshequ = null;
                        }
                        lastdiqu = tv_diqu.getText().toString();
                        // Rechecks the form without toasts, so the save button stays unchecked
                        // while lower levels are empty.
                        modifySubmitBtnStatus(false);
                    }
                });
                break;
            case R.id.ll_jiedao:// 选择街道
                if (TextUtils.isEmpty(lastdiqu)) {
                    ToastUtils.showToast("请先选择地区", 1);
                    return;
                }
                // Picker start index; it stays 0 unless the current street text matches an entry
                // by name.
                int positionSetStreet = 0;
                if (streetList.size() <= 0) {
                    ToastUtils.showToast("该地区没有可选的街道", 1);
                    return;
                }
                String street = tv_jiedao.getText().toString().trim();
                if (!TextUtils.isEmpty(street)) {
                    for (int i = 0; i < streetList.size(); i++) {
                        if (streetList.get(i).getName().equals(street)) {
                            positionSetStreet = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "请选择街道", positionSetStreet, streetList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_jiedao.setText(streetList.get(options1).getName());
                        // Loads the communities under the chosen street before the comparison
                        // below decides whether to clear the old community.
                        findByIdArea(streetList.get(options1).getId(), "社区");
                        if (TextUtils.isEmpty(lastjiedao) || !lastjiedao.equals(streetList.get(options1).getName())) {
                            tv_shequ.setText("");
                            tv_xiaoqu.setText("");
                            lastshequ = null;
                        }
                        lastjiedao = streetList.get(options1).getName();
                        modifySubmitBtnStatus(false);
                    }
                });
                break;
            case R.id.ll_shequ:// 选择社区
                if (TextUtils.isEmpty(lastjiedao)) {
                    ToastUtils.showToast("请先选择街道", 1);
                    return;
                }
                int positionSetCommunity = 0;
                if (communityList.size() <= 0) {
                    ToastUtils.showToast("该街道没有可选的社区", 1);
                    return;
                }
                String community = tv_shequ.getText().toString().trim();
                if (!TextUtils.isEmpty(community)) {
                    for (int i = 0; i < communityList.size(); i++) {
                        if (communityList.get(i).getName().equals(community)) {
                            positionSetCommunity = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "请选择社区", positionSetCommunity, communityList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_shequ.setText(communityList.get(options1).getName());
                        // Loads the small areas under the chosen community.
                        findByIdArea(communityList.get(options1).getId(), "小区");
                        // Only the small-area text is cleared when the community changes, because
                        // no level sits between them.
                        if (TextUtils.isEmpty(lastshequ) || !lastshequ.equals(communityList.get(options1).getName())) {
                            tv_xiaoqu.setText("");
                        }
                        lastshequ = communityList.get(options1).getName();
                        modifySubmitBtnStatus(false);
                    }
                });
                break;
            case R.id.ll_xiaoqu:// 选择小区
                if (TextUtils.isEmpty(lastshequ)) {
                    ToastUtils.showToast("请先选择社区", 1);
                    return;
                }
                int positionSetSmallArea = 0;
                if (residentialList.size() <= 0) {
                    ToastUtils.showToast("该社区没有可选的小区", 1);
                    return;
                }
                String smallArea = tv_xiaoqu.getText().toString().trim();
                if (!TextUtils.isEmpty(smallArea)) {
                    for (int i = 0; i < residentialList.size(); i++) {
                        if (residentialList.get(i).getName().equals(smallArea)) {
                            positionSetSmallArea = i;
                            break;
                        }
                    }
                }
                // Last level: the chosen entry's id becomes areaId, which getInputValue sends as
                // "areaId".
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "请选择小区", positionSetSmallArea, residentialList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_xiaoqu.setText(residentialList.get(options1).getName());
                        areaId = residentialList.get(options1).getId();
                        modifySubmitBtnStatus(false);
                    }
                });
                break;
            case R.id.ll_left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Keeps userSex in step with the radio group, so a later tap overrides the value set by
        // setViewData.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nan:
                        userSex = "1";
                        break;
                    case R.id.rb_nushi:
                        userSex = "0";
                        break;
                }
            }
        });
        // Mirrors the checkbox into isDefaultAddress, which getInputValue turns into "1" or "0".
        cb_location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefaultAddress = true;
                } else {
                    isDefaultAddress = false;
                }
            }
        });
        // Each of the three text fields re-runs the silent form check after every edit, so the
        // save button's checked state follows what is typed.
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifySubmitBtnStatus(false);
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifySubmitBtnStatus(false);
            }
        });
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifySubmitBtnStatus(false);
            }
        });
    }

    /**
     * Checks the fields in a fixed order (name, phone, area, street, community, small area,
     * detail, then phone format) and stops at the first failure, unchecking the save button and,
     * only when hasTips is true, showing that field's message; it returns true and checks the
     * button only when every test passes.
     */
    private boolean modifySubmitBtnStatus(boolean hasTips) {
        String user_name = et_user_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String diqu = tv_diqu.getText().toString().trim();
        String jiedao = tv_jiedao.getText().toString().trim();
        String shequ = tv_shequ.getText().toString().trim();
        String xiaoqu = tv_xiaoqu.getText().toString().trim();
        String details = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(user_name)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("名称不能为空", 1);
            }
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("联系方式不能为空", 1);
            }
            return false;
        }
        if (TextUtils.isEmpty(diqu)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("地区不能为空", 1);
            }
            return false;
        }
        if (TextUtils.isEmpty(jiedao)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("街道不能为空", 1);
            }
            return false;
        }
        if (TextUtils.isEmpty(shequ)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("社区不能为空", 1);
            }
            return false;
        }
        if (TextUtils.isEmpty(xiaoqu)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("小区不能为空", 1);
            }
            return false;
        }
        if (TextUtils.isEmpty(details)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("详细地址不能为空", 1);
            }
            return false;
        }
        // The phone must be either 11 digits starting with 1 and then 3–9, or a landline made of
        // 0, two or three digits, a hyphen and seven or eight digits; an 11-digit number whose
        // second digit is 2 fails here.
        if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$", phone)) {
            tv_add_location.setChecked(false);
            if (hasTips) {
                ToastUtils.showToast("手机号格式错误", 1);
            }
            return false;
        }
        tv_add_location.setChecked(true);
        return true;
    }

    /**
     * Runs the check with toasts, so an incomplete form only shows the first problem and sends
     * nothing; otherwise it builds the POST body from the trimmed view texts plus areaId, userSex
     * and the default flag.
     */
    private void getInputValue() {
        if (!modifySubmitBtnStatus(true)) {
            return;
        }
        String user_name = et_user_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String diqu = tv_diqu.getText().toString().trim();
        String jiedao = tv_jiedao.getText().toString().trim();
        String shequ = tv_shequ.getText().toString().trim();
        String xiaoqu = tv_xiaoqu.getText().toString().trim();
        String details = et_address.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("area", diqu);
        map.put("address", details);
        map.put("areaId", areaId);
        map.put("community", shequ);
        map.put("linkMan", user_name);
        map.put("linkPhone", phone);
        map.put("sex", userSex);
        map.put("smallArea", xiaoqu);
        map.put("street", jiedao);
        map.put("isDefault", (isDefaultAddress ? "1" : "0"));
        // Without an id the request carries no "id" key.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        presenter.request(RequestType.POST, true, SAVE_ADDRESS, Api.SAVE_ADDRESS, map, null);
    }

    @Override
    public void startRequest(int requestWhat) {

    }

    /**
     * Handles all three replies by request code; GsonUtil parses the raw result into that
     * request's entity.
     */
    @Override
    public void onViewResponse(int requestWhat, String result, HashMap<String, Object> hashMap, File file) {
        switch (requestWhat) {
            case GET_ADDRESS_TREE:
                AreaTreeEntity areaTreeEntity = GsonUtil.BeanFormToJson(result, AreaTreeEntity.class);
                // The tree reply signals success with the string "1"; the loading view is
                // dismissed in both branches because this request was the one that showed it.
                if (areaTreeEntity.getResultState().equals("1")) {
                    AnalysisAreaTree(areaTreeEntity);
                    content_layout.showContent();
                } else {
                    content_layout.showContent();
                    ToastUtils.showToast(areaTreeEntity.getMsg(), 1);
                }
                break;
            case GET_AREA_LIST:
                AllAreaListEntity areaListEntity = GsonUtil.BeanFormToJson(result, AllAreaListEntity.class);
                // The flat list replaces any earlier copy; every later call to findByIdArea
                // filters this list.
                if (areaListEntity.getResultState().equals("1")) {
                    allAreaList.clear();
                    allAreaList.addAll(areaListEntity.getData());
                    if (locationBean != null) {
                        // When editing and the tree reply already came first, threeId is known but
                        // streets could not be filtered yet because this list was empty, so they
                        // are filtered now; the streetList check keeps this from running twice.
                        if (!TextUtils.isEmpty(threeId) && allAreaList.size() > 0 && streetList.size() <= 0) {
                            findByIdArea(threeId, "街道");
                        }
                        String streetId = null;
                        String communityId = null;
                        // Finds the ids of the saved street and community by name and stops once
                        // both are found; if two entries share a name, the last match before both
                        // are found wins.
                        for (int i = 0; i < allAreaList.size(); i++) {
                            if (locationBean.getStreet().equals(allAreaList.get(i).getName())) {
                                streetId = allAreaList.get(i).getId();
                            }
                            if (locationBean.getCommunity().equals(allAreaList.get(i).getName())) {
                                communityId = allAreaList.get(i).getId();
                            }
                            if (!TextUtils.isEmpty(streetId) && !TextUtils.isEmpty(communityId)) {
                                break;
                            }
                        }
                        // Both ids must be found; otherwise the community and small-area lists
                        // stay empty until the user picks a street again.
                        if (!TextUtils.isEmpty(streetId) && !TextUtils.isEmpty(communityId)) {
                            findByIdArea(streetId, "社区");
                            findByIdArea(communityId, "小区");
                        }
                    }
                } else {
                    ToastUtils.showToast(areaListEntity.getMsg(), 1);
                }
                break;
            case SAVE_ADDRESS:
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(result, SaveFamilyEntity.class);
                // The save reply's resultState is compared as the number 1, unlike the two string
                // checks above.
                if (saveFamilyEntity.getResultState() == 1) {
                    ToastUtils.showToast("保存成功", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("isSuccess", "success");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Returns result code 123 with "isSuccess" set to "success" to the calling
                    // screen before closing.
                    setResult(123, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
        }
    }

    /**
     * Any failed request, including the first load, clears the loading view so the form is not
     * stuck behind it, then shows a generic toast.
     */
    @Override
    public void onViewFailure(int requestWhat, int code, IOException e) {
        content_layout.showContent();
        ToastUtils.showToast("服务器繁忙", 1);
    }

    @Override
    public void onViewNetWorkError(int requestWhat) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常", 1);
    }

    /**
     * Column indexes the area picker opens at; set by each confirmed choice and preset by
     * AnalysisAreaTree for an existing address.
     */
    private int locationPosition1 = 0, locationPosition2 = 0, locationPosition3 = 0;

    /**
     * Turns the nested tree into the three parallel lists the picker needs: oneRegionList[i],
     * twoRegionList[i] holding the children of i, and threeRegionList[i][j] holding the children
     * of child j; while building them it also finds the saved address's indexes and ids.
     */
    private void AnalysisAreaTree(AreaTreeEntity areaTreeEntity) {
        oneRegionList.clear();
        twoRegionList.clear();
        threeRegionList.clear();
        oneRegionList.addAll(areaTreeEntity.getData());
        String[] area = null;
        // An existing area is split into level names, e.g. "A B C" gives ["A","B","C"]; text
        // without a space is left as null and nothing is preselected.
        if (locationBean != null && !TextUtils.isEmpty(locationBean.getArea()) && locationBean.getArea().contains(" ")) {
            area = locationBean.getArea().split(" ");
        }
        for (int i = 0; i < areaTreeEntity.getData().size(); i++) {
            // Preselection needs all three names; with fewer than three parts the picker opens at
            // index 0 and oneId is not set here.
            if (area != null && area.length >= 3 && area[0].equals(areaTreeEntity.getData().get(i).getName())) {
                locationPosition1 = i;
                oneId = areaTreeEntity.getData().get(i).getId();
            }
            List<AreaTreeEntity.DataBean> twoRegions = new ArrayList<>();
            twoRegions.addAll(areaTreeEntity.getData().get(i).getSonList());
            twoRegionList.add(twoRegions);
            List<List<AreaTreeEntity.DataBean>> threeRegions = new ArrayList<>();
            for (int j = 0; j < areaTreeEntity.getData().get(i).getSonList().size(); j++) {
                // The second level matches only inside the first-level entry whose name matched,
                // so a same-named child under another parent is not picked.
                if (area != null && area.length >= 3 && area[0].equals(areaTreeEntity.getData().get(i).getName()) && area[1].equals(areaTreeEntity.getData().get(i).getSonList().get(j).getName())) {
                    locationPosition2 = j;
                    twoId = areaTreeEntity.getData().get(i).getSonList().get(j).getId();
                }
                List<AreaTreeEntity.DataBean> threeRegiones2 = new ArrayList<>();
                threeRegiones2.addAll(areaTreeEntity.getData().get(i).getSonList().get(j).getSonList());
                threeRegions.add(threeRegiones2);
                if (area != null && area.length >= 3 && area[0].equals(areaTreeEntity.getData().get(i).getName()) && area[1].equals(areaTreeEntity.getData().get(i).getSonList().get(j).getName())) {
                    // Third-level names are searched only under the matched pair; the first match
                    // sets locationPosition3 and threeId.
                    for (int k = 0; k < areaTreeEntity.getData().get(i).getSonList().get(j).getSonList().size(); k++) {
                        if (area[2].equals(areaTreeEntity.getData().get(i).getSonList().get(j).getSonList().get(k).getName())) {
                            locationPosition3 = k;
                            threeId = areaTreeEntity.getData().get(i).getSonList().get(j).getSonList().get(k).getId();
                            break;
                        }
                    }
                }
            }
            threeRegionList.add(threeRegions);
        }
        // Covers the opposite order from the GET_AREA_LIST branch: when the flat list is already
        // loaded, the streets for the saved area are filtered as soon as threeId is found.
        if (locationBean != null && !TextUtils.isEmpty(threeId) && allAreaList.size() > 0 && streetList.size() <= 0) {
            findByIdArea(threeId, "街道");
        }
    }

    /**
     * Flat list of every street, community and small area from the second GET; entries are tied to
     * their parent only through upId.
     */
    private List<AllAreaListEntity.DataBean> allAreaList = new ArrayList<>();

    /**
     * Replaces the street, community or small-area list, chosen by the level label, with every
     * entry whose upId equals the given id; entries with an empty upId are skipped, an unknown
     * label changes nothing, and an id with no children leaves that list empty, which makes its
     * picker show the "nothing to choose" toast.
     */
    private void findByIdArea(String upId, String areaLeavl) {
        switch (areaLeavl) {
            case "街道":
                streetList.clear();
                for (int i = 0; i < allAreaList.size(); i++) {
                    if (!TextUtils.isEmpty(allAreaList.get(i).getUpId()) && allAreaList.get(i).getUpId().equals(upId)) {
                        streetList.add(allAreaList.get(i));
                    }
                }
                break;
            case "社区":
                communityList.clear();
                for (int i = 0; i < allAreaList.size(); i++) {
                    if (!TextUtils.isEmpty(allAreaList.get(i).getUpId()) && allAreaList.get(i).getUpId().equals(upId)) {
                        communityList.add(allAreaList.get(i));
                    }
                }
                break;
            case "小区":
                residentialList.clear();
                for (int i = 0; i < allAreaList.size(); i++) {
                    if (!TextUtils.isEmpty(allAreaList.get(i).getUpId()) && allAreaList.get(i).getUpId().equals(upId)) {
                        residentialList.add(allAreaList.get(i));
                    }
                }
                break;
        }
    }

}
