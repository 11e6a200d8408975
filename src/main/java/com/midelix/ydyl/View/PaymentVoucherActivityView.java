/*
 * Receives an RZEntity on success, or a status code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.RZEntity;

public interface PaymentVoucherActivityView extends BaseView {
    void failInfo(int status,String msg);
    void sucessInfo(RZEntity rzEntity);
}
