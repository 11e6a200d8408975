/*
 * Deletes a project by id through deletePro and fetches a page of projects through getProjects.
 * Each outcome is reported through its own callback. Both requests use CommonTransformer and a
 * CommonSubscriber built from the application object. Both failure paths forward the message and
 * then the code.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.MyDeleteEntity;
import com.midelix.ydyl.Entity.MyprojictEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyProjectActivityModel {
    /**
     * The MyDeleteEntity response is ignored on success. The callback's deleteProject takes no
     * arguments, so the caller must keep proId to update its own list.
     */
    public  void deleteProject(String proId, final DeleteCallBack deleteCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                 .deletePro(proId)
                 .compose(new CommonTransformer<MyDeleteEntity>())
                 .subscribe(new CommonSubscriber<MyDeleteEntity>(MyApplication.getmApplication()) {
                     @Override
                     public void onNext(MyDeleteEntity myDeleteEntity) {
                          deleteCallBack.deleteProject();
                     }

                     @Override
                     protected void onError(ApiException apiException) {
                         super.onError(apiException);
                         deleteCallBack.failProject(apiException.msg,apiException.code);
                     }
                 });
    }
    /**
     * page and size are both Strings passed unchanged, for example "1" and "10". Unlike the live
     * list models, the caller chooses the size here.
     */
    public void getProjects(String page, String size, final MyProjectCallBack myProjectCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getProjects(page,size)
                .compose(new CommonTransformer<MyprojictEntity>())
                .subscribe(new CommonSubscriber<MyprojictEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(MyprojictEntity myprojictEntity) {
                        myProjectCallBack.sucessInfo(myprojictEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // The base handler runs before failInfo receives the message and the code.
                        myProjectCallBack.failInfo(apiException.msg,apiException.code);
                    }
                });
    }
    public interface MyProjectCallBack{
        void sucessInfo(MyprojictEntity myprojictEntity);
        void failInfo(String msg,int code);
    }
    /**
     * The success method has the same name as the model's deleteProject, but it is the callback
     * side and receives nothing.
     */
    public  interface DeleteCallBack{
        void deleteProject();
        void failProject(String msg,int code);
    }
}
