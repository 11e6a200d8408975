/*
 * Presenter for the recommend-for-you fragment. It asks RecommendForYouFragmentModel for one page
 * of data. It then passes either the RecommendForYouEntity or the failure code and message to the
 * fragment. The loading indicator is shown only when type is 1, but both callbacks hide it
 * whenever a view is present.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.RecommendForYouEntity;
import com.midelix.ydyl.Model.RecommendForYouFragmentModel;
import com.midelix.ydyl.fragment.RecommendForYouFragment;

public class RecommendForYouFragmentPresenter extends BasePresenter<RecommendForYouFragmentModel, RecommendForYouFragment> {
    /**
     * 加载Model
     */
    @Override
    public RecommendForYouFragmentModel loadModel() {
        return new RecommendForYouFragmentModel();
    }

    /**
     * Only type 1 shows loading first, but hideLoading is still called for any other type once the
     * result arrives.
     */
    public void getRecommendForYouList(int page,int type) {
        if (getView() != null&&type==1) {
            getView().showLoading();
        }
        // Each callback reads getView() again instead of keeping the earlier reference, so a view
        // that is gone by then is skipped.
        getModel().getInfo(new RecommendForYouFragmentModel.RecommendForYouCallBadck() {
            @Override
            public void sucessInfo(RecommendForYouEntity entity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failmsg(code,message);
                }
            }
        },page);
    }
}
