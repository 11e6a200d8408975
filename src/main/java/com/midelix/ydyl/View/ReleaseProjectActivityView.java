/*
 * Callbacks for a project release screen: the release result, area details, and default form info
 * arrive on separate success methods. Only the area request has a failure callback, which carries
 * a code and a message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;

public interface ReleaseProjectActivityView extends BaseView {
    void sucessReleasrpro(ReleaseEntity info);
    void sucessAreaInfo(AddressDtailsEntity info);
    void successDefaultInfo(ProReleaseDefaultInfoEntity info);
    void failAreaInfo(int code,String msg);
}
