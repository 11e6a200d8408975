/*
 * Presenter for the business search screen: it asks BusinessSearchActivityModel for data and hands
 * each reply back to Business_SearchActivity. Each public method sets the view's loading flag true
 * and starts a model request with an anonymous callback. Whichever callback fires sets the flag
 * false, then forwards either the entity or the error code and message. Every view access is
 * re-read and null-checked, so when getView() returns null the reply is dropped and the flag is
 * left untouched.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Model.BusinessSearchActivityModel;
import com.midelix.ydyl.activity.Business_SearchActivity;

public class BusinessSearchActivityPresenter extends BasePresenter<BusinessSearchActivityModel,Business_SearchActivity>{
    @Override
    public BusinessSearchActivityModel loadModel() {
        return new BusinessSearchActivityModel();
    }

    /**
     * Requests through the model's getInfo and delivers a ContactsAllAddressEntity to the view's
     * sucessData, with failures going to failmsg.
     */
    public void getAllIndustry(){
        if(getView() != null) {
            getView().setShowLoading(true);
        }
        getModel().getInfo(new BusinessSearchActivityModel.BusinessSearchCallBadck() {
            @Override
            public void sucessInfo(ContactsAllAddressEntity entity) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().failmsg(code,msg);
                }
            }
        });
    }

    /**
     * keyWord and type are passed unchanged, after the callback, to the model's getSearchResult.
     */
    public void getSearchResult(String keyWord,String type){
        if(getView() != null) {
            getView().setShowLoading(true);
        }
        // Results go to successSearchresult and errors to failSearch, separate from
        // getAllIndustry's handlers, so the view can tell which request answered.
        getModel().getSearchResult(new BusinessSearchActivityModel.BusinessSearchresultCallBadck() {
            @Override
            public void sucessInfo(BusinessSearchResultEntity entity) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().successSearchresult(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().failSearch(code,msg);
                }
            }
        },keyWord,type);
    }

}
