/*
 * Search entry screen that shows hot keywords fetched from the server and locally cached past
 * searches as two tag clouds, and opens SeacherActivity with the chosen keyword. The adapters, the
 * HistoryUtil handle and the presenter are all created in initView, and initData and the listeners
 * rely on them. The hot word request goes through the presenter and comes back in onViewResponse
 * under GET_HOTEORDS, while history is read synchronously from HistoryUtil in refreshHistory.
 * Every launch of SeacherActivity registers a callback that reloads history when it returns, so
 * newly stored terms appear without reopening this screen.
 */
package com.zennedor.convenience.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.adapter.SeacherTagAdapter;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.db.HistoryUtil;
import com.zennedor.convenience.entity.HotWordsEntity;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.dialog.ConfirmDialog;
import com.lorleria.qybaseutil.interfaces.ActivityCallBackLisener;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史搜索界面
 */
@CreatePresenter(IMvpPresenter.class)
public class HistorySeacherActivity extends CBaseActivity implements IMvpView {

    /**
     * These view fields are assigned by HistorySeacherActivity_ViewBinding, so they are not
     * private or final.
     */
    RelativeLayout titleBar;
    TagFlowLayout hot_tag;
    TagFlowLayout history_tag;
    EditText et_input;
    ContentLayout content_layout;

    /**
     * Both lists are handed to their adapters by reference and then changed in place before
     * notifyDataChanged, so replacing a list object would detach it from its adapter.
     */
    private List<String> hotList = new ArrayList<>();
    private List<String> historyList = new ArrayList<>();

    private SeacherTagAdapter hotAdapter;
    private SeacherTagAdapter historyAdapter;
    private IMvpPresenter presenter;

    /**
     * Request code sent with the hot word request and matched in onViewResponse to route its
     * reply.
     */
    private final int GET_HOTEORDS=1;


    /**
     * Last keyword typed into the search box, after trimming.
     */
    private String content;
    /**
     * Station id of the current user and community id from the launching intent (null if the extra
     * is absent), forwarded unchanged to every SeacherActivity launch.
     */
    private String stationId;
    private HistoryUtil historyUtil;
    private String comId;

    @Override
    protected void initView() {
        super.initView();
        stationId= UserUtil.loadStationId();
        comId =getIntent().getStringExtra("comId");
        setStatusBarStyle(titleBar,true);
        hotAdapter=new SeacherTagAdapter(this,hotList);
        hot_tag.setAdapter(hotAdapter);

        historyAdapter=new SeacherTagAdapter(this,historyList);
        history_tag.setAdapter(historyAdapter);

        historyUtil=HistoryUtil.getInstance(this);

        // setModel hands this activity to the presenter, which reports back through the IMvpView
        // callbacks below.
        presenter= (IMvpPresenter) getMvpPresenter();
        presenter.setModel(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading covers only the hot word request; the response, failure and network error
        // callbacks all switch back to content.
        content_layout.showLoading();
        HashMap<String,String> map=new HashMap<>();
        map.put("dataType","hotWords");
        map.put("level","1");
        presenter.request(RequestType.GET,false,GET_HOTEORDS, Api.GET_BASE_DATA,map,null);

        // History comes from local storage right away and does not wait for the network reply.
        refreshHistory();
    }

    /**
     * Clearing first keeps repeated calls from stacking entries, e.g. a cache of [a, b] gives
     * exactly two tags after any number of refreshes.
     */
    private void refreshHistory() {
        historyList.clear();
        List<String> cacheList = historyUtil.getCacheList();
        if (cacheList.size()>0){
            historyList.addAll(cacheList);
            historyAdapter.notifyDataChanged();
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and are
                // left to default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    InputMethodManager manager = (InputMethodManager) et_input.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Trimming means input of only spaces counts as empty and shows the prompt
                    // toast instead of searching.
                    content= et_input.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        Bundle bundle=new Bundle();
                        bundle.putString("content",content);
                        bundle.putString("stationId",stationId);
                        bundle.putString("comId",comId);
                        // Only typed queries are saved to history; tapping a hot or history tag
                        // searches without adding to it here.
                        historyUtil.add(content);

                        // Request code 102 is shared by all three launch points; the callback
                        // ignores the result code and data and just reloads history.
                        mystartActivityForResult(SeacherActivity.class, bundle, 102, new ActivityCallBackLisener() {
                            @Override
                            public void CallBack(int requestCode, int resultCode, Intent data) {
                                refreshHistory();
                            }
                        });
                    } else {
                        ToastUtils.showToast("请输入关键词",1);
                    }
                    // The search action is consumed whether or not a search was started.
                    return true;
                }
                return false;
            }
        });
        hot_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle=new Bundle();
                // position indexes the same list the adapter was built on, so it maps straight to
                // the tapped keyword.
                bundle.putString("content",hotList.get(position));
                bundle.putString("stationId",stationId);
                bundle.putString("comId",comId);

                mystartActivityForResult(SeacherActivity.class, bundle, 102, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        refreshHistory();
                    }
                });
                return false;
            }
        });
        history_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle=new Bundle();
                // Re-running a history entry does not reorder or re-add it here.
                bundle.putString("content",historyList.get(position));
                bundle.putString("stationId",stationId);
                bundle.putString("comId",comId);

                mystartActivityForResult(SeacherActivity.class, bundle, 102, new ActivityCallBackLisener() {
                    @Override
                    public void CallBack(int requestCode, int resultCode, Intent data) {
                        refreshHistory();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Click handler bound to the back button and the delete icon.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.left_back:
                onBackPressed();
                break;
            case R.id.delete:
                // Empty history stops here with a toast, so the confirm dialog never opens with
                // nothing to delete.
                if (historyList.size()<=0){
                    ToastUtils.showToast("没有可删除的记录",1);
                    return;
                }
                // Deletion happens only inside the dialog callback and only for event type 1; any
                // other event leaves cache and list untouched.
                ConfirmDialog.showIos(this, "系统提示", "是否删除历史搜索记录?", new ConfirmDialog.OnEvenetLisener() {
                    @Override
                    public void OnEvent(int eventType) {
                        switch (eventType){
                            case 1:
                                // The cache is wiped along with the in-memory list so a later
                                // refreshHistory cannot bring the entries back.
                                historyUtil.deleteCache();
                                historyList.clear();
                                historyAdapter.notifyDataChanged();
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_seacher;
    }

    @Override
    public void onViewResponse(int requestCode, String result, HashMap<String, Object> map, File file) {
        // Only GET_HOTEORDS is handled; replies for any other request code are ignored.
        switch (requestCode){
            case GET_HOTEORDS:
                content_layout.showContent();
                // resultState "1" marks success; any other value shows the server's msg as a
                // toast.
                HotWordsEntity entiry = GsonUtil.BeanFormToJson(result, HotWordsEntity.class);
                if (entiry.getResultState().equals("1")){
                    // Names are appended in server order; hotList is not cleared first, so each
                    // successful reply adds to what is already there.
                    for (int i = 0; i < entiry.getData().size(); i++) {
                        hotList.add(entiry.getData().get(i).getName());
                    }
                    hotAdapter.notifyDataChanged();
                }else{
                    ToastUtils.showToast(entiry.getMsg(),1);
                }
                break;
        }
    }

    @Override
    public void onViewFailure(int requestCode, int errorType, IOException e) {
        // The content view is restored so the screen stays usable without hot words; history is
        // unaffected.
        content_layout.showContent();
        ToastUtils.showToast("服务器繁忙",1);
    }

    @Override
    public void onViewNetWorkError(int requestCode) {
        content_layout.showContent();
        ToastUtils.showToast("网络异常",1);
    }

    @Override
    public void startRequest(int requestCode) {

    }
}
