/*
 * Upload success and failure callbacks; this interface does not extend BaseView.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.UpFileEntity;

public interface BigImageActivityView {
    void sucessupfile(UpFileEntity upFileEntity);
    void failupfile(int status,String msg);
}
