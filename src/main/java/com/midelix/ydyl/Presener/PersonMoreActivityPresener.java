package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.SettingNoMessageEntity;
import com.midelix.ydyl.Model.PersonMoreActivityModel;
import com.midelix.ydyl.activity.PersonMoreActivity;

/**
 * Muting a chat partner and reading the muted list.
 */
public class PersonMoreActivityPresener extends BasePresenter<PersonMoreActivityModel, PersonMoreActivity> {

    @Override
    public PersonMoreActivityModel loadModel() {
        return new PersonMoreActivityModel();
    }

    /**
     * open is sent as given ("0" or "1").
     */
    public void setPersionUnMessage(String userId, String open) {
        // Neither call here shows the loading view.
        getModel().setUnMessage(userId, open, new PersonMoreActivityModel.CallBackUnMessage() {
            @Override
            public void sucessinfounmessage(SettingNoMessageEntity settingNoMessageEntity) {
                // The view may be gone when the reply arrives; then the result is dropped.
                if (getView() != null) {
                    getView().sucessUnMessage(settingNoMessageEntity);
                }
            }

            @Override
            public void failinfounmessage(String msg) {
                // Only the message reaches the view; the model's failure callback carries no code.
                if (getView() != null) {
                    getView().failUnMessage(msg);
                }
            }
        });
    }

    /**
     * The model has no failure callback here, so a failed request reaches the view as nothing.
     */
    public void getNoMessage() {
        getModel().getUnDiscuslists(new PersonMoreActivityModel.UnDiscuslist() {
            // Only a success reaches the view, and only while it exists.
            @Override
            public void sucessDiscusList(NoMessageEntity noMessageEntity) {
                if (getView() != null) {
                    getView().getUnMessage(noMessageEntity);
                }
            }
        });
    }
}
