/*
 * Presenter for the recommend fragment. It loads one page of RecommendEntity data through
 * RecommendFragmentModel and passes success or failure to the fragment, hiding its loading
 * indicator in both cases.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.RecommendEntity;
import com.midelix.ydyl.Model.RecommendFragmentModel;
import com.midelix.ydyl.fragment.RecommendFragment;

/**
 * 推荐fragment
 */
public class RecommendFragmentPresener extends BasePresenter<RecommendFragmentModel, RecommendFragment> {
    /**
     * 加载Model
     */
    @Override
    public RecommendFragmentModel loadModel() {
        return new RecommendFragmentModel();
    }

    /**
     * Only type 1 shows loading before the request. page goes unchanged to getRecommentList, so
     * the caller decides which page is fetched.
     */
    public void getRecommentsList(int page,int type) {
        if (getView() != null&&type==1) {
            getView().showLoading();
        }
        getModel().getRecommentList(page, new RecommendFragmentModel.RecommInterface() {
            @Override
            public void sucessInfo(RecommendEntity entity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code, message);
                }
            }
        });
    }
}
