/*
 * Callbacks for a visitor screen: a VisitorEntity on success, or a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.VisitorEntity;

public interface VisitorActivityView extends BaseView{
    void failinfo(String msg);
    void successinfo(VisitorEntity info);
}
