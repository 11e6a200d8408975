/*
 * Load and delete outcomes; delete success has no payload, and both failures pass the message,
 * then the code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.MyDynamicEntity;

public interface MyDynamicEntityView  extends BaseView {
    void sucessInfo(MyDynamicEntity new_data);

    void sucessDelete();

    void failInfo(String msg, int code);

    void failDelete(String msg, int code);
}
