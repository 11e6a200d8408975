/*
 * Callbacks for a classification step of project release: the classification list on success, or a
 * message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.ProjectClassifyEntity;

public interface ReleaseProject_TwolevelActivityView extends BaseView{
    void successClassify(ProjectClassifyEntity info);
    void failmsg(String msg);
}
