/*
 * Drives a paginated list from GET requests sent through IMvpModel. It ties a SmartRefreshLayout
 * and an optional ContentLayout to the request flow. The initData overloads reset to page 1.
 * Pull-to-refresh calls RefreshData, and load-more calls LoadData, which moves to the next page.
 * The model's success, failure and netWorkError callbacks branch on the request type. In success,
 * DataLisener parses the body, and its boolean return turns load-more on or off. The caller's
 * parameter map is written to in place, with pageNum and pageSize updated before every request.
 */
package com.zennedor.convenience.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorleria.qybaseutil.interfaces.IMvpModelCallBackLisener;
import com.lorleria.qybaseutil.mvp.IMvpModel;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ListDateUtil implements IMvpModelCallBackLisener, OnRefreshListener, OnLoadMoreListener {
    private ContentLayout contentLayout;
    private SmartRefreshLayout refreshLayout;
    private IMvpModel model;
    private String url;
    /**
     * This is the same map object the caller passed in. Keys added through initData(key, value)
     * stay in it for later refresh and load-more requests.
     */
    private HashMap<String,String> parment;
    /**
     * Current page, starting at 1. LoadData raises it before sending, and the failure paths lower
     * it again.
     */
    private int pageNum = 1;
    private final int INIT_DATA = 1;
    private final int REFRESH_DATA = 2;
    private final int LOAD_DATA = 3;
    private int pageSize = 10;
    private boolean isEnableLoad = true;
    /**
     * Decides whether contentLayout switches between its loading, content and error views. The
     * value set by the latest initData call also applies to later callbacks.
     */
    private boolean isShowLoading;
    private DataLisener dataLisener;
    private OnErrorLisener onErrorLisener;

    /**
     * Registers this object as the model callback and as the refresh and load-more listener, so
     * user gestures reach RefreshData and LoadData. refreshLayout must not be null.
     */
    public ListDateUtil(Context context, ContentLayout contentLayout, SmartRefreshLayout refreshLayout,String url,HashMap<String,String> parment,DataLisener dataLisener){
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.url = url;
        this.parment = parment;
        this.model = new IMvpModel(context);
        model.setMvpModelCallBackLisener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.refreshLayout.setOnRefreshListener(this);
        this.dataLisener = dataLisener;
        isShowLoading = true;
    }

    /**
     * The new size is used from the next request on, because pageSize is written into the
     * parameters every time.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Does nothing when url is empty. Otherwise it always shows the loading view and requests page
     * 1 as INIT_DATA.
     */
    public void initData(){
        if (TextUtils.isEmpty(url)){
            return;
        }
        pageNum = 1;
        isShowLoading = true;
        if (contentLayout!=null && isShowLoading){
            contentLayout.showLoading();
        }
        if (parment==null){
            parment = new HashMap<>();
        }
        parment.put("pageNum",pageNum+"");
        parment.put("pageSize",pageSize+"");
        model.exectGet(INIT_DATA,url,parment,null);
    }

    /**
     * Lets the caller skip the loading view. The choice also stops success and failure from
     * switching contentLayout.
     */
    public void initData(boolean isShowLoading){
        if (TextUtils.isEmpty(url)){
            return;
        }
        pageNum = 1;
        this.isShowLoading = isShowLoading;
        if (contentLayout!=null && isShowLoading){
            contentLayout.showLoading();
        }
        if (parment==null){
            parment = new HashMap<>();
        }
        parment.put("pageNum",pageNum+"");
        parment.put("pageSize",pageSize+"");
        model.exectGet(INIT_DATA,url,parment,null);
    }

    /**
     * Adds one extra query parameter before requesting page 1. The parameter stays in the map for
     * later pages.
     */
    public void initData(String key,String value){
        if (TextUtils.isEmpty(url)){
            return;
        }
        pageNum = 1;
        isShowLoading = true;
        if (contentLayout!=null && isShowLoading){
            contentLayout.showLoading();
        }
        if (parment==null){
            parment = new HashMap<>();
        }
        parment.put(key,value);
        parment.put("pageNum",pageNum+"");
        parment.put("pageSize",pageSize+"");
        model.exectGet(INIT_DATA,url,parment,null);
    }

    public void initData(String key,String value,boolean isShowLoading){
        if (TextUtils.isEmpty(url)){
            return;
        }
        pageNum = 1;
        this.isShowLoading = isShowLoading;
        if (contentLayout!=null && isShowLoading){
            contentLayout.showLoading();
        }
        if (parment==null){
            parment = new HashMap<>();
        }
        parment.put(key,value);
        parment.put("pageNum",pageNum+"");
        parment.put("pageSize",pageSize+"");
        model.exectGet(INIT_DATA,url,parment,null);
    }

    public void setOnErrorLisener(OnErrorLisener onErrorLisener) {
        this.onErrorLisener = onErrorLisener;
    }

    /**
     * Requests page 1 as REFRESH_DATA without touching contentLayout. The refresh header is
     * finished in success or in the failure callbacks.
     */
    public void RefreshData(){
        if (TextUtils.isEmpty(url)){
            return;
        }
        pageNum = 1;
        if (parment==null){
            parment = new HashMap<>();
        }
        parment.put("pageNum",pageNum+"");
        parment.put("pageSize",pageSize+"");
        model.exectGet(REFRESH_DATA,url,parment,null);
    }

    public void LoadData(){
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (isEnableLoad){
            // For example, after page 1 has loaded, this sends pageNum "2".
            pageNum ++;
            parment.put("pageNum",pageNum+"");
            parment.put("pageSize",pageSize+"");
            model.exectGet(LOAD_DATA,url,parment,null);
        }else {
            refreshLayout.finishLoadMore();
            ToastUtils.showToast("人家是有底线的",1);
        }

    }


    @Override
    public void success(int type, String result,HashMap<String,Object> pm, File file) {
        switch (type){
            case INIT_DATA:
                if (contentLayout!=null && isShowLoading){
                    contentLayout.showContent();
                }
                // A true return from refresh keeps load-more enabled, and false turns it off.
                refreshLayout.setEnableLoadMore(dataLisener.refresh(result));//根据回调结果更改load状态
                break;
            case REFRESH_DATA:
                refreshLayout.finishRefresh(true);//刷新结束
                refreshLayout.setEnableLoadMore(dataLisener.refresh(result));//根据回调结果更改load状态
                break;
            case LOAD_DATA:
                refreshLayout.finishLoadMore(true);//load结束
                // loadmore receives pageNum + 1: after page 2 has loaded, it is passed 3.
                refreshLayout.setEnableLoadMore(dataLisener.loadmore(pageNum+1,result));//根据回调结果更改load状态
                break;
        }

    }

    @Override
    public void failure(int type, int errorType, IOException e) {
        // Undoes LoadData's increment so the next load-more asks for the same page again. The
        // pageNum > 1 guard keeps the page from dropping below 1.
        if (type == LOAD_DATA && pageNum > 1){
            pageNum --;
        }
        // Both indicators are finished because the callback does not know which one was running.
        refreshLayout.finishRefresh(true);//刷新结束
        refreshLayout.finishLoadMore(true);//load结束
        if (contentLayout!=null && isShowLoading){
            // Non-network failures call showError with false, while network errors pass true.
            contentLayout.showError(false,1);
        }
    }

    @Override
    public void netWorkError(int type) {
        if (type == LOAD_DATA && pageNum > 1){
            pageNum --;
        }
        refreshLayout.finishRefresh(true);//刷新结束
        refreshLayout.finishLoadMore(true);//load结束
        // When onErrorLisener is set, it is called instead of the error view, even if
        // isShowLoading is false.
        if (contentLayout!=null && isShowLoading && onErrorLisener==null){
            contentLayout.showError(true,1);
        }else if (onErrorLisener!=null){
            onErrorLisener.OnError();
        }
    }

    @Override
    public void linkedRequestEnd() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RefreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        LoadData();
    }

    /**
     * Both methods return true when more pages may follow, which keeps load-more enabled.
     */
    public interface DataLisener{//数据回调

        /**
         * 刷新数据回调
         * @param data 数据
         * @return true 可加载更多
         */
        boolean refresh(String data);

        boolean loadmore(int pageNum, String data);//加载更多数据回调

    }

    public interface OnErrorLisener{
        void OnError();
    }


}
