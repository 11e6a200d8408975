package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyprojictEntity;
import com.midelix.ydyl.Model.MyProjectActivityModel;
import com.midelix.ydyl.fragment.MyInforProjectFragment;

/**
 * 我的项目: the user's own projects, paged and filtered by status, and deleting one. Only the
 * delete shows the loading view.
 */
public class MyProjectActivityPresener extends BasePresenter<MyProjectActivityModel, MyInforProjectFragment> {

    @Override
    public MyProjectActivityModel loadModel() {
        return new MyProjectActivityModel();
    }

    /**
     * The page and the status filter go to the model as text.
     */
    public void getProjectsPresener(int page, int type) {
        // page and type go out as decimal text, e.g. page 2 with type 0 sends "2" and "0".
        getModel().getProjects(page + "", type + "", new MyProjectActivityModel.MyProjectCallBack() {
            @Override
            public void sucessInfo(MyprojictEntity myprojictEntity) {
                // The view may be gone when the reply arrives; then the result is dropped.
                if (getView() != null) {
                    getView().sucessInfo(myprojictEntity);
                }
            }

            @Override
            public void failInfo(String msg, int code) {
                if (getView() != null) {
                    getView().failInfo(msg, code);
                }
            }
        });
    }

    public void deleteProject(String proId) {
        // Shown before the request, and hidden in both callbacks before the result is handed over.
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().deleteProject(proId, new MyProjectActivityModel.DeleteCallBack() {
            @Override
            public void deleteProject() {
                // If the view is gone, neither hideLoading nor the result call runs.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessDelete();
                }
            }

            @Override
            public void failProject(String msg, int code) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failDelete(msg, code);
                }
            }
        });
    }
}
