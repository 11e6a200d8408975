/*
 * Fetches one page of a user's project list and returns a ProjectFragmentEntity or an error
 * message through ProjectListCallBack. It uses the shared service, CommonTransformer and
 * CommonSubscriber chain and keeps no paging state, so the caller tracks which page to ask for
 * next.
 */
package com.midelix.ydyl.Model;

import com.midelix.ydyl.Entity.ProjectFragmentEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.UrlHelper;

public class ProjectFragmentModel {
    /**
     * 项目列表
     */
    public void getProjectList(String userId, String page,final ProjectListCallBack callBack) {
        // userId and page are both strings, passed to getPersonalProject unchanged.
        Http.getHttpService(UrlHelper.BASE_URL).getPersonalProject(userId, page)
                .compose(new CommonTransformer<ProjectFragmentEntity>())
                .subscribe(new CommonSubscriber<ProjectFragmentEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(ProjectFragmentEntity projectFragmentEntity) {
                        callBack.sucessInfo(projectFragmentEntity);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        // super.onError runs first. Only the message is forwarded to the callback.
                        callBack.failInfo(apiException.msg);
                    }
                });

    }


    public interface ProjectListCallBack {
        void sucessInfo(ProjectFragmentEntity projectFragmentEntity);

        void failInfo(String msg);
    }
}
