/*
 * Delivers a MyInformationLiveEntity on success, or a message on failure, without extending
 * BaseView.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.MyInformationLiveEntity;

public interface MyInformationLiveListFragmentView {
    void successMyLiveList(MyInformationLiveEntity myInformationLiveEntity);

    void failMyLiveList(String msg);
}
