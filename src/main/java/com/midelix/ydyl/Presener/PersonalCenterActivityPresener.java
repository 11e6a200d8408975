package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Model.PersonalCenterActivityModel;
import com.midelix.ydyl.activity.PersonalCenterActivity;

/**
 * Loads the profile shown in the personal center.
 */
public class PersonalCenterActivityPresener extends BasePresenter<PersonalCenterActivityModel, PersonalCenterActivity> {

    @Override
    public PersonalCenterActivityModel loadModel() {
        return new PersonalCenterActivityModel();
    }

    public void getPerDetils(String uid) {
        if (getView() != null) {
            // Shown before the request; both callbacks hide it before the result.
            getView().showLoading();
        }
        // uid is passed unchanged, so this loads whichever user's profile the caller names.
        getModel().getUserPer(uid, new PersonalCenterActivityModel.PersonCallBack() {
            @Override
            public void sucessInfo(UserInfoEntity userInfoEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(userInfoEntity);
                }
            }

            @Override
            public void failInfo(String msg) {
                // Failure carries a message only, no code.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(msg);
                }
            }
        });
    }
}
