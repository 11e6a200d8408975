/*
 * Loads a MyCollectNewsEntity, reports argument-less delete success, and passes the message, then
 * the code, on either failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyCollectNewsEntity;

public interface MyNewsfragmentView extends BaseView {
    void  sucessInfo(MyCollectNewsEntity news_collect);

    void sucessDeleteInfo();

    void failInfo(String msg, int code);

    void failDelete(String msg, int code);
}
