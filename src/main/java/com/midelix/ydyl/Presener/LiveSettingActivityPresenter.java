/*
 * Publishes a live room. The setting screen passes a map of fields, the model requests a room id,
 * and the ReleaseLiveEntity or an error message comes back to the screen. The loading indicator is
 * shown before the request and hidden in either callback, provided getView() is non-null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.ReleaseLiveEntity;
import com.midelix.ydyl.Model.LiveSettingActivityModel;
import com.midelix.ydyl.activity.LiveSettingActivity;

import java.util.Map;

public class LiveSettingActivityPresenter extends BasePresenter<
        LiveSettingActivityModel, LiveSettingActivity
        > {
    @Override
    public LiveSettingActivityModel loadModel() {
        return new LiveSettingActivityModel();
    }

    /**
     * 请求接口成功与失败回调 roomid  获取roomId 与开播
     * 传入参数类型 name发布直播间名 banner直播间头部封面索引  playtime直播时间  cover 直播间首图
     * 直播间前缀 liveid
     */
    public void getRoomId(Map<String, String> maps) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The map is passed through as it is, so the caller must fill any keys the request needs;
        // nothing here checks for empty or missing entries.
        getModel().getRoomId(maps, new LiveSettingActivityModel.GetRoomIdCallBack() {
            @Override
            public void successRoom(ReleaseLiveEntity releaseLiveEntity) {
                if (getView() != null) {
                    // Unlike the other presenters, this one delivers the result before it calls
                    // hideLoading.
                    getView().successReleaseLive(releaseLiveEntity);
                    getView().hideLoading();
                }
            }

            @Override
            public void failRoom(String msg) {
                if (getView() != null) {
                    getView().failReleaseLive(msg);
                    getView().hideLoading();
                }
            }
        });
    }

}
