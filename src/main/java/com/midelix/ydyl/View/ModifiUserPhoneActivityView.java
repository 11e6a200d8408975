/*
 * Two outcomes, info and modify, each with an argument-less success and a message-only failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;

public interface ModifiUserPhoneActivityView  extends BaseView {
    void failInfo(String msg);

    void sucessInfo();
    void sucessModify();
    void failModify(String msg);
}
