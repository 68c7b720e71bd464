/*
 * Used as the chooser's filter in the config and as the tag on each item.
 */
package com.lorleria.qybaseutil.qymediachoice.config;

/**
 * 可选择的媒体类型，ALL 为图片、视频、音频都可选
 */
public enum MediaType {
    IMAGE, VIDEO, MUSIC, ALL
}
