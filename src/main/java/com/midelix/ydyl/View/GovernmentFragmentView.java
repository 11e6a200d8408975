/*
 * Receives a GovermentEntity on success, or a status code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.GovermentEntity;

public interface GovernmentFragmentView  extends BaseView {
    void sucessInfo(GovermentEntity governmentData);
    void failInfo(int status,String msg);
}
