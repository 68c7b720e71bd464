/*
 * Sits between an IMvpView and IMvpModel. Each request method tells the view a request started,
 * shows loading on an optional ContentLayout, and hands the call to the model, which reports back
 * through the success, failure, netWorkError and linkedRequestEnd overrides. Those forward to the
 * view and switch the layout to content or error. setModel must run first or each request method
 * returns doing nothing, and setContentLayout should come before setErrorTip and setErrorId, which
 * depend on a layout being present. The loading and linked flags are single fields, so each new
 * request overwrites the previous request's settings.
 */
package com.lorleria.qybaseutil.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.lorleria.qybaseutil.entity.LinkedRequestEntity;
import com.lorleria.qybaseutil.interfaces.IMvpModelCallBackLisener;
import com.lorleria.qybaseutil.view.ContentLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class IMvpPresenter extends IMvpBasePresenter<IMvpView> implements IMvpModelCallBackLisener {

    /**
     * Created in setModel with this presenter registered as the model's callback listener.
     */
    private IMvpModel model;
    private String errorTip;
    private String netErrorTip;
    private ContentLayout contentLayout;
    /**
     * True while a linked chain runs; success then leaves the loading view up until
     * linkedRequestEnd.
     */
    private boolean islinkedRequest;
    private boolean isShowLoading;
    /**
     * Set only by request, requestJson, uploadFile and uploadFiles. Downloads and linked chains
     * don't store their Call, and an all-remote upload stores null.
     */
    private Call currentCall;
    /**
     * Passed to showError when a request fails.
     */
    private int errorId;

    public void setModel(Context context){
        model = new IMvpModel(context);
        model.setMvpModelCallBackLisener(this);
    }

    public void setContentLayout(ContentLayout contentLayout){
        this.contentLayout = contentLayout;
    }

    public void setErrorTip(String errorTip, String netErrorTip) {
        this.errorTip = errorTip;
        this.netErrorTip = netErrorTip;
        // The fields are stored in any case, but the layout receives them only when both tips are
        // non-empty.
        if(contentLayout != null && !TextUtils.isEmpty(errorTip) && !TextUtils.isEmpty(netErrorTip)) {
            contentLayout.setErrorTip(errorTip, netErrorTip);
        }
    }

    public void cancelHttp(){
        // The isCanceled check avoids cancelling twice; only the last stored call can be reached.
        if(currentCall != null && !currentCall.isCanceled()){
            currentCall.cancel();
        }
    }

    public void setErrorId(int errorId) {
        // Without a layout already set, errorId keeps its previous value (0 by default).
        if(contentLayout != null){
            this.errorId = errorId;
        }
    }

    public void request(RequestType type,boolean isShowLoading,int requestId, String url, HashMap<String, String> paramMap, HashMap<String, String> headMap){
        if(model == null)return;
        islinkedRequest = false;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(requestId);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        // Only GET and POST map to a model call here; JSON bodies go through requestJson.
        switch (type){
            case GET:
                currentCall = model.exectGet(requestId,url, paramMap, headMap);
                break;
            case POST:
                currentCall = model.exectPost(requestId,url, paramMap, headMap);
                break;
        }
    }

    //json格式post请求
    public void requestJson(int requestId,boolean isShowLoading,String url, HashMap<String, Object> paramMap, HashMap<String, String> headMap){
        if(model == null)return;
        islinkedRequest = false;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(requestId);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        currentCall = model.exectJsonPost(requestId,url, paramMap, headMap);
    }

    //请求异步请求
    public void linkedRequest(List<LinkedRequestEntity> linkedRequestEntities,boolean isShowLoading){
        if(model == null)return;
        islinkedRequest = true;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            // A chain is announced to the view with id 0, not with its entries' ids.
            getmMvpView().startRequest(0);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        model.exectLinkedRequest(linkedRequestEntities);
    }

    //下载文件请求
    public void downloadFile(RequestType type,boolean isShowLoading,int requestId, String url, HashMap<String, String> paramMap, HashMap<String, String> headMap,
                             String targetFileFolder,
                             String targetFileName){
        if(model == null)return;
        islinkedRequest = false;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(requestId);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        switch (type){
            case GET:
                // The returned Call is not kept, so cancelHttp cannot stop a download.
                model.exectDownFileGet(requestId,url, paramMap, headMap,targetFileFolder,targetFileName);
                break;
            case POST:
                model.exectDownFilePost(requestId,url, paramMap, headMap,targetFileFolder,targetFileName);
                break;
        }


    }

    //json格式post下载
    public void downloadJsonFile(int requestId,boolean isShowLoading,String url, HashMap<String, Object> paramMap, HashMap<String, String> headMap,
                                 String targetFileFolder,
                                 String targetFileName){
        if(model == null)return;
        islinkedRequest = false;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(requestId);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        model.exectDownJsonFilePost(requestId,url, paramMap, headMap,targetFileFolder,targetFileName);

    }

    //上传文件请求
    public void uploadFile(int requestId,boolean isShowLoading,String url, HashMap<String,String> paramMap, HashMap<String,String> headMap, HashMap<String,String> files){
        if(model == null)return;
        islinkedRequest = false;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(requestId);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        currentCall = model.exectUpFile(requestId,url,paramMap,headMap,files);
    }

    //上传多文件请求
    public void uploadFiles(int requestId,boolean isShowLoading,String url, HashMap<String,String> paramMap,HashMap<String,String> headMap, HashMap<String,List<String>> files){
        if(model == null)return;
        islinkedRequest = false;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(requestId);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        currentCall = model.exectUpFiles(requestId,url,paramMap,headMap,files);
    }

    //上传单个文件异步请求
    public void linkedUploadFile(List<LinkedRequestEntity> linkedRequestEntities,boolean isShowLoading){
        if(model == null)return;
        islinkedRequest = true;
        this.isShowLoading = isShowLoading;
        if(getmMvpView() != null){
            getmMvpView().startRequest(0);
        }
        if(contentLayout != null && isShowLoading){
            contentLayout.showLoading();
        }
        model.linkedUploadFile(linkedRequestEntities);
    }

    @Override
    public void success(int requestId,String response,HashMap<String,Object> localPaths,File file) {
        if(getmMvpView() != null){
            getmMvpView().onViewResponse(requestId,response,localPaths,file);
        }
        // In a chain each entry's success still reaches the view, but the layout stays on loading
        // until linkedRequestEnd.
        if(!islinkedRequest && contentLayout != null && isShowLoading){
            contentLayout.showContent();
        }
    }

    @Override
    public void failure(int requestId,int errorCode,IOException e) {
        if(getmMvpView() != null){
            getmMvpView().onViewFailure(requestId,errorCode,e);
        }
        // Cleared because the model stops a chain after a failure, so no linkedRequestEnd will
        // follow to reset it.
        islinkedRequest = false;
        if(contentLayout != null && isShowLoading){
            contentLayout.showError(false,errorId);
        }
    }

    @Override
    public void netWorkError(int requestId) {
        if(getmMvpView() != null){
            getmMvpView().onViewNetWorkError(requestId);
        }
        islinkedRequest = false;
        if(contentLayout != null && isShowLoading){
            contentLayout.showError(false,errorId);
        }
    }

    @Override
    public void linkedRequestEnd() {
        islinkedRequest = false;
        if(contentLayout != null && isShowLoading){
            contentLayout.showContent();
        }
    }

}
