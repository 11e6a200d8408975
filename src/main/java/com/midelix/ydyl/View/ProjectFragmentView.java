/*
 * Callbacks for a project fragment: a ProjectFragmentEntity on success, or a message when the load
 * fails.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.ProjectFragmentEntity;

public interface ProjectFragmentView extends BaseView{
    void successInfo(ProjectFragmentEntity info);
    void failInfo(String msg);
}
