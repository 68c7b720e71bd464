package com.lorleria.qybaseutil.entity;

import com.lorleria.qybaseutil.mvp.RequestType;

import java.util.HashMap;
import java.util.List;

/**
 * One step of a linked request chain (IMvpModel.exectLinkedRequest / linkedUploadFile /
 * linkedMultipUploadFile). files and fileList start as empty maps, because the linked uploads
 * read and shrink them in place. The other maps stay null until set; QyOkhttpUtil accepts null.
 */
public class LinkedRequestEntity {

    private int requestId;
    private RequestType requestType;
    private String url;
    //表单参数
    private HashMap<String, String> parement;
    //json参数
    private HashMap<String, Object> jsonParement;
    //请求头
    private HashMap<String, String> header;
    //单文件上传 key -> 本地路径
    private HashMap<String, String> files = new HashMap<>();
    //多文件上传 key -> 本地路径集合
    private HashMap<String, List<String>> fileList = new HashMap<>();

    public LinkedRequestEntity(int requestId, RequestType requestType, String url) {
        this.requestId = requestId;
        this.requestType = requestType;
        this.url = url;
    }

    public int getRequestId() {
        return requestId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getParement() {
        return parement;
    }

    public void setParement(HashMap<String, String> parement) {
        this.parement = parement;
    }

    public HashMap<String, Object> getJsonParement() {
        return jsonParement;
    }

    public void setJsonParement(HashMap<String, Object> jsonParement) {
        this.jsonParement = jsonParement;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public HashMap<String, String> getFiles() {
        return files;
    }

    public void setFiles(HashMap<String, String> files) {
        this.files = files;
    }

    public HashMap<String, List<String>> getFileList() {
        return fileList;
    }

    public void setFileList(HashMap<String, List<String>> fileList) {
        this.fileList = fileList;
    }
}
