/*
 * Callbacks for a settings screen covering three requests: a file upload, an info update whose
 * success carries no data, and loading personal user info; each failure carries a code and
 * message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;

public interface SettingAvtivityView extends BaseView {
    void sucessupfile(UpFileEntity info);
    void failupfile(int code,String msg);
    void sucessInfo();
    void failInfo(int code,String msg);
    void sucessInfoPer(UserInfoEntity info);
    void failInfoPer(int code,String msg);
}
