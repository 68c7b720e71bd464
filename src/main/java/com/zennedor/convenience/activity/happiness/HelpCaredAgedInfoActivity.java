/*
 * Shows one detail page loaded by the id passed in the intent. A WebView renders the page's HTML,
 * and the page also has a name, a browse count, a like toggle and the first page of comments with
 * their nested replies. Every network call goes through the shared presenter and carries one of
 * the request codes; onViewResponse, onViewFailure and onViewNetWorkError switch on that code to
 * handle the result. Callers show the content_layout loading overlay before a request, and these
 * callbacks clear it again. RefreshData depends on the presenter and id that initView sets up.
 */
package com.zennedor.convenience.activity.happiness;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.home.MoreCommentListActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.dialog.InputDialog;
import com.zennedor.convenience.dialog.SharedDialg;
import com.zennedor.convenience.entity.AreticeInfoEntity;
import com.zennedor.convenience.entity.CommentListEntity;
import com.zennedor.convenience.entity.EventBusMsg;
import com.zennedor.convenience.entity.SaveFamilyEntity;
import com.zennedor.convenience.util.GoodsTimeFormatUtil;
import com.zennedor.convenience.util.UserUtil;
import com.lorleria.qybaseutil.activity.ShowImageActivity;
import com.lorleria.qybaseutil.adapter.ContentLayoutOnClickLisener;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.mvp.CreatePresenter;
import com.lorleria.qybaseutil.mvp.IMvpPresenter;
import com.lorleria.qybaseutil.mvp.IMvpView;
import com.lorleria.qybaseutil.mvp.RequestType;
import com.lorleria.qybaseutil.util.GsonUtil;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.util.WebViewUtil;
import com.lorleria.qybaseutil.verify.UserVerify;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 助老爱幼详情
 */
@CreatePresenter(IMvpPresenter.class)
public class HelpCaredAgedInfoActivity extends CBaseActivity implements WebViewUtil.WebViewCallBackLisener, IMvpView {
    /**
     * Request codes passed to presenter.request and handed back as the method argument of each
     * callback. The callbacks switch on them, so each value must stay distinct.
     */
    private final int GET_INFO=1,PIN_LUN_LIST=3,DIAN_ZHAN=4,SAVE_COMMENT=5,SUBMIT_CALL_BCAK=6;
    @BindView(R.id.titleBar)
    AppTitleBar titleBar;
    @BindView(R.id.comment_recycler)
    QyRecyclerView comment_recycler;
    /**
     * Adapter for top-level comments. It is given an empty-view layout, so an empty list shows
     * list_empty_layout instead of nothing.
     */
    private BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean> commentAdater;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.re_praise)
    RelativeLayout re_praise;
    @BindView(R.id.ct_praise)
    CheckedTextView ct_praise;
    @BindView(R.id.content_layout)
    ContentLayout content_layout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_brow_num)
    TextView tv_brow_num;
    private IMvpPresenter presenter;
    /**
     * id comes from the intent. The share fields, content and type stay null until a successful
     * detail response reaches setViewData. content keeps the raw HTML so callBack can pull image
     * URLs from it, and type is sent with the like request.
     */
    private String id,shared_title,shared_content,shared_image,shared_url,content,type;
    @Override
    protected void initView() {
        super.initView();

        setStatusBarStyle("#F2F2F2",true);
        commentAdater=new BaseRecyclerViewAdapter<>(this,R.layout.comment_item_layout,R.layout.list_empty_layout);
        comment_recycler.setAdapter(commentAdater);
        // Registers this activity as the WebView callback listener, which is how image taps in the
        // rendered HTML reach callBack.
        WebViewUtil.initView(web_view,this);
        id=getIntent().getStringExtra("id");
        presenter= (IMvpPresenter) getMvpPresenter();
        // The presenter gets the overlay and this view, so responses come back to this activity's
        // callbacks.
        presenter.setContentLayout(content_layout);
        presenter.setModel(this);
    }
    @Override
    protected void initData() {
        super.initData();
        RefreshData();

    }

    /**
     * Sends the detail request and the first comment page (page 1, size 10) one after the other,
     * without waiting for the first to finish. The error view's retry also calls this method. The
     * map holds only id when the detail request is issued; the paging keys are added just before
     * the comment request.
     */
    private void RefreshData() {
        content_layout.showLoading();
        HashMap<String,String>map=new HashMap<>();
        map.put("id",id);
        presenter.request(RequestType.GET,false,GET_INFO,Api.ARITECE_INFO,map,null);
        map.put("pageNum","1");
        map.put("pageSize","10");
        presenter.request(RequestType.GET,false,PIN_LUN_LIST,Api.PING_LUN_LIDT,map,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_cared_aged_info;
    }

    /**
     * Click handler that the binding class attaches to five views: back, more comments, share,
     * send and like.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.ll_presell_more:
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                mystartActivity(MoreCommentListActivity.class,bundle);
                break;
            case R.id.ll_right_btn:
                // Shares whatever setViewData stored. Before the detail has loaded, these values
                // are still null.
                SharedDialg.ShowShared(this,shared_title,shared_url,shared_content,shared_image);
                break;
            case R.id.re_send_btn:
                sendComment();
                break;
            case R.id.re_praise:
                // Liking needs a login. If hashLogin returns false, nothing is sent. The response
                // flips the like state locally under DIAN_ZHAN.
                if (!UserUtil.hashLogin(this))return;
                HashMap<String,String>map=new HashMap<>();
                map.put("id",id);
                map.put("type",type);
                content_layout.showLoading();
                presenter.request(RequestType.POST,false,DIAN_ZHAN,Api.DIANZHAN,map,null);
                break;
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        commentAdater.setItemBindViewHolder(new BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean>() {
            @Override
            public void setItemBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean bean, int position) {
                // Avatar paths from the server are relative, so the server address is prefixed.
                holder.setImageView(R.id.tv_user_head, Api.SERVICE_IP+bean.getHeadImg());
                TextView tv_user_name=holder.getView(R.id.tv_user_name);
                tv_user_name.setText(bean.getNickname());
                // A sex value of 0 gets the comment_user_sex2 icon; any other value gets
                // comment_user_sex1.
                if(bean.getSex()==0){
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex2,0);
                }else {
                    tv_user_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.comment_user_sex1,0);
                }
                holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
                holder.setText(R.id.tv_content,bean.getContent());
                QyRecyclerView call_back_recycler=holder.getView(R.id.call_back_recycler);
                // Each bind creates a new reply adapter for the row, and the nested list is hidden
                // when a comment has no replies.
                if(bean.getSonList().size()>0){
                    call_back_recycler.setVisibility(View.VISIBLE);
                    CommentCallBackAdapter adater=new CommentCallBackAdapter();
                    call_back_recycler.setAdapter(adater);
                    adater.setData(bean.getSonList());
                }else {
                    call_back_recycler.setVisibility(View.GONE);
                }
                // Replying needs a login. The reply text comes from an InputDialog, not the bottom
                // edit box, and upId is this comment's id, which links the reply to its parent.
                holder.setOnClickLisener(R.id.re_call_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserUtil.hashLogin(HelpCaredAgedInfoActivity.this))return;
                        et_comment_content.clearFocus();
                        InputDialog.Show(HelpCaredAgedInfoActivity.this, new InputDialog.OnContentLisener() {
                            @Override
                            public void onContent(String content) {
                                content_layout.showLoading();
                                HashMap<String,String>map=new HashMap<>();
                                map.put("content",content);
                                map.put("objId",id);
                                map.put("upId",bean.getId());
                                presenter.request(RequestType.POST,false,SUBMIT_CALL_BCAK,Api.SUBMIT_COMMENT,map,null);
                            }
                        });
                    }
                });
            }
        });
        // Tapping the error view retries both the detail and comment requests.
        content_layout.setContentLayoutOnClickLisener(new ContentLayoutOnClickLisener(){
            @Override
            public void OnErrorClick(int errcode) {
                super.OnErrorClick(errcode);
                RefreshData();
            }
        });
    }

    /**
     * Adapter for the replies nested under one comment. It binds its own rows and shows no empty
     * view, since the parent hides the list when there are no replies.
     */
    private class CommentCallBackAdapter extends BaseRecyclerViewAdapter<CommentListEntity.DataBeanX.DataBean.SonListBean> implements BaseRecyclerViewAdapter.OnItemBindView<CommentListEntity.DataBeanX.DataBean.SonListBean> {
        public CommentCallBackAdapter() {
            super(HelpCaredAgedInfoActivity.this, R.layout.comment_child_item_layout);
            setItemBindViewHolder(this);
            setShowEmptyView(false);
        }

        @Override
        public void setItemBindViewHolder(BaseViewHolder holder, CommentListEntity.DataBeanX.DataBean.SonListBean bean, int position) {
            holder.setText(R.id.tv_user_name, bean.getNickname());
            holder.setText(R.id.tv_time, GoodsTimeFormatUtil.fromatTime(bean.getCreateTime()));
            holder.setText(R.id.tv_content, bean.getContent());
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Posts a top-level comment. An upId of "0" marks it as having no parent, unlike replies.
        // Empty text is rejected with a toast before any request is sent.
        if (!UserUtil.hashLogin(this))return;
        String content= et_comment_content.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("内容不能为空",1);
            return;
        }
        et_comment_content.clearFocus();
        closeKeybord(this);
        content_layout.showLoading();
        HashMap<String,String>map=new HashMap<>();
        map.put("content",content);
        map.put("objId",id);
        map.put("upId","0");
        presenter.request(RequestType.POST,false,SAVE_COMMENT,Api.SUBMIT_COMMENT,map,null);
    }
    /**
     * Hides the soft keyboard using the decor view's window token, so it works whichever view has
     * focus. If no input service is returned, nothing happens.
     */
    public static  void closeKeybord(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    @Override
    public void startRequest(int method) {

    }

    @Override
    public void onViewResponse(int method, String data, HashMap<String, Object> hashMap, File file) {
        switch (method){
            case GET_INFO:
                content_layout.showContent();
                // Here resultState is compared as the string "1", while the SaveFamilyEntity
                // responses below compare it with the int 1.
                AreticeInfoEntity entity= GsonUtil.BeanFormToJson(data,AreticeInfoEntity.class);
                if(entity.getResultState().equals("1")){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    setViewData(entity.getData());
                }else {
                    ToastUtils.showToast(entity.getMsg(),1);
                }
                break;
            case PIN_LUN_LIST:
                // The error view of a failed GET_INFO stays up.
                if (content_layout.getErrorView().getVisibility() != View.VISIBLE) {
                    content_layout.showContent();
                }
                CommentListEntity listEntity= GsonUtil.BeanFormToJson(data,CommentListEntity.class);
                if(listEntity.getResultState().equals("1")){
                    commentAdater.setData(listEntity.getData().getData());
                }else {
                    ToastUtils.showToast(listEntity.getMsg(),1);
                }
                break;
            case DIAN_ZHAN:
                content_layout.showContent();
                // Like toggles are applied locally, not reloaded. The count is read back from the
                // displayed text. If the button is checked it is unchecked and the count drops,
                // but not below 0: "3" becomes 2, and "0" stays 0. If it is unchecked it becomes
                // checked and "3" becomes 4.
                SaveFamilyEntity praiseEntity=GsonUtil.BeanFormToJson(data,SaveFamilyEntity.class);
                if(praiseEntity.getResultState()==1){
                    EventBus.getDefault().post(new EventBusMsg(123));
                    int num=Integer.parseInt(ct_praise.getText().toString());
                    if(ct_praise.isChecked()){
                        num--;
                        if(num<=0)num=0;
                        ct_praise.setChecked(false);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
                    }else{
                        num++;
                        ct_praise.setChecked(true);
                        re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
                    }
                    ct_praise.setText(""+num);
                }else {
                    ToastUtils.showToast(praiseEntity.getMsg(),1);
                }
                break;
            case SAVE_COMMENT:
                SaveFamilyEntity saveEntity=GsonUtil.BeanFormToJson(data,SaveFamilyEntity.class);
                // The loading overlay is dropped on success and on failure, so a failed refresh
                // of the comment list leaves no overlay.
                if(saveEntity.getResultState()==1){
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    // After a successful comment the input is cleared and comment page 1 is
                    // fetched again, so the new comment shows up. That fetch is answered under
                    // PIN_LUN_LIST.
                    et_comment_content.setText("");
                    HashMap<String,String>map=new HashMap<>();
                    map.put("id",id);
                    map.put("pageNum","1");
                    map.put("pageSize","10");
                    presenter.request(RequestType.GET,false,PIN_LUN_LIST,Api.PING_LUN_LIDT,map,null);
                }else {
                    content_layout.showContent();
                    ToastUtils.showToast(saveEntity.getMsg(),1);
                }
                break;
            case SUBMIT_CALL_BCAK:
                SaveFamilyEntity callBackEntity=GsonUtil.BeanFormToJson(data,SaveFamilyEntity.class);
                // A reply reloads comment page 1 the same way. There is no input to clear, because
                // the text came from the dialog.
                if(callBackEntity.getResultState()==1){
                    content_layout.showContent();
                    EventBus.getDefault().post(new EventBusMsg(123));
                    HashMap<String,String>map=new HashMap<>();
                    map.put("id",id);
                    map.put("pageNum","1");
                    map.put("pageSize","10");
                    presenter.request(RequestType.GET,false,PIN_LUN_LIST,Api.PING_LUN_LIDT,map,null);
                }else {
                    content_layout.showContent();
                    ToastUtils.showToast(callBackEntity.getMsg(),1);
                }
                break;

        }
    }

    /**
     * A null data object returns early, so the fields keep their earlier values. A null or empty
     * name is shown as an empty string. The share text is the content with its HTML tags removed,
     * and the share link appends this page's id as a query parameter.
     */
    private void setViewData(AreticeInfoEntity.DataBean data) {
        if(data==null)return;
        content=data.getContent();
        type=data.getType();
        tv_name.setText(TextUtils.isEmpty(data.getName())?"":data.getName());
        tv_brow_num.setText(""+data.getBrowseNum());
        ct_praise.setText(""+data.getLikeNum());
        if(data.getIsLike()==1){
            ct_praise.setChecked(true);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_chec_bg));
        }else {
            ct_praise.setChecked(false);
            re_praise.setBackground(getDrawable(R.drawable.info_btn_bg));
        }
        WebViewUtil.InitData(web_view,TextUtils.isEmpty(content)?"":content);

        shared_title=data.getName();
        shared_content= UserVerify.delHTMLTag(content);
        shared_image= Api.SERVICE_IP+data.getImg();
        shared_url=Api.SHARE_ZHULAOAIYOU+"?id="+id;
    }

    /**
     * Shows a server-busy toast for every request. Only a GET_INFO failure swaps in the error
     * view, whose retry calls RefreshData. The write requests just clear the overlay. A
     * PIN_LUN_LIST failure gets only the toast.
     */
    @Override
    public void onViewFailure(int method, int code, IOException e) {
        ToastUtils.showToast("服务器繁忙",1);
        switch (method){
            case GET_INFO:
                content_layout.showError(false,1);
                break;
            case SUBMIT_CALL_BCAK:
            case SAVE_COMMENT:
            case DIAN_ZHAN:
                content_layout.showContent();
                break;
        }
    }

    /**
     * Handles network errors the same way, except that showError is called with true rather than
     * false, so a detail failure can be shown differently from a server failure.
     */
    @Override
    public void onViewNetWorkError(int method) {
        ToastUtils.showToast("网络异常",1);
        switch (method){
            case GET_INFO:
                content_layout.showError(true,1);
                break;
            case SUBMIT_CALL_BCAK:
            case SAVE_COMMENT:
            case DIAN_ZHAN:
                content_layout.showContent();
                break;
        }
    }

    /**
     * data is matched against the image URLs taken from the stored HTML, and the viewer opens at
     * the matching index. If nothing matches, position stays 0 and the viewer opens at the first
     * image.
     */
    @Override
    public void callBack(String data) {
        List images= Arrays.asList(WebViewUtil.getImageUrlsFromHtml(content));
        int position=0;
        for (int i = 0; i < images.size(); i++) {
            if(images.get(i).equals(data)){
                position=i;
                break;
            }
        }
        Bundle bundle=new Bundle();
        bundle.putSerializable("resList",(Serializable)images);
        bundle.putInt("position",position);
        bundle.putBoolean("isBlack",true);
        mystartActivity(ShowImageActivity.class, ActivityOptions.makeSceneTransitionAnimation(this),bundle);
    }
    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }

    @Override
    public void finish() {
        // Every exit through finish, including back, reports result code 110 to the caller.
        setResult(110);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the superclass's onDestroy has run.
        super.onDestroy();
        web_view.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }
}
