/*
 * Presenter for GroupSelectActivity that loads the mutual list through
 * MyFouseFragmentModel.getEachOtherInfo. It shows a loading indicator before the call and hides it
 * once the entity or the error code and message reaches the activity.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.activity.GroupSelectActivity;

public class GroupSelectActivityPresenter extends BasePresenter<MyFouseFragmentModel,GroupSelectActivity> {

    @Override
    public MyFouseFragmentModel loadModel() {
        return new MyFouseFragmentModel();
    }
    /**
     * Always requests page 0 and always shows the indicator; it takes no page or load type.
     */
    public void getEachOtherFouseList(){
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getEachOtherInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            @Override
            public void sucessInfo(MyFouseEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessData(entity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().failmsg(code,msg);
                }
            }
        },0);
    }

}
