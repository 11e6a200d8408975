/*
 * Callbacks for a share screen: a WxShareEntity on success, or a code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.WxShareEntity;

public interface WeinxinActivityView extends BaseView {
    void successinfo(WxShareEntity info);
    void failinfo(int code,String msg);
}
