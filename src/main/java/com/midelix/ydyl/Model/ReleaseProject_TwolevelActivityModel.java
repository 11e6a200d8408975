/*
 * Fetches the project classification list from the backend and hands it to a
 * ProjectClassifyCallBack. The request goes through the HTTP service for UrlHelper.BASE_URL,
 * CommonTransformer and a CommonSubscriber tied to the application context.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ProjectClassifyEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ReleaseProject_TwolevelActivityModel {

    //项目分类接口
    public void getProjectClassify(final ProjectClassifyCallBack callBack) {
        Http.getHttpService(UrlHelper.BASE_URL).getProclassify()
                .compose(new CommonTransformer<ProjectClassifyEntity>())
                .subscribe(new CommonSubscriber<ProjectClassifyEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ProjectClassifyEntity entity) {
                        callBack.sucessAreaInfo(entity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // This failure path passes only e.msg; the error code is not forwarded
                        // once super.onError has handled the exception.
                        callBack.failAreaInfo(e.msg);
                    }
                });
    }

    public interface ProjectClassifyCallBack {
        public void sucessAreaInfo(ProjectClassifyEntity entity);

        public void failAreaInfo(String msg);
    }
}
