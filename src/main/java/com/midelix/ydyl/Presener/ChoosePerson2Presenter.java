/*
 * Requests a followed-users list of a given type for ChoosePerson2Activity through
 * MyFouseFragmentModel.getInfo. The type is passed after the callback. Both callbacks end by
 * calling hideLoading when the view is present.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.activity.ChoosePerson2Activity;

public class ChoosePerson2Presenter extends BasePresenter<MyFouseFragmentModel, ChoosePerson2Activity> {
    @Override
    public MyFouseFragmentModel loadModel() {
        return new MyFouseFragmentModel();
    }

    public void getMyFouseList(int type, final int page){
        // Only the first page turns on the loading indicator. A call with page 2 sends the same
        // request and leaves the view's loading state untouched at the start.
        if(getView() != null && page ==1) {
            getView().showLoading();
        }
        getModel().getInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity entity) {
                if(getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if(getView() != null) {
                    getView().hideLoading();
                }
            }
        },type);
    }

}
