/*
 * A mutable bean for one grid item. It holds the file path, the size in bytes, the duration in
 * milliseconds, the media kind, a selection flag and a creation time kept as text. viewType
 * defaults to "view", so only camera-button entries need to set it.
 */
package com.lorleria.qybaseutil.qymediachoice.entity;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;

/**
 * 选择列表中的一项，viewType 为 "button"（拍摄按钮）或 "view"（媒体内容）
 */
public class MediaChoiceEntity {
    private String path;
    //文件大小（字节）
    private long size;
    //时长（毫秒）
    private int duration;
    private String viewType = "view";
    private MediaType mediaType;
    /**
     * Starts as false, meaning unselected, for every new item.
     */
    private boolean isCheck;
    /**
     * Stored as a string, so any ordering by time depends on the format the filler uses.
     */
    private String createTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
