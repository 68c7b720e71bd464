/*
 * A plain bean describing one chosen file as delivered through CallbackLisener.success. coverPath
 * holds a frame image for videos and stays null when nothing sets it.
 */
package com.lorleria.qybaseutil.qymediachoice.entity;

import com.lorleria.qybaseutil.qymediachoice.config.MediaType;

/**
 * 选择结果，视频带有第一帧封面路径
 */
public class MediaInfoEntity {
    private String path;
    private MediaType mediaType;
    private String coverPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
