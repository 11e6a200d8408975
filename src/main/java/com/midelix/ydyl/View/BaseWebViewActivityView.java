/*
 * Result callbacks in three success and failure pairs, for looked-up user info, sharing and
 * collecting; every failure here carries only a message, with no status code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.ShareCallBackEntity;

public interface BaseWebViewActivityView extends BaseView {
    void sucessInfo(LookUserInfoEntity uEntityInfo);

    void failInfo(String msg);
    void successShare(ShareCallBackEntity shareCallBackEntity);
    void failShare(String msg);
    void collectsucess(CollectionEntity status);
    void collectfail(String msg);

}
