/*
 * Two callbacks: failinfo carries a status code and message, successinfo an AuthenticationEntity.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AuthenticationEntity;

public interface AuthenticationActivityView  extends BaseView {
    void failinfo(int status, String msg);

    void successinfo(AuthenticationEntity entrinfo);
}
