package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Model.PreViewReleaseActivityModel;
import com.midelix.ydyl.activity.PreViewReleaseActivity;

/**
 * Publishes a project or an article from the preview screen. Both report to the same view
 * callbacks.
 */
public class PreViewReleaseActivityPresenter extends BasePresenter<PreViewReleaseActivityModel, PreViewReleaseActivity> {

    @Override
    public PreViewReleaseActivityModel loadModel() {
        return new PreViewReleaseActivityModel();
    }

    /**
     * The fifteen strings go to the model in the order given, which is the order of the pro_store
     * form fields.
     */
    public void releaseProject(String proTitle, String proContent, String proPreview, String proKeywords,
                               String proTotalInvest, String proNeedInvest, String areaId, String cityId,
                               String countyId, String cooperateTypeId, String proTypeId, String industryOne,
                               String industryTwo, String linkmen, String linkmenPhone) {
        if (getView() != null) {
            getView().showLoading();
        }
        // All fifteen are Strings, so swapping two compiles fine and sends a value in the wrong
        // field; keep this order and the signature's together.
        getModel().pro_store(proTitle, proContent, proPreview, proKeywords, proTotalInvest, proNeedInvest, areaId,
                cityId, countyId, cooperateTypeId, proTypeId, industryOne, industryTwo, linkmen, linkmenPhone,
                new PreViewReleaseActivityModel.ReleaseProCallBack() {
                    @Override
                    public void sucessAreaInfo(ReleaseEntity releaseEntity) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Both publish paths end in successCommit, so the view cannot tell
                            // from the call which one finished.
                            getView().successCommit(releaseEntity);
                        }
                    }

                    // The code is dropped; only the message reaches the view.
                    @Override
                    public void failAreaInfo(int code, String msg) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().failComit(msg);
                        }
                    }
                });
    }

    public void pushRelease(String title, String content, String image, String city, String address) {
        // Shown before the request; both callbacks hide it before the result.
        if (getView() != null) {
            getView().showLoading();
        }
        // The five values go to the model in the order given, with the callback last.
        getModel().pushRelease(title, content, image, city, address, new PreViewReleaseActivityModel.PushReleaseCllBack() {
            @Override
            public void succePush(ReleaseEntity releaseEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successCommit(releaseEntity);
                }
            }

            @Override
            public void failPush(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failComit(msg);
                }
            }
        });
    }
}
