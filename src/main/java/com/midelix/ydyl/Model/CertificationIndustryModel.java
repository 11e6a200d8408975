/*
 * Fetches the industry list through getIndustry on the base URL and delivers it as an
 * AllIndustryEntity through this class's own AuthenticationCallBack. The call is composed with
 * CommonTransformer and subscribed with a CommonSubscriber bound to the application object.
 * Failures reach failInfo with e.code and e.msg after super.onError.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class CertificationIndustryModel {

    /**
     * Shares its name and method names with AuthenticationActivityModel.AuthenticationCallBack but
     * takes AllIndustryEntity, so the import must name the right one.
     */
    public interface AuthenticationCallBack{
        public void sucessInfo(AllIndustryEntity entity);
        public void failInfo(int code,String msg);
    }

    public void getAuthenticationInfo(final AuthenticationCallBack authenticationCallBack){
        Http.getHttpService(UrlHelper.BASE_URL)
                .getIndustry()
                .compose(new CommonTransformer<AllIndustryEntity>())
                .subscribe(new CommonSubscriber<AllIndustryEntity>(MyApplication.getmApplication()){
                    @Override
                    public void onNext(AllIndustryEntity entity) {
                        authenticationCallBack.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        authenticationCallBack.failInfo(e.code,e.msg);
                    }
                });
    }

}
