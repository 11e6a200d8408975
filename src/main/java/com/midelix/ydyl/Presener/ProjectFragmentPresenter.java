package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.ProjectFragmentEntity;
import com.midelix.ydyl.Model.ProjectFragmentModel;
import com.midelix.ydyl.fragment.ProjectFragment;

/**
 * Projects on a user's home page, paged; the list loads without the loading view.
 */
public class ProjectFragmentPresenter extends BasePresenter<ProjectFragmentModel, ProjectFragment> {

    @Override
    public ProjectFragmentModel loadModel() {
        return new ProjectFragmentModel();
    }

    public void getProjetList(String uid, String page) {
        // uid and page are already text and go to the model unchanged.
        getModel().getProjectList(uid, page, new ProjectFragmentModel.ProjectListCallBack() {
            @Override
            public void sucessInfo(ProjectFragmentEntity projectFragmentEntity) {
                // The view may be gone when the reply arrives; then the result is dropped.
                if (getView() != null) {
                    getView().successInfo(projectFragmentEntity);
                }
            }

            @Override
            public void failInfo(String msg) {
                // Failure carries a message only.
                if (getView() != null) {
                    getView().failInfo(msg);
                }
            }
        });
    }
}
