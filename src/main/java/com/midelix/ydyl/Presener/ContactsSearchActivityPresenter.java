/*
 * Presenter behind ContactsSearchActivity with three independent requests to
 * ContactsSearchActivityModel: the industry list, the full address list, and a filtered contacts
 * search. Each sets the view's loading flag true, calls the model with an anonymous callback, and
 * in the callback sets it false before forwarding the entity or error to a view method specific to
 * that request. All three share one boolean flag, so the first answer to arrive calls
 * setShowLoading(false) even if another request is still pending. Null views are skipped at every
 * step.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ContactsSearchEntity;
import com.midelix.ydyl.Model.ContactsSearchActivityModel;
import com.midelix.ydyl.activity.ContactsSearchActivity;

public class ContactsSearchActivityPresenter extends BasePresenter<ContactsSearchActivityModel,ContactsSearchActivity>{
    @Override
    public ContactsSearchActivityModel loadModel() {
        return new ContactsSearchActivityModel();
    }

    /**
     * Delivers an AllIndustryEntity to sucessData, with failures going to failmsg.
     */
    public void getAllIndustry(){
        if(getView() != null) {
            getView().setShowLoading(true);
        }
        getModel().getInfo(new ContactsSearchActivityModel.ContactsSearchCallBadck() {
            @Override
            public void sucessInfo(AllIndustryEntity entity) {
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
     * Results go to successAllAddress and failures to failAddress, kept apart from the industry
     * handlers so the view knows which list arrived.
     */
    public void getAllAddress(){
        if(getView() != null) {
            getView().setShowLoading(true);
        }
        getModel().getAllAddress(new ContactsSearchActivityModel.AllAddressCallback() {
            @Override
            public void sucessInfo(ContactsAllAddressEntity entity) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().successAllAddress(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().failAddress(code,msg);
                }
            }
        });
    }

    /**
     * All five filters are strings handed to the model in this order after the callback. The
     * presenter neither checks nor converts them, so empty or null values reach the model as
     * given.
     */
    public void getSearch(String locatCode,
                          String keyWord,
                          String industryCode,
                          String areaCode,
                          String sortType){
        if(getView() != null) {
            getView().setShowLoading(true);
        }
        // Success goes to successSearch and failure to failSearch.
        getModel().getSearch(new ContactsSearchActivityModel.ContactsSearchResultCallBadck() {
            @Override
            public void sucessInfo(ContactsSearchEntity entity) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().successSearch(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().setShowLoading(false);
                    getView().failSearch(code,msg);
                }
            }
        },locatCode,keyWord,industryCode,areaCode,sortType);
    }
}
