/*
 * Fetches a user's profile by id and reports it through PersonCallBack. The request goes through
 * the shared service, CommonTransformer and a CommonSubscriber built from the application object.
 * The profile entity is passed on as received. On error the base handler runs first, and then the
 * message is forwarded.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class MyAccountFragmentModel {
  public void getUserPer(String userId, final PersonCallBack personCallBack){
      Http.getHttpService(UrlHelper.BASE_URL)
              .getUserInfo(userId)
              .compose(new CommonTransformer<UserInfoEntity>())
              .subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
                  @Override
                  public void onNext(UserInfoEntity userInfoEntity) {
                     personCallBack.sucessInfo(userInfoEntity);
                  }

                  @Override
                  protected void onError(ApiException apiException) {
                      super.onError(apiException);
                      // Only apiException.msg is passed on, so callers of this interface never see
                      // the numeric code.
                      personCallBack.failInfo(apiException.msg);
                  }
              });
  }
   /**
    * sucessInfo gets the whole UserInfoEntity, and failInfo gets only text.
    */
   public interface PersonCallBack{
       void sucessInfo(UserInfoEntity userInfoEntity);
       void failInfo(String msg);
   }
}
