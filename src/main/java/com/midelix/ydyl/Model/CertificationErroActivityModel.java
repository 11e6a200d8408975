/*
 * Fetches a CertificationErroEntry through getErrorAuthnfo on the base URL and reports it through
 * CertificationErroCallBadck. The call is composed with CommonTransformer and subscribed with a
 * CommonSubscriber bound to the application object. onNext passes the entry to sucessInfo, while
 * onError first runs super.onError and then passes e.code and e.msg to failInfo.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.CertificationErroEntry;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class CertificationErroActivityModel {
    public interface CertificationErroCallBadck{
        public void sucessInfo(CertificationErroEntry entry);
        public void failInfo(int code,String msg);
    }

    public void getCertificationErroInfo(final CertificationErroCallBadck certificationErroCallBadck){
        Http.getHttpService(UrlHelper.BASE_URL).getErrorAuthnfo().compose(new CommonTransformer<CertificationErroEntry>())
                .subscribe(new CommonSubscriber<CertificationErroEntry>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(CertificationErroEntry entity) {
                        certificationErroCallBadck.sucessInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError stays ahead of the callback so the shared subscriber
                        // handles the error before the caller reacts.
                        super.onError(e);
                        certificationErroCallBadck.failInfo(e.code,e.msg);
                    }
                });
    }

}
