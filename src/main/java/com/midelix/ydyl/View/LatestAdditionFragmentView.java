/*
 * Receives a LatestAdditionEntity on success, or only a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.LatestAdditionEntity;

public interface LatestAdditionFragmentView extends BaseView {
    void  sucessData(LatestAdditionEntity allFromEntity);
    void failmsg(String msg);
}
