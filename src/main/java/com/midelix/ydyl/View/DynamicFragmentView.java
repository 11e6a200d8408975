/*
 * Reports a DynamicFragmentEntity on success, or a status code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.DynamicFragmentEntity;

public interface DynamicFragmentView extends BaseView {
    void successInfo(DynamicFragmentEntity dynamicFragmentEntity);
    void failInfo(int status,String msg);
}
