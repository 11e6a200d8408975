/*
 * Presenter for the project-release screen, covering three requests: the area location data, the
 * default form info, and the final project submission. Each shows loading, then hides it and
 * passes the entity to a success method on the view that belongs to that request. All three send
 * failures, with code and message, to failAreaInfo. The default-info and submission callbacks
 * reuse the method names sucessAreaInfo and failAreaInfo from their own callback interfaces.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Model.ReleaseProjectActivityModel;
import com.midelix.ydyl.activity.ReleaseProjectActivity;

public class ReleaseProjectActivityPersenter extends BasePresenter<ReleaseProjectActivityModel, ReleaseProjectActivity> {
    /**
     * 加载Model
     */
    @Override
    public ReleaseProjectActivityModel loadModel() {
        return new ReleaseProjectActivityModel();
    }

    /**
     * The AddressDtailsEntity from the model goes to the view's sucessAreaInfo unchanged.
     */
    public void getAreaLocation() {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getAreaLocation(new ReleaseProjectActivityModel.GovermentAreaCallBack() {
            @Override
            public void sucessAreaInfo(AddressDtailsEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessAreaInfo(entity);
                }
            }

            @Override
            public void failAreaInfo(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failAreaInfo(code,message);
                }
            }
        });
    }

    /**
     * The callback method is named sucessAreaInfo, but it receives a ProReleaseDefaultInfoEntity,
     * which goes to successDefaultInfo.
     */
    public void getProDefaultInfo() {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getProDefaultInfo(new ReleaseProjectActivityModel.DefaultInfoCallBack() {
            @Override
            public void sucessAreaInfo(ProReleaseDefaultInfoEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().successDefaultInfo(entity);
                }
            }

            @Override
            public void failAreaInfo(int code, String message) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failAreaInfo(code,message);
                }
            }
        });
    }

    /**
     * Fifteen strings are passed to pro_store by position, with no checks here. All of them are
     * String, so swapping two arguments would still compile; keep the order in step with the
     * model's parameter list.
     */
    public void releaseProject(String proName, String proType, String proDesc, String proCity, String proArea, String proCountry,
                               String proAddr, String proKeyword, String proRecommendName,
                               String proRecommendPhone, String proDealWay, String proDesignIntroduce, String proProductIntroduce,
                               String proBusinessIntroduce, String proImage) {
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().pro_store(proName, proType, proDesc, proCity, proArea, proCountry, proAddr, proKeyword,
                proRecommendName, proRecommendPhone, proDealWay, proDesignIntroduce, proProductIntroduce, proBusinessIntroduce,
                proImage, new ReleaseProjectActivityModel.ReleaseProCallBack() {
                    @Override
                    public void sucessAreaInfo(ReleaseEntity entity) {
                        if (getView()!=null){
                            getView().hideLoading();
                            getView().sucessReleasrpro(entity);
                        }
                    }

                    // A failed submission lands in failAreaInfo, the same view method used when an
                    // area lookup fails.
                    @Override
                    public void failAreaInfo(int code, String message) {
                        if (getView()!=null){
                            getView().hideLoading();
                            getView().failAreaInfo(code,message);
                        }
                    }
                });
    }
}
