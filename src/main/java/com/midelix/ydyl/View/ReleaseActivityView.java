/*
 * Callbacks for a release screen covering three requests, each with a success and a failure
 * method: the release commit, a file upload that returns an UpFileEntity, and loading default
 * images.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.DefaultImgEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.UpFileEntity;

public interface ReleaseActivityView extends BaseView {
    void successCommit(ReleaseEntity info);
    void failCommit(String msg);
    void successIMG(UpFileEntity info);
    void failIMG(String msg);
    void successDefaultImg(DefaultImgEntity info);
    void failImg(String msg);
}
