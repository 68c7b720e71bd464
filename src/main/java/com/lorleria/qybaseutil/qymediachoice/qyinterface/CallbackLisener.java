/*
 * Receives the chooser's outcome: the chosen files, or an error with no detail.
 */
package com.lorleria.qybaseutil.qymediachoice.qyinterface;

import com.lorleria.qybaseutil.qymediachoice.entity.MediaInfoEntity;

import java.util.List;

/**
 * 媒体选择结果回调
 */
public interface CallbackLisener {
    void success(List<MediaInfoEntity> list);

    void error();
}
