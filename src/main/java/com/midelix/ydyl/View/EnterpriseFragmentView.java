/*
 * Receives an EntroEntity on success, or a status code and message otherwise.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.EntroEntity;

public interface EnterpriseFragmentView  extends BaseView {
    void sucessInfo(EntroEntity entroEntity);
    void failInfo(int status,String msg);
}
