/*
 * Sends contact data to the service in one of two requests: a contacts string on its own, or an id
 * with a phone number. Each outcome is reported through its own callback interface. Both methods
 * apply CommonTransformer and subscribe at once. On failure they run the base subscriber's
 * handling before passing the ApiException code and message on.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class InvitationActivityModel {
    public interface UploadForAddressListCallBack{
        void sucessInfo(CotactsServerEntity s);
        void failInfo(int code,String ms);
    }
    /**
     * Passes the contacts string as the only argument to the single-argument uploadForAddressList
     * and delivers the CotactsServerEntity to sucessInfo.
     */
    public  void uploadForAddressList(String contacts, final UploadForAddressListCallBack authenticationCallBack){
        Http.getHttpService(UrlHelper.BASE_URL).uploadForAddressList(contacts)
                .compose(new CommonTransformer<CotactsServerEntity>())
                .subscribe(new CommonSubscriber<CotactsServerEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CotactsServerEntity s) {
                        authenticationCallBack.sucessInfo(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }

    public interface InvitaonFriendsCallBack{
        void sucessInfo(InvitationFriendsEntity s);
        void failInfo(int code,String ms);
    }
    /**
     * Calls the two-argument uploadForAddressList overload with id and phonenumber, not the
     * contacts upload above, and its result type is InvitationFriendsEntity. The parameter is
     * named authenticationCallBack, but it must implement InvitaonFriendsCallBack.
     */
    public  void invitationFriends(int id, String phonenumber, final InvitaonFriendsCallBack authenticationCallBack){
        Http.getHttpService(UrlHelper.BASE_URL).uploadForAddressList(id,phonenumber)
                .compose(new CommonTransformer<InvitationFriendsEntity>())
                .subscribe(new CommonSubscriber<InvitationFriendsEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(InvitationFriendsEntity s) {
                        authenticationCallBack.sucessInfo(s);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failInfo(e.getCode(),e.msg);
                    }
                });
    }
}
