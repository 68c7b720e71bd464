/*
 * Holds the media chooser's settings for the whole process. The instance is created lazily by
 * synchronized getInstance and is otherwise a plain bean with getters and setters. Nothing here
 * resets it, so values set for one use stay in place for the next until they are overwritten. The
 * defaults are images only, 4 per row, between 1 and 9 selections, the camera button shown and
 * 30-second recordings. The setters store values without checks, so a minimum above the maximum is
 * not rejected here.
 */
package com.lorleria.qybaseutil.qymediachoice.config;

import com.lorleria.qybaseutil.qymediachoice.qyinterface.CallbackLisener;

/**
 * 媒体选择的配置（单例），由 ImageSelectUtil 在打开选择页前设置
 */
public class QyMediaChoiceConfig {
    /**
     * Stays null until the first getInstance call.
     */
    private static QyMediaChoiceConfig instance;

    private MediaType mediaType = MediaType.IMAGE;
    //每行显示的个数
    private int rowCount = 4;
    private int maxSelect = 9;
    private int minSelect = 1;
    //第一个位置是否显示拍摄按钮
    private boolean isShowCamera = true;
    //图片是否裁剪
    private boolean isCrop;
    //点击条目是预览还是选中
    private boolean isPreview;
    /**
     * Held by the static singleton, so the listener stays reachable after the screen that set it
     * is gone, until it is replaced.
     */
    private CallbackLisener callbackLisener;
    //视频及封面保存目录
    private String saveVideoPath;
    //裁剪图片保存目录
    private String cropPath;
    //拍照保存目录
    private String photographPath;
    //录制视频最长秒数
    private int recordVideoSecond = 30;

    /**
     * Private, so getInstance is the only way to obtain the configuration.
     */
    private QyMediaChoiceConfig() {
    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot create two
     * instances.
     */
    public static synchronized QyMediaChoiceConfig getInstance() {
        if (instance == null) {
            instance = new QyMediaChoiceConfig();
        }
        return instance;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public int getMinSelect() {
        return minSelect;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public CallbackLisener getCallbackLisener() {
        return callbackLisener;
    }

    public void setCallbackLisener(CallbackLisener callbackLisener) {
        this.callbackLisener = callbackLisener;
    }

    public String getSaveVideoPath() {
        return saveVideoPath;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getPhotographPath() {
        return photographPath;
    }

    public void setPhotographPath(String photographPath) {
        this.photographPath = photographPath;
    }

    public int getRecordVideoSecond() {
        return recordVideoSecond;
    }

    public void setRecordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
    }
}
