/*
 * Screen for applying as a business, or for editing an earlier application: it loads the shop type
 * options from the server, pre-fills the form when a previous record is passed in, checks the
 * input, uploads the selected images and then saves the record.
 * ApplyConvenienceActivity_ViewBinding fills the package-private view fields and sends clicks to
 * OnClick. Presenter results come back through onViewResponse and are told apart by the codes
 * GET_TYPE_LIST, SAVE_INFO and UPLOAD_IMAGE. A submit sends the upload first; the upload response
 * then adds imgs and firstImg to the shared parment map that getInputValue filled, and posts the
 * save.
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
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.entity.SeacheMessageEntity;
import com.zennedor.convenience.entity.ShopItemEntity;
import com.zennedor.convenience.entity.ShopSettledEntity;
import com.zennedor.convenience.entity.UploadFileEntity;
import com.zennedor.convenience.util.StringToArrayUtil;
import com.zennedor.convenience.util.startLocationUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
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
 * 申请便民商家
 */
@CreatePresenter(IMvpPresenter.class)
public class ApplyConvenienceActivity extends CBaseActivity implements IMvpView {
    /**
     * Fields without private are assigned by ApplyConvenienceActivity_ViewBinding. Renaming one
     * requires the matching change in that binding.
     */
    QyRecyclerView recycler;
    /**
     * Holds both the images loaded from an existing record and newly picked ones. Its
     * getSelectDatas() controls whether a submit may go ahead.
     */
    private ImageSelectAdapter adapter;
    TextView tv_type;
    ContentLayout content_layout;
    TextView tv_location;
    EditText et_shop_name;
    EditText et_phone;
    EditText et_describe;
    TextView tv_status;

    private IMvpPresenter presenter;
    //小区ID
    private String commentId;
    //入驻类型(settledType)
    private String settledType;
    //商家类型ID
    private String shopTypeId;

    /**
     * Server id of the earlier application. It is set only when info was passed in, and is sent as
     * "id" only when non-empty.
     */
    private String id;
    /**
     * Earlier application passed through the intent. It is null when no record was passed in.
     */
    private ShopSettledEntity.DataBeanX.DataBean info;
    /**
     * Coordinates stay 0.0 until they are filled from info or from the location result. They are
     * sent as strings either way.
     */
    private double lat;
    private double lon;
    private String address;

    private String province;
    private String city;
    private String area;


    /**
     * Request parameters shared between getInputValue and the UPLOAD_IMAGE response. That response
     * adds the image entries and then posts this same map.
     */
    private HashMap<String, String> parment;

    /**
     * Child options of the node whose id equals settledType, filled by the GET_TYPE_LIST response.
     * The list is empty until that response arrives.
     */
    private List<ShopItemEntity.DataBean.SonListBean> typeList = new ArrayList<>();

    /**
     * Request codes passed to the presenter and handed back to onViewResponse, onViewFailure and
     * onViewNetWorkError to select the branch.
     */
    private final int GET_TYPE_LIST = 1;
    private final int SAVE_INFO = 2;
    private final int UPLOAD_IMAGE = 3;

    @Override

    protected int getLayoutId() {
        return R.layout.activity_apply_convenience;
    }

    @Override

    protected void initView() {
        super.initView();

        setStatusBarStyle("#F2F2F2", true);

        // commentId is sent as comId. settledType chooses which node of the type tree supplies the
        // options, and it is also sent unchanged as settledType.
        commentId = getIntent().getStringExtra("commentId");
        settledType = getIntent().getStringExtra("settledType");
        info = (ShopSettledEntity.DataBeanX.DataBean) getIntent().getSerializableExtra("info");
        adapter = new ImageSelectAdapter(this, recycler, 6, true);
        adapter.setShowImag(true);
        adapter.setRadius(5);
        recycler.setAdapter(adapter);
        adapter.setButtonDrable(R.drawable.inof_add_image_icon, 0);
        adapter.setItemHeight(0.7266f);
        // The presenter is given content_layout for its loading and error states, and this
        // activity as the view that receives results.
        presenter = (IMvpPresenter) getMvpPresenter();
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
        // Created once here and cleared at the start of every submit.
        parment = new HashMap<>();
    }


    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("dataType", "settledType");
        stringMap.put("level", "1");
        // Type-list request. Failures of it are ignored in the failure callbacks, and the
        // error-click handler in addLisener sends it again.
        presenter.request(RequestType.GET, true, GET_TYPE_LIST, Api.GET_LOACATION_TREE, stringMap, null);
        if (info == null) {
            tv_status.setVisibility(View.GONE);
        } else {
            id = info.getId();
            // Audit state 0 shows the audit remark, and 1 and 2 hide it. Any other value leaves
            // tv_status as the layout set it.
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
            et_shop_name.setText(TextUtils.isEmpty(info.getShopName()) ? "" : info.getShopName());
            et_phone.setText(TextUtils.isEmpty(info.getLinkPhone()) ? "" : info.getLinkPhone());
            tv_location.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
            tv_type.setText(TextUtils.isEmpty(info.getShopTypeName()) ? "" : info.getShopTypeName());
            et_describe.setText(TextUtils.isEmpty(info.getRemarks()) ? "" : info.getRemarks());

            // Stored image paths are prefixed with Api.SERVICE_IP before they are shown. A null
            // array leaves the adapter empty.
            String[] imgArr = StringToArrayUtil.string2array(info.getImgs());
            if (imgArr != null) {
                List<String> strings = new ArrayList<>();
                for (String img : imgArr) {
                    strings.add(Api.SERVICE_IP + img);
                }
                adapter.setDatas(strings, true);
            }
            lat = info.getLat();
            lon = info.getLon();
            // shopTypeId starts as the record's settledType value. GET_TYPE_LIST may later replace
            // it by matching tv_type's text to an option name.
            shopTypeId = info.getSettledType();
            address = info.getAddress();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        // A click on the content layout's error state repeats the same type-list request sent in
        // initData.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener() {
            @Override
            public void OnErrorClick(int contentLayoutStatus) {
                super.OnErrorClick(contentLayoutStatus);
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("dataType", "settledType");
                stringMap.put("level", "1");
                presenter.request(RequestType.GET, true, GET_TYPE_LIST, Api.GET_LOACATION_TREE, stringMap, null);
            }
        });
    }


    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                getInputValue();
                break;
            case R.id.re_type:
                // Preselects the option whose name equals the current type text. It falls back to
                // index 0 when the text is empty or matches nothing.
                int index = 0;
                String name = tv_type.getText().toString().trim();
                if (!TextUtils.isEmpty(name))
                    for (int i = 0; i < typeList.size(); i++) {
                        if (name.equals(typeList.get(i).getName())) {
                            index = i;
                            break;
                        }
                    }
                OptionsPickerSelectUtil.OptionsPickerSelect(this, content_layout, "选择类型", index, typeList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes typeList, so the shown name and shopTypeId always come
                        // from the same option.
                        tv_type.setText(typeList.get(options1).getName());
                        shopTypeId = typeList.get(options1).getId();
                    }
                });
                break;
            case R.id.re_location:
                // Opens the location picker starting at the current lat and lon. onActivityResult
                // accepts its answer only under code 180.
                startLocationUtil.getLocation(this, lat, lon);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results where both requestCode and resultCode are 180 are used. lat and lng arrive
        // as strings, and Double.parseDouble throws when either one is missing or not numeric.
        if (requestCode == 180 && resultCode == 180) {
            if (data != null) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                address = data.getStringExtra("address");
                lat = Double.parseDouble(data.getStringExtra("lat"));
                lon = Double.parseDouble(data.getStringExtra("lng"));
                tv_location.setText(address);
            }
        }

    }


    /**
     * Checks the fields in display order and stops at the first empty one with a toast. It then
     * fills parment and starts the image upload; the save itself is sent from the UPLOAD_IMAGE
     * response. The local address is read from tv_location and hides the field of the same name.
     */
    private void getInputValue() {
        parment.clear();
        String shopName = et_shop_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = tv_location.getText().toString().trim();
        String type = tv_type.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToast("商家名称不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系电话不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("地址不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("类型不能为空", 1);
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("简介不能为空", 1);
            return;
        }
        // At least one picked or preloaded image is required before anything is sent.
        if (adapter.getSelectDatas().size() <= 0) {
            ToastUtils.showToast("封面图至少一张", 1);
            return;
        }
        // The loading state set here is cleared by a failed upload, by the save response, or by a
        // failure callback.
        content_layout.showLoading();
        parment.put("comId", commentId);
        if (!TextUtils.isEmpty(id))
            parment.put("id", id);
        parment.put("shopName", shopName);
        parment.put("linkPhone", phone);
        parment.put("address", address);
        // Doubles are sent as their decimal text; for example, 30.5 becomes "30.5" and an unset
        // value becomes "0.0".
        parment.put("lat", lat + "");
        parment.put("lon", lon + "");
        parment.put("settledType", settledType);
        parment.put("shopType", shopTypeId);
        parment.put("remarks", describe);

        if (adapter.getSelectDatas().size() <= 0) {
            presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_SHOP, parment, null);
        } else {
            if (adapter.getSelectDatas().size() > 0) {
                HashMap<String, List<String>> map = new HashMap<>();
                List<String> list = new ArrayList<>();
                list.addAll(adapter.getSelectDatas());
                map.put("file", list);
                // Uploads all selected entries under the "file" key. The response comes back as
                // UPLOAD_IMAGE.
                presenter.uploadFiles(UPLOAD_IMAGE, false, Api.UPDATE_FILE, null, null, map);
            }
        }
    }

    @Override

    public void startRequest(int requestCode) {

    }

    @Override
    public void onViewResponse(int requestCode, String json, HashMap<String, Object> map, File file) {
        switch (requestCode) {
            case GET_TYPE_LIST:
                ShopItemEntity shopItemEntity = GsonUtil.BeanFormToJson(json, ShopItemEntity.class);
                // resultState is compared here as the string "1", while the save and upload
                // responses compare it as an int.
                if (shopItemEntity.getResultState().equals("1")) {
                    ShopItemEntity.DataBean dataBean = null;
                    for (int i = 0; i < shopItemEntity.getData().size(); i++) {
                        // Takes the first top-level node whose id equals settledType. If none
                        // matches, typeList keeps its previous contents.
                        if (shopItemEntity.getData().get(i).getId().equals(settledType)) {
                            dataBean = shopItemEntity.getData().get(i);
                            break;
                        }
                    }
                    if (dataBean != null) {
                        typeList.clear();
                        typeList.addAll(dataBean.getSonList());
                        String typeName = tv_type.getText().toString().trim();
                        // When the form already shows a type name, for example when editing,
                        // shopTypeId is reset to the id of the fetched option with that name.
                        for (ShopItemEntity.DataBean.SonListBean item : typeList) {
                            if (typeName.equals(item.getName())) {
                                shopTypeId = item.getId();
                                break;
                            }
                        }
                    }

                } else {
                    ToastUtils.showToast(shopItemEntity.getMsg(), 1);
                }
                break;
            case SAVE_INFO:
                content_layout.showContent();
                SaveFamilyEntity entity = GsonUtil.BeanFormToJson(json, SaveFamilyEntity.class);
                // On success, a SeacheMessageEntity(1, "审核中") is posted to EventBus subscribers.
                // Result 121, with the extra success="success", then tells the caller the save
                // went through before the screen closes.
                if (entity.getResultState() == 1) {
                    EventBus.getDefault().post(new SeacheMessageEntity(1, "审核中"));
                    ToastUtils.showToast("提交成功", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "success");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(121, intent);
                    onBackPressed();
                } else {
                    ToastUtils.showToast(entity.getMsg(), 1);
                }
                break;
            case UPLOAD_IMAGE:
                // Builds a comma-separated path list. Each entry in the map's "file" list is cut
                // from its first "uploadFile" onward, and then the response body is appended. For
                // example, ".../uploadFile/a.jpg" with body "uploadFile/b.jpg" gives
                // "uploadFile/a.jpg,uploadFile/b.jpg". Every entry must contain "uploadFile", or
                // substring(-1) throws.
                StringBuffer sb = new StringBuffer();
                if (null != map && map.size() > 0) {
                    List<String> stringList = (List<String>) map.get("file");
                    for (int i = 0; i < stringList.size(); i++) {
                        String substring = stringList.get(i).substring(stringList.get(i).indexOf("uploadFile"));
                        sb.append(substring + ",");
                    }
                }
                // An empty json skips the result check, and the save goes ahead with only the
                // paths taken from the map.
                if (!TextUtils.isEmpty(json)) {
                    UploadFileEntity uploadEntity = GsonUtil.BeanFormToJson(json, UploadFileEntity.class);
                    // A failed upload clears the loading state and returns without saving, so
                    // parment keeps the form values without image entries.
                    if (uploadEntity.getResultState() == 1) {
                        String body = uploadEntity.getData();
                        sb.append(body);
                    } else {
                        content_layout.showContent();
                        ToastUtils.showToast(uploadEntity.getMsg(), 1);
                        return;
                    }
                }
                // Drops the trailing comma that is left when nothing follows the map's paths.
                if (sb.toString().endsWith(",")) {
                    parment.put("imgs", sb.substring(0, sb.lastIndexOf(",")));
                } else {
                    parment.put("imgs", sb.toString());
                }
                // firstImg is the first comma-separated path, or the whole string when there is no
                // comma.
                if (sb.toString().indexOf(",") >= 0) {
                    parment.put("firstImg", sb.toString().split(",")[0]);
                } else {
                    parment.put("firstImg", sb.toString());
                }

                // The save reuses parment as getInputValue filled it, now with imgs and firstImg
                // added.
                presenter.request(RequestType.POST, false, SAVE_INFO, Api.SAVE_SHOP, parment, null);
                break;
        }
    }

    /**
     * A failed type-list request is silent here. Any other failure shows a toast and ends the
     * loading state, so the form can be submitted again.
     */
    @Override
    public void onViewFailure(int requestCode, int exceptionCode, IOException e) {
        switch (requestCode) {
            case GET_TYPE_LIST:
                break;
            default:
                ToastUtils.showToast("服务器繁忙", 1);
                content_layout.showContent();
                break;
        }
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        // Network errors are handled the same way: silent for the type list, and a toast plus
        // clearing the loading state for anything else.
        switch (requestCode) {
            case GET_TYPE_LIST:
                break;
            default:
                ToastUtils.showToast("网络异常", 1);
                content_layout.showContent();
                break;
        }
    }
}
