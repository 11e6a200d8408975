package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.MyCollectProjictEntity;
import com.midelix.ydyl.Model.MyProjectFragmentModel;
import com.midelix.ydyl.fragment.MyProjectFragment;

/**
 * 我的收藏项目: the project counterpart of MyNewsCollectFragmentPresenter. Lists load without the
 * loading view; removing a collection shows it.
 */
public class MyProjectCollectFragmentPresenter extends BasePresenter<MyProjectFragmentModel, MyProjectFragment> {

    @Override
    public MyProjectFragmentModel loadModel() {
        return new MyProjectFragmentModel();
    }

    /**
     * Pages of ten, as for the collected news.
     */
    public void getMyProjectCollectList(int currentPage) {
        // The page size is the fixed text "10"; currentPage goes as decimal text, e.g. 3 becomes
        // "3".
        getModel().getColectProjects(currentPage + "", "10", new MyProjectFragmentModel.MyProjectCallBack() {
            @Override
            public void sucessInfo(MyCollectProjictEntity myCollectProjictEntity) {
                // No loading view to hide here, so only the result is passed on, and only while
                // the view exists.
                if (getView() != null) {
                    getView().sucessInfo(myCollectProjictEntity);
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

    /**
     * Removes the collection of the project with this id.
     */
    public void deleteProject(String proId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The CollectEntity of the reply is not passed on; the view only learns that removal
        // worked.
        getModel().deleteCollect(proId, new MyProjectFragmentModel.MyCollectCallBack() {
            @Override
            public void sucessInfo(CollectEntity collectEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessDeleteInfo();
                }
            }

            @Override
            public void failInfo(String msg, int code) {
                if (getView() != null) {
                    // The loading view is hidden on failure too, with the message and code
                    // unchanged.
                    getView().hideLoading();
                    getView().failDelete(msg, code);
                }
            }
        });
    }
}
