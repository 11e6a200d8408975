/*
 * Load and delete outcomes: loading yields a MyHistoryProjectEntity, deletion succeeds with no
 * payload, and failures pass the message before the code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyHistoryProjectEntity;

public interface MyHistoryProjectfragmentView  extends BaseView {
    void  sucessInfo(MyHistoryProjectEntity myHistoryEntity);

    void sucessDeleteInfo();

    void failInfo(String msg, int code);

    void failDelete(String msg, int code);
}
