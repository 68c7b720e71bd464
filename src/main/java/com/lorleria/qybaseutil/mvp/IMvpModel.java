package com.lorleria.qybaseutil.mvp;

import android.content.Context;

import com.lorleria.qybaseutil.entity.LinkedRequestEntity;
import com.lorleria.qybaseutil.interfaces.FileCallBackLisener;
import com.lorleria.qybaseutil.interfaces.IMvpModelCallBackLisener;
import com.lorleria.qybaseutil.interfaces.NetWorkCallBackLisener;
import com.lorleria.qybaseutil.interfaces.ProgressLisener;
import com.lorleria.qybaseutil.network.QyOkhttpUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class IMvpModel {

    /**
     * Passed unchanged to every QyOkhttpUtil call.
     */
    private Context context;
    /**
     * Receives success, failure, network-error and chain-end events; every call site checks for
     * null, so with no listener set the results are dropped.
     */
    private IMvpModelCallBackLisener mvpModelCallBackLisener;
    /**
     * Read only by the file callback, to forward progress.
     */
    private ProgressLisener progressLisener;

    public IMvpModel(Context context){
        this.context = context;
    }

    public void setMvpModelCallBackLisener(IMvpModelCallBackLisener lisener){
        this.mvpModelCallBackLisener = lisener;
    }

    public void setProgressLisener(ProgressLisener progressLisener) {
        this.progressLisener = progressLisener;
    }

    //get请求
    public Call exectGet(int requestId,String url, HashMap<String,String> paramMap, HashMap<String,String> headMap){
        // The returned Call lets the caller cancel the request; the listener carries requestId so
        // the result is reported under that id.
        return QyOkhttpUtil.exectGet(context,url, paramMap, headMap, new MyNetWorkCallBackLisener(requestId));
    }

    //表单post请求
    public Call exectPost(int requestId,String url, HashMap<String, String> paramMap, HashMap<String, String> headMap){
        return QyOkhttpUtil.exectPost(context,url, paramMap, headMap, new MyNetWorkCallBackLisener(requestId));
    }

    //execute linked request
    public void exectLinkedRequest(List<LinkedRequestEntity> linkedRequestEntities){
        // The list needs at least one entry: an empty list sends nothing and never calls
        // linkedRequestEnd.
        if(linkedRequestEntities != null && linkedRequestEntities.size() > 0){
            // Only the head entry is sent here; the following entries are started one at a time
            // from MyNetWorkCallBackLisener.onResponse. A head typed anything other than FORMPOST,
            // JSONPOST or GET matches none of these branches.
            if(linkedRequestEntities.get(0).getRequestType() == RequestType.FORMPOST){
                QyOkhttpUtil.exectPost(context,linkedRequestEntities.get(0).getUrl(),
                        linkedRequestEntities.get(0).getParement(),
                        linkedRequestEntities.get(0).getHeader(),
                        new MyNetWorkCallBackLisener(linkedRequestEntities.get(0).getRequestId(),linkedRequestEntities));
            }else if(linkedRequestEntities.get(0).getRequestType() == RequestType.JSONPOST){
                // JSON entries carry their body in getJsonParement rather than getParement.
                QyOkhttpUtil.exectJsonPost(context,linkedRequestEntities.get(0).getUrl(),
                        linkedRequestEntities.get(0).getJsonParement(),
                        linkedRequestEntities.get(0).getHeader(),
                        new MyNetWorkCallBackLisener(linkedRequestEntities.get(0).getRequestId(),linkedRequestEntities));
            }else if(linkedRequestEntities.get(0).getRequestType() == RequestType.GET){
                QyOkhttpUtil.exectGet(context,linkedRequestEntities.get(0).getUrl(),
                        linkedRequestEntities.get(0).getParement(),
                        linkedRequestEntities.get(0).getHeader(),
                        new MyNetWorkCallBackLisener(linkedRequestEntities.get(0).getRequestId(),linkedRequestEntities));
            }

        }
    }

    //json格式post请求
    public Call exectJsonPost( int requestId,String url, HashMap<String, Object> paramMap, HashMap<String, String> headMap){
        return QyOkhttpUtil.exectJsonPost(context,url, paramMap, headMap, new MyNetWorkCallBackLisener(requestId));
    }

    //下载文件get请求
    public Call exectDownFileGet(int requestId,String url, HashMap<String, String> paramMap,
                               HashMap<String, String> headMap,String targetFileFolder,String targetFileName){
        return QyOkhttpUtil.exectDownFileGet(context,url, paramMap, headMap,targetFileFolder,targetFileName, new MyFileCallBackLisener(requestId));
    }

    //下载文件表单post请求
    public Call exectDownFilePost(int requestId,String url, HashMap<String, String> paramMap,
                                  HashMap<String, String> headMap,String targetFileFolder,String targetFileName){
        return QyOkhttpUtil.exectDownFilePost(context,url, paramMap, headMap,targetFileFolder,targetFileName, new MyFileCallBackLisener(requestId));
    }

    //下载文件json格式post请求
    public Call exectDownJsonFilePost(int requestId,String url, HashMap<String, Object> paramMap,
                                    HashMap<String, String> headMap,String targetFileFolder,String targetFileName){
        return QyOkhttpUtil.exectDownJsonFilePost(context,url, paramMap, headMap,targetFileFolder,targetFileName, new MyFileCallBackLisener(requestId));
    }

    //上传单个文件
    public Call exectUpFile(int requestId,String url, HashMap<String, String> paramMap,
                           HashMap<String, String> headMap,HashMap<String,String> files){
        // Loops over a copy of the keys because entries are removed from files inside the loop;
        // removing them while iterating files.keySet() directly would throw
        // ConcurrentModificationException.
        Set<String> sets = new HashSet<>(files.keySet());
        HashMap<String,Object> allLocalPath = new HashMap<>();
        for (String key : sets) {
            if(files.get(key).indexOf("http://") == 0 || files.get(key).indexOf("https://") == 0){//当为网络文件加入回传路径集合，然后从上传文件集合中移除
                allLocalPath.put(key,files.get(key));
                // This changes the caller's map, so after the call it holds only the paths being
                // uploaded.
                files.remove(key);
            }
        }
        // When every entry was remote there is nothing to send, so success fires at once with an
        // empty response and the remote paths, and null is returned instead of a Call.
        if(files.size() > 0){
            // allLocalPath travels with the listener and is passed back with the upload's success.
            return QyOkhttpUtil.exectUpFile(context,url, paramMap, headMap,files,new MyFileCallBackLisener(requestId,allLocalPath));
        }else{
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.success(requestId,"",allLocalPath,null);
            }
            return null;
        }
    }

    /**
    *execute linked request for upload  file
    */
    public void linkedUploadFile(List<LinkedRequestEntity> linkedRequestEntities){
        if(linkedRequestEntities != null && linkedRequestEntities.size() > 0){
            // Uses the same remote/local split as exectUpFile, applied to the head entry's
            // getFiles map, which is changed in place.
            Set<String> sets = new HashSet<>(linkedRequestEntities.get(0).getFiles().keySet());
            HashMap<String,Object> allLocalPath = new HashMap<>();
            for (String key : sets) {
                if(linkedRequestEntities.get(0).getFiles().get(key).indexOf("http://") == 0 || linkedRequestEntities.get(0).getFiles().get(key).indexOf("https://") == 0){//当为网络文件加入回传路径集合，然后从上传文件集合中移除
                    allLocalPath.put(key,linkedRequestEntities.get(0).getFiles().get(key));
                    linkedRequestEntities.get(0).getFiles().remove(key);
                }
            }
            // When local files remain, the listener carries the list with isMultipFile false, so
            // onDownloadSuccess continues the chain through linkedUploadFile.
            if(linkedRequestEntities.get(0).getFiles().size() > 0){
                QyOkhttpUtil.exectUpFile(context,linkedRequestEntities.get(0).getUrl(),
                        linkedRequestEntities.get(0).getParement(),
                        linkedRequestEntities.get(0).getHeader(),
                        linkedRequestEntities.get(0).getFiles(),new MyFileCallBackLisener(linkedRequestEntities.get(0).getRequestId(),allLocalPath,linkedRequestEntities,false));
            }else{
                if(mvpModelCallBackLisener != null){
                    mvpModelCallBackLisener.success(linkedRequestEntities.get(0).getRequestId(),"",allLocalPath,null);
                }
                // The head is removed here because no upload callback will do it. Recursion then
                // handles the next entry, and the last entry ends the chain; a run of all-remote
                // entries recurses once per entry.
                linkedRequestEntities.remove(0);
                if(linkedRequestEntities.size() > 0){
                    linkedUploadFile(linkedRequestEntities);
                }else{
                    linkedRequestEnd();
                }
            }
        }
    }

    //上传多文件
    public Call exectUpFiles(int requestId,String url, HashMap<String, String> paramMap,
                            HashMap<String, String> headMap,HashMap<String,List<String>> files){
        // Again a copy of the keys, because whole keys may be removed inside the loop.
        Set<String> sets = new HashSet<>(files.keySet());
        HashMap<String,Object> allLocalPath = new HashMap<>();
        for (String key : sets) {
            List<String> paths = files.get(key);
            List<String> localPath = new ArrayList<>();
            // First collects this key's remote entries, then either drops the key or trims its
            // list.
            for (String str:paths) {
                if(str.indexOf("http://") == 0 || str.indexOf("https://") == 0){//当为网络文件加入回传路径集合，然后从上传文件集合中移除
                    localPath.add(str);
                }
            }
            if(localPath.size() > 0){
                allLocalPath.put(key,localPath);
                if(localPath.size() == paths.size()){
                    files.remove(key);
                }else{
                    for (String str:localPath) {
                        // List.remove(Object) drops the first equal element; a duplicated remote
                        // path appears in localPath once per occurrence, so every copy is removed.
                        // This changes the caller's list.
                        paths.remove(str);
                    }
                }
            }
        }
        if(files.size() > 0){
            return QyOkhttpUtil.exectUpFiles(context,url, paramMap, headMap,files,new MyFileCallBackLisener(requestId,allLocalPath));
        }else{
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.success(requestId,"",allLocalPath,null);
            }
            return null;
        }
    }

    /**
     *execute linked request for upload multip file
     */
    public void linkedMultipUploadFile(List<LinkedRequestEntity> linkedRequestEntities){
        if(linkedRequestEntities != null && linkedRequestEntities.size() > 0){
            // Multi-file version of linkedUploadFile working on getFileList; its listener gets
            // isMultipFile true so the chain keeps using this method.
            Set<String> sets = new HashSet<>(linkedRequestEntities.get(0).getFileList().keySet());
            HashMap<String,Object> allLocalPath = new HashMap<>();
            for (String key : sets) {
                List<String> paths = linkedRequestEntities.get(0).getFileList().get(key);
                List<String> localPath = new ArrayList<>();
                for (String str:paths) {
                    if(str.indexOf("http://") == 0 || str.indexOf("https://") == 0){//当为网络文件加入回传路径集合，然后从上传文件集合中移除
                        localPath.add(str);
                    }
                }
                if(localPath.size() > 0){
                    allLocalPath.put(key,localPath);
                    if(localPath.size() == paths.size()){
                        linkedRequestEntities.get(0).getFileList().remove(key);
                    }else{
                        for (String str:localPath) {
                            paths.remove(str);
                        }
                    }
                }
            }
            if(linkedRequestEntities.get(0).getFileList().size() > 0){
                QyOkhttpUtil.exectUpFiles(context,linkedRequestEntities.get(0).getUrl(),
                        linkedRequestEntities.get(0).getParement(),
                        linkedRequestEntities.get(0).getHeader(),
                        linkedRequestEntities.get(0).getFileList(),new MyFileCallBackLisener(linkedRequestEntities.get(0).getRequestId(),allLocalPath,linkedRequestEntities,true));
            }else{
                if(mvpModelCallBackLisener != null){
                    mvpModelCallBackLisener.success(linkedRequestEntities.get(0).getRequestId(),"",allLocalPath,null);
                }
                linkedRequestEntities.remove(0);
                if(linkedRequestEntities.size() > 0){
                    linkedMultipUploadFile(linkedRequestEntities);
                }else{
                    linkedRequestEnd();
                }
            }
        }
    }

    /**
     * Called both by the chain methods and by the inner listeners when the last entry is done.
     */
    protected void linkedRequestEnd() {
        if(mvpModelCallBackLisener != null){
            mvpModelCallBackLisener.linkedRequestEnd();
        }
    }

    /**
     * Listener for plain request/response calls. With requestList null it only reports the result;
     * with a list it also moves the chain forward.
     */
    private class MyNetWorkCallBackLisener implements NetWorkCallBackLisener {

        private int requestId;
        private List<LinkedRequestEntity> requestList;

        public MyNetWorkCallBackLisener(int requestId){
            this.requestId = requestId;
        }

        public MyNetWorkCallBackLisener(int requestId,List<LinkedRequestEntity> requestList){
            this.requestId = requestId;
            this.requestList = requestList;
        }

        @Override
        public void onResponse(String response) {
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.success(requestId,response,null,null);
            }
            // Every listener in a chain shares one list, so removing the head here is what
            // advances it; the finished entry's response has already been reported under its own
            // requestId.
            if(requestList != null && requestList.size() > 0){
                requestList.remove(0);
                if(requestList.size() > 0){
                    // A next entry typed null or POST falls through to a form POST. Example: [GET
                    // id 1, null id 2] sends the GET, then after its response sends a form POST
                    // for id 2.
                    if(requestList.get(0).getRequestType() != null && requestList.get(0).getRequestType() == RequestType.GET){
                        QyOkhttpUtil.exectGet(context,requestList.get(0).getUrl(),requestList.get(0).getParement(),requestList.get(0).getHeader(),new MyNetWorkCallBackLisener(requestList.get(0).getRequestId(),requestList));
                    }else if(requestList.get(0).getRequestType() != null && requestList.get(0).getRequestType() == RequestType.FORMPOST){
                        QyOkhttpUtil.exectPost(context,requestList.get(0).getUrl(),requestList.get(0).getParement(),requestList.get(0).getHeader(),new MyNetWorkCallBackLisener(requestList.get(0).getRequestId(),requestList));
                    }else if(requestList.get(0).getRequestType() != null && requestList.get(0).getRequestType() == RequestType.JSONPOST){
                        QyOkhttpUtil.exectJsonPost(context,requestList.get(0).getUrl(),requestList.get(0).getJsonParement(),requestList.get(0).getHeader(),new MyNetWorkCallBackLisener(requestList.get(0).getRequestId(),requestList));
                    }else{
                        QyOkhttpUtil.exectPost(context,requestList.get(0).getUrl(),requestList.get(0).getParement(),requestList.get(0).getHeader(),new MyNetWorkCallBackLisener(requestList.get(0).getRequestId(),requestList));
                    }
                }else{
                    linkedRequestEnd();
                }
            }
        }

        @Override
        public void onFailure(int errorCode,IOException e) {
            // Reports the failure but neither removes the head nor starts the next entry, so the
            // chain stops here and linkedRequestEnd is not called.
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.failure(requestId,errorCode,e);
            }
        }

        @Override
        public void onNetWorkError() {
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.netWorkError(requestId);
            }
        }

    }

    /**
     * Given to both download and upload calls; success passes localPath and file straight through
     * to the callback listener.
     */
    private class MyFileCallBackLisener implements FileCallBackLisener{

        private int requestId;
        private HashMap<String,Object> localPath;
        private List<LinkedRequestEntity> requestList;
        private boolean isMultipFile;

        public MyFileCallBackLisener(int requestId){
            this.requestId = requestId;
        }

        public MyFileCallBackLisener(int requestId,HashMap<String,Object> localPath){
            this.requestId = requestId;
            this.localPath = localPath;
        }

        public MyFileCallBackLisener(int requestId,HashMap<String,Object> localPath,List<LinkedRequestEntity> requestList,boolean isMultipFile){
            this.requestId = requestId;
            this.localPath = localPath;
            this.requestList = requestList;
            this.isMultipFile = isMultipFile;
        }

        /**
         * For uploads this is the success path too. localPath holds the remote paths taken out
         * before sending, and is null for downloads.
         */
        @Override
        public void onDownloadSuccess(String response,File file) {
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.success(requestId,response,localPath,file);
            }
            if(requestList != null && requestList.size() > 0){
                requestList.remove(0);
                if(requestList.size() > 0){
                    // Picks which linked method continues the chain, so the chain stays on
                    // single-file or multi-file uploads.
                    if(isMultipFile){
                        linkedMultipUploadFile(requestList);
                    }else{
                        linkedUploadFile(requestList);
                    }
                }else{
                    linkedRequestEnd();
                }
            }
        }

        @Override
        public void onDownloading(int progress) {
            // Forwards progress as received, together with requestId.
            if(progressLisener != null){
                progressLisener.OnProgress(requestId,progress);
            }
        }

        @Override
        public void onDownloadFailed(int errorCode,IOException e) {
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.failure(requestId,errorCode,e);
            }
        }

        @Override
        public void onNotNetWork() {
            if(mvpModelCallBackLisener != null){
                mvpModelCallBackLisener.netWorkError(requestId);
            }
        }
    }

}
