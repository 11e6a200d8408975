/*
 * Presenter for HistoricalFragment that fetches the history list and a user's head-and-name record
 * from HistoricalFragmentModel. It shows a loading indicator around each request and passes
 * results on only while getView() is non-null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.HistoricalEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Model.HistoricalFragmentModel;
import com.midelix.ydyl.fragment.HistoricalFragment;

public class HistoricalFragmentPresener extends BasePresenter<HistoricalFragmentModel, HistoricalFragment> {
    @Override
    public HistoricalFragmentModel loadModel() {
        return new HistoricalFragmentModel();
    }
    /**
     * The indicator appears only when page is 1, so later pages load without it, while hideLoading
     * still runs on every result.
     */
    public void getHistoricalList(int page){
        if (getView()!=null&&page==1){
            getView().showLoading();
        }
        getModel().getInfo(new HistoricalFragmentModel.HistoricalCallback() {
            @Override
            public void sucessInfo(HistoricalEntity entity) {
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
        });
    }
    /**
     * Looks up the user with this uid; the indicator is always shown, and a hit goes to
     * sucessLookUser.
     */
    public void getHeadNameUid(int uid){
        if (getView()!=null){
            getView().showLoading();
        }
        getModel().getUserHeadName(uid, new HistoricalFragmentModel.CallBackInfoHead() {
            @Override
            public void sucessInfoUser(LookUserInfoEntity entity) {
                if (getView()!=null){
                    getView().hideLoading();
                    getView().sucessLookUser(entity);
                }
            }

            // On failure only the indicator is hidden; the code and message are not passed to the
            // fragment.
            @Override
            public void failInfoUser(int code, String msg) {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }
        });
    }
}
