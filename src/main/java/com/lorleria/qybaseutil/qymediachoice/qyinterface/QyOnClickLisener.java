package com.lorleria.qybaseutil.qymediachoice.qyinterface;

import android.view.View;

import com.lorleria.qybaseutil.qymediachoice.entity.MediaChoiceEntity;

/**
 * 选择列表的点击事件
 */
public interface QyOnClickLisener {
    /**
     * 点击拍摄按钮
     */
    void openCamera();

    /**
     * 预览模式下点击条目
     */
    void itemPreViewClick(View view, boolean isChecked, MediaChoiceEntity entity, int position);

    /**
     * 点击选中，isChecked 为点击前的状态
     */
    void itemCheck(boolean isChecked, MediaChoiceEntity entity, int position);
}
