/*
 * Search results arrive as a FindSearchResultEntity; failures arrive as a status code and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.FindSearchResultEntity;

public interface FindSearchActivityView extends BaseView {
    void failmsg(int status,String msg);
    void successSearchresult(FindSearchResultEntity findSearchResultEntity);
}
