/*
 * Splash screen that asks the server for one system code setting and stores its value locally.
 * initView finishes at once when a launcher intent reaches an activity that is not the task root.
 * Otherwise it sends a GET to Api.SYSTEM_CODE tagged GET_INFO, and onViewResponse writes the first
 * returned codeValue to SharedPreferences. MainPage and LeadPage are the two exits the
 * LaunchActivity base can choose; each starts its screen and closes this one.
 */
package com.zennedor.convenience.activity.launch;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.entity.SystemCodeListEntity;
import com.lorleria.qybaseutil.activity.LaunchActivity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

@CreatePresenter(value = IMvpPresenter.class)
public class LogoActivity extends LaunchActivity implements IMvpView {
    /**
     * Request id that onViewResponse matches to recognise the system code reply.
     */
    private final int GET_INFO=10;
    private IMvpPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initView() {
        super.initView();
        // A launcher MAIN intent arriving while this activity is not the task root means the task
        // already exists, so finishing here skips a second start sequence.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setStatusBarStyle(true);
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity as the presenter's view so the IMvpView callbacks below receive
        // the result.
        presenter.setModel(this);
        // The codeKey and type query values select which setting the server returns.
        HashMap<String, String> mapStr = new HashMap<>();
        mapStr.put("codeKey", "jobButton");
        mapStr.put("type", "开关");
        presenter.request(RequestType.GET, false, GET_INFO, Api.SYSTEM_CODE, mapStr, null);
    }

    @Override
    protected void MainPage() {
        mystartActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void LeadPage() {
        mystartActivity(LeadActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onViewFailure(int requestType, int type, IOException response) {

    }

    @Override
    public void onViewResponse(int requestType, String type, HashMap<String, Object> response, File file) {
        if(requestType==GET_INFO){
            SystemCodeListEntity entity= GsonUtil.BeanFormToJson(type,SystemCodeListEntity.class);
            // The value is stored only when resultState is the string "1" and data has at least
            // one item. An empty list leaves any earlier isOpen value unchanged.
            if("1".equals(entity.getResultState())){
              if(entity.getData().size()>0){
                  String isOpen=entity.getData().get(0).getCodeValue();
                  SharedPreferences mSharedPreferences = getSharedPreferences("ini",
                          MODE_PRIVATE);
                  SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                  mEditor.putString("isOpen", isOpen);
                  // commit writes synchronously, so the value is saved before this callback
                  // returns.
                  mEditor.commit();
              }
            }
        }
    }

    @Override
    public void onViewNetWorkError(int requestType) {

    }

    @Override
    public void startRequest(int requestType) {

    }
}
