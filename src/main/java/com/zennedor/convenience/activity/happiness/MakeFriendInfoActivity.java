/*
 * Shows one friend-making profile fetched from the server. initView wires the presenter and reads
 * the profile id from the intent. initData sends a GET to Api.GET_TOUSHU_INFO with that id, and
 * onViewResponse parses the JSON into a NeighborHelpInfoEntity and fills the views. Clicking the
 * content layout's error view sends the same request again. A successful response also stores the
 * title, text, image and link that the share dialog uses from the title bar's right button, and
 * the view fields are assigned by MakeFriendInfoActivity_ViewBinding.
 */
package com.zennedor.convenience.activity.happiness;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.NeighborHelpInfoEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The presenter named here is what getMvpPresenter returns; initView casts it to IMvpPresenter.
 */
@CreatePresenter(IMvpPresenter.class)
public class MakeFriendInfoActivity extends BaseActivity implements IMvpView{
    QyImageView user_head;
    TextView tv_user_name;
    TextView tv_age;
    TextView tv_time;
    TextView tv_weixing;
    TextView tv_qq;
    TextView tv_xuanyan;
    ContentLayout content_layout;
    AppTitleBar titleBar;
    private IMvpPresenter presenter;
    /**
     * Request code passed with every request and matched in onViewResponse to decide how a result
     * is parsed.
     */
    private final int GET_INFO = 1;
    /**
     * Profile id from the "id" intent extra; it is the request parameter and the query value of
     * the share link.
     */
    private String id;
    /**
     * The four share fields stay null until a response with result state "1" arrives, and OnClick
     * passes them to the share dialog as they are.
     */
    private String shared_title;
    private String shared_content;
    private String shared_url;
    private String shared_image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_friend_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(),true);
        // initData and the retry listener both use presenter and id, so this setup must run before
        // either of them.
        presenter = (IMvpPresenter) getMvpPresenter();
        // Registers this activity as the view, so the presenter's results come back through
        // onViewResponse and the other IMvpView callbacks.
        presenter.setModel(this);
        presenter.setContentLayout(content_layout);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);
        // Only the "id" entry is sent; the result comes back to onViewResponse tagged with
        // GET_INFO.
        presenter.request(RequestType.GET,true,GET_INFO, Api.GET_TOUSHU_INFO,map,null);
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int id) {
                super.OnErrorClick(id);
                HashMap<String,String> map = new HashMap<>();
                // The click parameter is also named id and hides the field, so the field is
                // reached through the outer instance.
                map.put("id",MakeFriendInfoActivity.this.id);
                presenter.request(RequestType.GET,true,GET_INFO, Api.GET_TOUSHU_INFO,map,null);
            }
        });
    }

    @Override
    public void onViewNetWorkError(int id) {

    }

    @Override
    public void onViewFailure(int id, int errorNo, IOException strMsg) {

    }

    @Override
    public void startRequest(int id) {

    }

    @Override
    public void onViewResponse(int id, String result, HashMap<String, Object> params, File file) {
        // Here id is the request code and hides the profile-id field.
        if(id == GET_INFO){
            NeighborHelpInfoEntity entity = GsonUtil.BeanFormToJson(result, NeighborHelpInfoEntity.class);
            // A result state of "1" means success; any other value shows the server's message in a
            // toast and leaves the views and share fields unchanged.
            if(entity.getResultState().equals("1")){
                ImageLoadUtil.showImage(this, Api.SERVICE_IP+entity.getData().getHeadImg(),user_head);
                tv_user_name.setText(TextUtils.isEmpty(entity.getData().getNickname())?"":entity.getData().getNickname());
                // A sex of 1 puts the comment_user_sex1 icon at the name's end; any other value,
                // such as 0 or 2, gets comment_user_sex2.
                if(entity.getData().getSex() == 1){
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.comment_user_sex1,0);
                }else{
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.comment_user_sex2,0);
                }
                // The age is concatenated with the suffix, so an age of 25 shows "25岁".
                tv_age.setText(entity.getData().getAge()+"岁");
                tv_time.setText(GoodsTimeFormatUtil.fromatTime(entity.getData().getCreateTime()));
                tv_weixing.setText(TextUtils.isEmpty(entity.getData().getWechat())?"":entity.getData().getWechat());
                tv_qq.setText(TextUtils.isEmpty(entity.getData().getQq())?"":entity.getData().getQq());
                tv_xuanyan.setText(TextUtils.isEmpty(entity.getData().getRemarks())?"":entity.getData().getRemarks());

                shared_title = entity.getData().getNickname();
                // HTML tags are stripped from the remarks so the share text is plain.
                shared_content = UserVerify.delHTMLTag(entity.getData().getRemarks());
                shared_image = Api.SERVICE_IP+entity.getData().getHeadImg();
                // Uses this.id because the parameter id is the request code; a profile id of "12"
                // gives SHARE_JIAOYOU + "?id=12".
                shared_url = Api.SHARE_JIAOYOU+"?id="+this.id;

            }else{
                ToastUtils.showToast(entity.getMsg(),1);
            }

        }
    }

    /**
     * Called by the binding's click listeners: the left button goes back, and the right button
     * opens the share dialog.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_right_btn:
                SharedDialg.ShowShared(MakeFriendInfoActivity.this,shared_title,shared_url,
                        shared_content,shared_image);
                break;
        }
    }
}
