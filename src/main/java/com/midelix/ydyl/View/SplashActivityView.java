/*
 * Callbacks for a splash screen: the app config on success, or a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AppConfigEntity;

public interface SplashActivityView extends BaseView {
    void  successinfo(AppConfigEntity info);
    void  failinfo(String msg);
}
