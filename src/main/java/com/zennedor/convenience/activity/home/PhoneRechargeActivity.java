/*
 * Shows six identical recharge items backed by empty strings and, when one is tapped, checks the
 * entered phone number before opening a payment-type dialog. initData fills the adapter, and
 * addLisener's bind callback attaches the click handler to each item as it is bound, so every item
 * runs the same checks. The chosen payment type is then shown in a toast.
 */
package com.zennedor.convenience.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.PayDialog;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class PhoneRechargeActivity extends CBaseActivity {
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Items are empty strings; only their count matters, because the bound handler never reads the
     * item value.
     */
    private BaseRecyclerViewAdapter<String> adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_recharge;
    }


    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        adapter=new BaseRecyclerViewAdapter<String>(this,R.layout.phone_recharge_item_layout);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list=new ArrayList<>();
        // Six entries give six identical items in the list.
        for (int i=0;i<6;i++){
            list.add("");
        }
         adapter.setData(list);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        adapter.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<String>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, String s, int position) {
                  holder.setItemOnCliclLisener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // Reads the field at click time, so the number checked is the one typed
                          // most recently, not one captured at bind time.
                          String phne=et_phone.getText().toString().trim();
                          if (TextUtils.isEmpty(phne)){
                              ToastUtils.showToast("手机号不能为空",1);
                              return;
                          }
                          // Accepts an 11-digit mobile number of 1, then 3–9, then nine digits
                          // (13912345678), or a landline of 0, two or three digits, a dash and
                          // seven or eight digits (010-12345678); 12345678901 fails on its second
                          // digit.
                          if (!UserVerify.VerifyText("^(([1][3-9][0-9]{9})|([0]{1}[0-9]{2,3}-[0-9]{7,8}))$",phne)){
                              ToastUtils.showToast("手机号格式错误",1);
                              return;
                          }
                           PayDialog.Show(PhoneRechargeActivity.this, false, new PayDialog.PayTypeLisener() {
                               @Override
                               public void payType(String type) {
                                   // Types other than the two listed match no case and do nothing.
                                   switch (type){
                                       case "微信":
                                           ToastUtils.showToast("微信",1);
                                           break;
                                       case "支付宝":
                                           ToastUtils.showToast("支付宝",1);
                                           break;
                                   }
                               }
                           });
                      }
                  });
            }
        });
    }

    @OnClick({R.id.ll_left_btn})
    public void OnClick(View view){
           switch (view.getId()){
               case R.id.ll_left_btn:
                   onBackPressed();
                   break;
           }
    }
}
