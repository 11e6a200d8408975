/*
 * Serves EachOtherFouseFragment with two requests on MyFouseFragmentModel: loading the
 * mutual-follow list of a given type, and cancelling a follow for one uid. Both show loading, then
 * hide it in the callback and forward the result. Errors from either request go to the same
 * failmsg method, so the view cannot tell from that call which request failed.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.fragment.EachOtherFouseFragment;

public class EachOtherFouseFragmentPresenter extends BasePresenter<MyFouseFragmentModel, EachOtherFouseFragment> {
    @Override
    public MyFouseFragmentModel loadModel() {
        return new MyFouseFragmentModel();
    }

    /**
     * Calls getEachOtherInfo with type after the callback. Loading is shown only for page 1, and
     * page itself is not sent to the model.
     */
    public void getEachOtherFouseList(int type, final int page){
        if(getView() != null && page ==1) {
            getView().showLoading();
        }
        getModel().getEachOtherInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity entity) {
                if(getView() != null) {
                    getView().hideLoading();
                    // The MyFouseEntity goes to sucessData.
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        },type);
    }

    /**
     * Shows loading on every call and passes uid after the callback to cancelFollowfinal. The
     * AttentionEntity reply goes to successCancelFollow, while failures arrive through failFollow
     * and are forwarded to failmsg.
     */
    public void cancelFollow(String uid){
        if(getView() != null){
            getView().showLoading();
        }
        getModel().cancelFollowfinal(new MyFouseFragmentModel.MyCancelFollowCallBack() {
            @Override
            public void sucessCancelFollow(AttentionEntity entity) {
                if(getView() != null){
                    getView().hideLoading();
                    getView().successCancelFollow(entity);
                }
            }

            @Override
            public void failFollow(int code, String msg) {
                if(getView() != null){
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        },uid);
    }
}
