/*
 * Callbacks for a release preview screen: the commit result on success, or a message on failure.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.ReleaseEntity;

public interface PreViewReleaseActivityView extends BaseView{
    void successCommit(ReleaseEntity info);
    void failComit(String msg);
}
