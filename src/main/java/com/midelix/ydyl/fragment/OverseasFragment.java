package com.midelix.ydyl.fragment;

import com.midelix.ydyl.Entity.CulterEntity;
import com.midelix.ydyl.Model.CultureFragmentModel;
import com.midelix.ydyl.Presener.CultureFragmentPresener;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

/**
 * 海外 tab: the same article list, banner and layout as CultureFragment; only the category asked of
 * arc_list differs (auth_id 5, after government 1, finance 2, enterprise 3, culture 4).
 */
public class OverseasFragment extends CultureFragment {

    @Override
    protected CultureFragmentPresener loadMPresenter() {
        // Only the presenter is replaced. The list, banner and layout all come from
        // CultureFragment.
        return new CultureFragmentPresener() {
            @Override
            public CultureFragmentModel loadModel() {
                return new CultureFragmentModel() {
                    @Override
                    public void getGovermentList(int page, final CultureCallBack callBack) {
                        // Asks arc_list for category 5. The page goes as a decimal string, e.g. 2
                        // becomes "2".
                        Http.getHttpService(UrlHelper.BASE_URL).getCulters("5", page + "")
                                .compose(new CommonTransformer<CulterEntity>())
                                .subscribe(new CommonSubscriber<CulterEntity>(MyApplication.getmApplication()) {
                                    @Override
                                    public void onNext(CulterEntity contentEntity) {
                                        callBack.sucessInfo(contentEntity);
                                    }

                                    @Override
                                    protected void onError(ApiException e) {
                                        // CommonSubscriber's own error handling runs first. e.msg
                                        // is null for errors that are not server errors, so
                                        // failInfo can receive null.
                                        super.onError(e);
                                        callBack.failInfo(e.code, e.msg);
                                    }
                                });
                    }
                };
            }
        };
    }
}
