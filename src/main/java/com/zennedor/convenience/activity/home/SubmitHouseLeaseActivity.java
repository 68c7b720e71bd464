/*
 * Collects a house-lease listing from form fields, uploads its images, then saves the listing to
 * the server. It can also reopen an existing listing for editing. On start it loads lease types
 * and areas in one chained request, fills the form when an existing listing is passed in, and
 * fills the two pickers from those lists. Submitting checks every field, shows loading, uploads
 * the selected images under UPLOAD_IMAGE, and only when that response arrives posts the shared
 * `parment` map under SAVE_INFO. All server replies come back through onViewResponse, keyed by the
 * request codes declared in this class.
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
import com.zennedor.convenience.entity.AllAreaListEntity;
import com.zennedor.convenience.entity.HotWordsEntity;
import com.zennedor.convenience.entity.MySendListEntity;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.zennedor.convenience.util.EditTextUtil;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.adapter.ImageSelectAdapter;
import com.lorleria.qybaseutil.entity.LinkedRequestEntity;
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

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter type is given by annotation; initView fetches the instance through getMvpPresenter
 * and registers this activity as its view, so responses arrive in the IMvpView callbacks below.
 */
@CreatePresenter(IMvpPresenter.class)
public class SubmitHouseLeaseActivity extends CBaseActivity implements IMvpView {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    /**
     * Image picker adapter built in initView with 6 as its size argument and an add button;
     * getSelectDatas is what the submit step checks and uploads.
     */
    private ImageSelectAdapter adapter;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_xiaoqu)
    TextView tv_xiaoqu;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_mianji)
    EditText et_mianji;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.tv_shequ_content)
    TextView tv_shequ_content;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Request body shared between getInputValue, which fills the form fields, and the UPLOAD_IMAGE
     * handler, which adds "imgs" before saving. It lives for the whole activity, so keys from an
     * earlier attempt stay until overwritten.
     */
    private HashMap<String, String> parment;
    private IMvpPresenter presenter;

    /**
     * Filled from the GET_TYPE_LIST reply and used as the type picker's options, so the picker is
     * empty until that reply arrives.
     */
    private List<HotWordsEntity.DataBean> typeList = new ArrayList<>();
    /**
     * Only the areas whose upId equals comId, taken from the GET_AREA_LIST reply; these are the
     * picker's options.
     */
    private List<AllAreaListEntity.DataBean> areaList = new ArrayList<>();
    /**
     * Id of the chosen type. It comes from the edited listing or the type picker and is sent as
     * "typeId".
     */
    private String typeId;
    private String areaId;
    /**
     * Taken from the launching intent. It filters areaList, picks the name shown in
     * tv_shequ_content and is sent as "comId".
     */
    private String comId;
    /**
     * Non-empty only when editing; getInputValue then adds it as "id" to the save request.
     */
    private String id;
    private String lat;
    private String lon;
    /**
     * Listing passed in for editing; when it is null, the screen creates a new listing.
     */
    private MySendListEntity.DataBeanX.DataBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_house_lease;
    }

    /**
     * Builds the adapter and binds the presenter to this view and the content layout; initData and
     * the click handlers use both, so they must be set here first.
     */
    @Override
    protected void initView() {
        super.initView();
        comId = getIntent().getStringExtra("comId");
        info = (MySendListEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        setStatusBarStyle("#F2F2F2",true);
        // The image adapter is attached to the recycler before its button drawable is set.
        adapter = new ImageSelectAdapter(this,recycler,6,true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);
        adapter.setButtonDrable(R.drawable.inof_add_image_icon,0);

        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        parment = new HashMap<>();
        EditTextUtil.setEditTextInhibitInputSpace(et_title);
    }

    @Override
    protected void initData() {
        super.initData();

        // The type list is requested with dataType "leaseType" at level 1, then the full area
        // list, as one linked request; OnErrorClick repeats exactly this pair.
        List<LinkedRequestEntity> linkedRequestEntities = new ArrayList<>();
        LinkedRequestEntity typeInfo = new LinkedRequestEntity(GET_TYPE_LIST, RequestType.GET, Api.GET_BASE_DATA);
        HashMap<String, String> typeParment = new HashMap<>();
        typeParment.put("dataType", "leaseType");
        typeParment.put("level", "1");
        typeInfo.setParement(typeParment);
        linkedRequestEntities.add(typeInfo);
        linkedRequestEntities.add(new LinkedRequestEntity(GET_AREA_LIST, RequestType.GET, Api.GET_ALL_AREA));
        presenter.linkedRequest(linkedRequestEntities, true);
        // Without info the status line stays hidden; otherwise every form field is filled from the
        // listing.
        if (info == null) {
            tv_status.setVisibility(View.GONE);
        } else {
            id = info.getId();
            // Audit state 0 shows the audit remark (or an empty text), while states 1 and 2 hide
            // the line; any other value leaves its visibility unchanged.
            if (info.getAuditState() == 0) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(TextUtils.isEmpty(info.getAuditRemark()) ? "" : info.getAuditRemark());
            } else if (info.getAuditState() == 1) {
                tv_status.setVisibility(View.GONE);
            } else if (info.getAuditState() == 2) {
                tv_status.setVisibility(View.GONE);
            }
            et_title.setText(info.getTitle());
            tv_xiaoqu.setText(info.getSmallAreaName());
            et_address.setText(info.getAddress());
            et_mianji.setText("" + info.getAreaNum());
            tv_type.setText(info.getTypeName());
            et_describe.setText(info.getRemarks());
            // The price is formatted to two decimals, e.g. 12.5 becomes "12.50".
            et_price.setText("" + String.format("%.2f",info.getPrice()));
            // Each stored image path is prefixed with Api.SERVICE_IP before the adapter shows it;
            // nothing is set when string2array returns null.
            if (StringToArrayUtil.string2array(info.getImgs()) != null) {
                List<String> imgList = new ArrayList<>();
                for (String img : StringToArrayUtil.string2array(info.getImgs())) {
                    imgList.add(Api.SERVICE_IP+img);

                }
                adapter.setDatas(imgList, true);
            }

            // The ids and coordinates are kept so that a resubmit without new picker choices still
            // sends the original values.
            typeId = info.getTypeId();
            areaId = info.getAreaId();
            lat = info.getLat();
            lon = info.getLon();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // Tapping the error state resends the same type and area requests as initData.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int statusCode) {
                super.OnErrorClick(statusCode);
                List<LinkedRequestEntity> linkedRequestEntities = new ArrayList<>();
                LinkedRequestEntity typeInfo = new LinkedRequestEntity(GET_TYPE_LIST, RequestType.GET, Api.GET_BASE_DATA);
                HashMap<String, String> typeParment = new HashMap<>();
                typeParment.put("dataType", "leaseType");
                typeParment.put("level", "1");
                typeInfo.setParement(typeParment);
                linkedRequestEntities.add(typeInfo);
                linkedRequestEntities.add(new LinkedRequestEntity(GET_AREA_LIST, RequestType.GET, Api.GET_ALL_AREA));
                presenter.linkedRequest(linkedRequestEntities, true);
            }
        });


    }

    /**
     * Back closes the screen, the right button submits, and the other two open the type and area
     * pickers.
     */
    @OnClick({R.id.ll_left_btn, R.id.ll_right_btn,R.id.re_type,R.id.re_xiaoqu})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                getInputValue();
                break;
            case R.id.re_type:
                String type = tv_type.getText().toString().trim();
                // The picker opens on the entry whose name matches the current text, e.g. text
                // equal to typeList[2]'s name opens at index 2; with no text or no match it opens
                // at 0.
                int typeSelectId = 0;
                if (!TextUtils.isEmpty(type)){
                    for (int i = 0; i < typeList.size(); i++) {
                        if (type.equals(typeList.get(i).getName())) {
                            typeSelectId = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择类型", typeSelectId, typeList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen option both fills the visible text and sets typeId, which is
                        // what gets submitted.
                        tv_type.setText(typeList.get(options1).getName());
                        typeId = typeList.get(options1).getId();
                    }
                });
                break;
            case R.id.re_xiaoqu:
                // The same preselect rule as the type picker, matched by name against areaList.
                String xiaoqu = tv_xiaoqu.getText().toString().trim();
                int xiaoquId = 0;
                if (!TextUtils.isEmpty(xiaoqu)){
                    for (int i = 0; i < areaList.size(); i++) {
                        if (xiaoqu.equals(areaList.get(i).getName())) {
                            xiaoquId = i;
                            break;
                        }
                    }
                }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择小区", xiaoquId, areaList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_xiaoqu.setText(areaList.get(options1).getName());
                        areaId = areaList.get(options1).getId();
                        // Choosing an area also replaces lat/lon, so the coordinates sent follow
                        // the picked area.
                        lat = areaList.get(options1).getLat();
                        lon = areaList.get(options1).getLon();
                    }
                });
                break;
        }
    }

    /**
     * Request codes that route every presenter reply in onViewResponse and the failure callbacks.
     */
    private final int GET_TYPE_LIST = 1;
    private final int GET_AREA_LIST = 2;
    private final int SAVE_INFO = 3;
    private final int UPLOAD_IMAGE = 4;
    /**
     * Each check stops at the first empty field with a toast, in form order, and then at least one
     * selected image is required. Only after all checks pass is loading shown and `parment`
     * filled. The save itself is sent later from the UPLOAD_IMAGE reply.
     */
    private void getInputValue() {
        String title = et_title.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        String xiaoqu = tv_xiaoqu.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String mianji = et_mianji.getText().toString().trim();
        String lianxiren = tv_type.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("标题不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("价格不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(xiaoqu)) {
            ToastUtils.showToast("小区不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("地址不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(mianji)) {
            ToastUtils.showToast("面积不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(lianxiren)) {
            ToastUtils.showToast("类型不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("描述不能为空", 1);
            return;
        }
        if (adapter.getSelectDatas().size() <= 0) {
            ToastUtils.showToast("图片至少一张", 1);
            return;
        }

        content_layout.showLoading();

        // The id is only added when editing; a map left from an earlier attempt keeps whatever it
        // already held.
        if (!TextUtils.isEmpty(id)) {
            parment.put("id", id);
        }
        parment.put("type", "lease");
        parment.put("comId", comId);
        parment.put("title", title);
        parment.put("price",price);
        parment.put("areaId", areaId);
        parment.put("address", address);
        parment.put("areaNum", mianji);
        parment.put("typeId", typeId);
        parment.put("remarks", describe);
        // Missing coordinates are sent as empty strings rather than left out.
        parment.put("lat", TextUtils.isEmpty(lat)?"":lat);
        parment.put("lon", TextUtils.isEmpty(lon)?"":lon);

        if (adapter.getSelectDatas().size() <= 0)
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
        else if (adapter.getSelectDatas().size() > 0) {
            // All selected image paths go in one upload under the key "file".
            HashMap<String, List<String>> fileHashMap = new HashMap<>();
            List<String> fileList = new ArrayList<>();
            fileList.addAll(adapter.getSelectDatas());
            fileHashMap.put("file", fileList);
            presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, fileHashMap);
        }
    }

    @Override
    public void startRequest(int requestCode) {

    }

    /**
     * Replies are told apart by request code. The two list codes fill the picker data,
     * UPLOAD_IMAGE builds "imgs" and starts the save, and SAVE_INFO finishes the screen.
     */
    @Override
    public void onViewResponse(int requestCode, String response, HashMap<String, Object> addPares, File file) {
        switch (requestCode) {
            case GET_TYPE_LIST:
                HotWordsEntity typeEntity = GsonUtil.BeanFormToJson(response, HotWordsEntity.class);
                // The result state is compared as the string "1" here, but as the int 1 for the
                // save and upload entities.
                if (typeEntity.getResultState().equals("1")) {
                    typeList.clear();
                    typeList.addAll(typeEntity.getData());
                } else {
                    ToastUtils.showToast(typeEntity.getMsg(), 1);
                }
                break;
            case GET_AREA_LIST:
                AllAreaListEntity entity = GsonUtil.BeanFormToJson(response, AllAreaListEntity.class);
                if (entity.getResultState().equals("1")) {
                    areaList.clear();
                    for (int i = 0; i < entity.getData().size(); i++) {
                        // The entry whose id equals comId names the community shown at the top,
                        // and entries whose upId equals comId become the area choices.
                        if (!TextUtils.isEmpty(entity.getData().get(i).getId()) && entity.getData().get(i).getId().equals(comId)) {
                            tv_shequ_content.setText(entity.getData().get(i).getName());
                        }
                        if (!TextUtils.isEmpty(entity.getData().get(i).getUpId()) && entity.getData().get(i).getUpId().equals(comId)) {
                            areaList.add(entity.getData().get(i));
                        }
                    }

                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case SAVE_INFO:
                content_layout.showContent();
                SaveFamilyEntity saveFamilyEntity = GsonUtil.BeanFormToJson(response, SaveFamilyEntity.class);
                // On success an event is posted and result code 121 is set with a "success" extra
                // before closing; on failure the server message is shown and the form stays open.
                if (saveFamilyEntity.getResultState() == 1) {
                    EventBus.getDefault().post(new SeacheMessageEntity(1,"审核中"));
                    ToastUtils.showToast("提交成功", 1);
                    Bundle bundle=new Bundle();
                    bundle.putString("success","success");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(121,intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(saveFamilyEntity.getMsg(), 1);
                }
                break;
            case UPLOAD_IMAGE:
                // 文件上传
                StringBuffer sb = new StringBuffer();
                // For each path in the "file" list of addPares, the part from "uploadFile" onward
                // is appended with a trailing comma, e.g. "pre/uploadFile/a.jpg" adds
                // "uploadFile/a.jpg,".
                if (addPares != null && addPares.size() > 0) {
                    List<String> filePath = (List<String>) addPares.get("file");
                    for (int i = 0; i < filePath.size(); i++) {
                        sb.append(filePath.get(i).substring(filePath.get(i).indexOf("uploadFile")) + ",");
                    }
                }
                // The upload's data string is appended after those paths. A failed upload restores
                // the content and returns, so the save is never sent.
                if (!TextUtils.isEmpty(response)) {
                    UploadFileEntity uploadFileEntity = GsonUtil.BeanFormToJson(response, UploadFileEntity.class);
                    if (uploadFileEntity.getResultState() == 1) {
                        sb.append(uploadFileEntity.getData());
                    } else {
                        content_layout.showContent();
                        ToastUtils.showToast(uploadFileEntity.getMsg(), 1);
                        return;
                    }
                }
                // Trims a trailing comma, e.g. "uploadFile/a.jpg," with an empty response becomes
                // "uploadFile/a.jpg"; with data "uploadFile/b.jpg" the result is
                // "uploadFile/a.jpg,uploadFile/b.jpg".
                if (sb.toString().endsWith(",")) {
                    parment.put("imgs", sb.substring(0, sb.lastIndexOf(",")));
                } else {
                    parment.put("imgs", sb.toString());
                }
                // The save reuses the same code, so its reply lands in the SAVE_INFO case.
                presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_RELEASE, parment, null);
                break;
        }
    }

    /**
     * Only SAVE_INFO and UPLOAD_IMAGE follow the showLoading in getInputValue, so only those
     * switch the content back.
     */
    @Override
    public void onViewFailure(int requestCode, int stateCode, IOException e) {
        ToastUtils.showToast("服务器繁忙", 1);
        if (requestCode == SAVE_INFO || requestCode == UPLOAD_IMAGE) {
            content_layout.showContent();
        }
    }

    /**
     * The same rule as onViewFailure, with a network-error toast.
     */
    @Override
    public void onViewNetWorkError(int requestCode) {
        ToastUtils.showToast("网络异常", 1);
        if (requestCode == SAVE_INFO || requestCode == UPLOAD_IMAGE) {
            content_layout.showContent();
        }
    }
}
