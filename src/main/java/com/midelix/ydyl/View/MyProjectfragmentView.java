/*
 * Loads a MyCollectProjictEntity and reports argument-less delete success; both failures take the
 * message, then the code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyCollectProjictEntity;

public interface MyProjectfragmentView extends BaseView {
    void  sucessInfo(MyCollectProjictEntity news_collect);

    void  sucessDeleteInfo();

    void  failInfo(String msg,int code);

    void  failDelete(String msg,int code);
}
