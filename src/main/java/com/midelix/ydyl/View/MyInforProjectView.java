/*
 * Loads a MyprojictEntity and reports argument-less delete success; both failures take the
 * message, then the code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyprojictEntity;

public interface MyInforProjectView  extends BaseView {
    void  sucessInfo(MyprojictEntity myprojictEntity);

    void sucessDelete();

    void failInfo(String msg, int code);

    void failDelete(String msg, int code);
}
