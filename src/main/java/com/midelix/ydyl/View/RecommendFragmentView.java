/*
 * Callbacks for a recommendation fragment: a RecommendEntity on success, or a failure code with a
 * message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.RecommendEntity;

public interface RecommendFragmentView extends BaseView{
    void sucessInfo(RecommendEntity info);
    void failInfo(int code,String msg);
}
