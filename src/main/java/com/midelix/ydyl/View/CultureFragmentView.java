/*
 * Receives a CulterEntity on success, or a status code and message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.CulterEntity;

public interface CultureFragmentView extends BaseView {
    void sucessInfo(CulterEntity cultureData);

    void failInfo(int status,String msg);
}
