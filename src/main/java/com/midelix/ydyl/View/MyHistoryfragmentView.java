/*
 * Loading gives a MyHistoryEntity and deletion succeeds without a payload; both failures pass the
 * message before the code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyHistoryEntity;

public interface MyHistoryfragmentView extends BaseView {
    void  sucessInfo(MyHistoryEntity myHistoryEntity);

    void sucessDeleteInfo();

    void failInfo(String msg, int code);

    void failDelete(String msg, int code);
}
