/*
 * Callbacks for a recommendation fragment: loaded data on success, or a failure code with a
 * message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.RecommendForYouEntity;

public interface RecommendForYouFragmentView extends BaseView{
    void sucessData(RecommendForYouEntity info);
    void failmsg(int code,String msg);
}
