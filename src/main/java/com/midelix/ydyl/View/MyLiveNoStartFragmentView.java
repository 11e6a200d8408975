/*
 * A MyNoStartEntity on success, or a message on failure; BaseView is not extended.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.MyNoStartEntity;

public interface MyLiveNoStartFragmentView {
    void successNoStartList(MyNoStartEntity myNoStartEntity);

    void failNoStartList(String msg);
}
