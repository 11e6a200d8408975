/*
 * Load and delete outcomes with MyprojictEntity; unlike MyInforProjectView, its failures carry
 * only a message, with no code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyprojictEntity;

public interface MyProjectActivityView  extends BaseView {
    void  sucessInfo(MyprojictEntity myprojictEntity);

    void sucessDeleteInfo();

    void failInfo(String msg);

    void failDelete(String msg);

}
