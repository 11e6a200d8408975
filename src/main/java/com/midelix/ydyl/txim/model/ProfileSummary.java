package com.midelix.ydyl.txim.model;

import android.content.Context;

/**
 * Contract for list entries showing an avatar, name and description and handling a tap.
 */
public interface ProfileSummary {

    /**
     * 获取头像地址
     *
     * @return
     */
    String getAvatarUrl();

    /**
     * 获取头像资源
     *
     * @return
     */
    int getAvatarRes();

    /**
     * 获取名称
     *
     * @return
     */
    String getName();

    /**
     * 获取描述
     */
    String getDescription();

    /**
     * 标识
     *
     * @return
     */
    String getIdentify();

    /**
     * 处理点击事件
     */
    void onClick(Context context);
}
