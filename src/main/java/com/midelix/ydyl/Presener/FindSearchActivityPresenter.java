/*
 * Runs a keyword search for FindSercherActvity. It sets the view's loading flag, asks
 * FindSearchActivityModel for results by keyword and type, and clears the flag before delivering
 * either the result entity or the failure code and message.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.FindSearchResultEntity;
import com.midelix.ydyl.Model.FindSearchActivityModel;
import com.midelix.ydyl.activity.FindSercherActvity;

/**
 * @描述 用于请求网络数据并转换为实体类
 */

public class FindSearchActivityPresenter extends BasePresenter<FindSearchActivityModel, FindSercherActvity> {
    @Override
    public FindSearchActivityModel loadModel() {
        return new FindSearchActivityModel();
    }

    public void getSearchResult(String keyword,String type){
        if (getView() != null) {
            // This view uses a single setShowLoading flag rather than separate show and hide
            // calls; both callbacks set it back to false.
            getView().setShowLoading(true);
        }

        // The callback comes first in the model's argument list, with keyword and type after it,
        // both passed through unchanged.
        getModel().getSearchResult(new FindSearchActivityModel.FindSearchResultCallback() {
            @Override
            public void sucessInfo(FindSearchResultEntity findSearchResultEntity) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().successSearchresult(findSearchResultEntity);
                }
            }

            @Override
            public void failInfo(int code,String msg) {
                if (getView()!=null){
                    getView().setShowLoading(false);
                    getView().failmsg(code,msg);
                }
            }
        },keyword,type);
    }
}
