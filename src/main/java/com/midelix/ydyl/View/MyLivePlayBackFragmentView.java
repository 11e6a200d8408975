/*
 * Delivers a MyPlayBackEntity or a failure message; BaseView is not extended.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.MyPlayBackEntity;

public interface MyLivePlayBackFragmentView {
    void successPlayBackList(MyPlayBackEntity myPlayBackEntity);
    void failPlayBackList(String msg);
}
