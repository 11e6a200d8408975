/*
 * Connects the web view screen to BaseWebViewActivityModel for three requests: collecting an item,
 * looking up a user card, and fetching share data. Each method forwards its arguments unchanged to
 * the model. When the result arrives, it hides the loading indicator and hands the entity or the
 * error message to the view, if getView() is still non-null. None of these methods shows the
 * loading indicator itself.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.BaseWebViewActivity;
import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.ShareCallBackEntity;
import com.midelix.ydyl.Model.BaseWebViewActivityModel;

public class BaseWebViewActivityPresener extends BasePresenter<BaseWebViewActivityModel, BaseWebViewActivity> {
    @Override
    public BaseWebViewActivityModel loadModel() {
        return new BaseWebViewActivityModel();
    }

    //收藏
    public void collect(String arg1, String arg2, String arg3) {
        if (getView() != null) {
        }
        // The three strings keep their order into ProjectCollection; failures carry only a
        // message, with no code.
        getModel().ProjectCollection(arg1, arg2, arg3, new BaseWebViewActivityModel.CallBackColletion() {
            @Override
            public void sucessCollection(CollectionEntity collectionEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().collectsucess(collectionEntity);
                }
            }

            @Override
            public void failCollection(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().collectfail(msg);
                }
            }
        });
    }

    /**
     * 查看用户信息（名片）
     */
    public void getUserName(int arg1) {
        // arg1 is the single int passed to the model's user lookup; the reply goes to the view's
        // sucessInfo and failInfo pair.
        getModel().getUserName(arg1, new BaseWebViewActivityModel.CallUserName() {
            @Override
            public void sucessInfo(LookUserInfoEntity lookUserInfoEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(lookUserInfoEntity);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(msg);
                }
            }
        });
    }


    //获取分享信息
    public void getShareInfo(String arg1, int arg2, int arg3) {
        // arg1, arg2 and arg3 reach getShareInfo in the same order; success goes to successShare
        // and failure to failShare.
        getModel().getShareInfo(arg1, arg2, arg3, new BaseWebViewActivityModel.ShareCallback() {
            @Override
            public void sucessInfo(ShareCallBackEntity shareCallBackEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successShare(shareCallBackEntity);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failShare(msg);
                }
            }
        });
    }
}
