/*
 * Called with the new position and its item when the preview page changes.
 */
package com.lorleria.qybaseutil.qymediachoice.qyinterface;

import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;

/**
 * 预览页切换回调
 */
public interface PreviewPageSelectLisener {
    void onPageSelected(int position, MediaChoiceEntity entity);
}
