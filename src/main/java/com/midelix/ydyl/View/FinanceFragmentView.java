/*
 * Receives a FinanceEntity on success, or a status code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.FinanceEntity;

public interface FinanceFragmentView  extends BaseView {
    void sucessInfo(FinanceEntity financeEntity);
    void failInfo(int status,String msg);
}
