/*
 * Presenter for the host side of a live room in HostLiveActivity. It creates the room with the
 * Tencent iLive SDK and sends room state, report and ForMai requests to the server through
 * HostLiveActivityModel. It also sends custom commands to one user or a group. Room creation
 * yields an immediate code, checked by checkEnterReturn, and later an asynchronous result that
 * sets Constans.ISLIVE, posts the room state and notifies the view. The presenter registers itself
 * as the room's disconnect listener, so SDK disconnects reach onRoomDisconnect.
 */
package com.midelix.ydyl.Presener;

import com.google.gson.Gson;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.Entity.ReportLiveEntity;
import com.midelix.ydyl.Entity.RoomStateEntity;
import com.midelix.ydyl.Entity.ShareLiveEntity;
import com.midelix.ydyl.Model.HostLiveActivityModel;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.txlive.HostLiveActivity;
import com.midelix.ydyl.txlive.model.MySelfInfo;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLog;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;

public class HostLiveActivityPresener extends BasePresenter<HostLiveActivityModel, HostLiveActivity> implements ILiveRoomOption.onRoomDisconnectListener {

    /**
     * Log tag used by checkEnterReturn; the other log calls pass their own literal tags.
     */
    public static final String TAG = "HostLiveActivityPresener";
    @Override
    public HostLiveActivityModel loadModel() {
        return new HostLiveActivityModel();
    }

    /**
     * Fetches share details for liveid and passes the entity or failure message to the view; no
     * loading state is touched.
     */
    public void getShareDetils(int liveid){
        getModel().getShareDetils(liveid, new HostLiveActivityModel.CallBackDeilslive() {
            @Override
            public void sucessInfo(ShareLiveEntity entity) {
                if (getView()!=null){
                    getView().sucessShareInfo(entity);
                }
            }

            @Override
            public void failInfo(String msg) {
                if (getView()!=null){
                    getView().failShareInfo(msg);

                }
            }
        });
    }

    /**
     * The model's report takes its arguments in a different order: reportType, roomId, reportedId.
     * On success the entity is dropped and the view only gets sucessInfo().
     */
    public void reportService(int reportedId,int roomId,int reportType){
        getModel().report(reportType, roomId, reportedId, new HostLiveActivityModel.CallBackReport() {
            @Override
            public void callSucess(ReportLiveEntity entity) {
                if (getView()!=null){
                    getView().sucessInfo();
                }
            }

            @Override
            public void callfail(String msg) {
                if (getView()!=null){
                    getView().failInfo(msg);
                }
            }
        });
    }
    public void createRoom(){
        // Host options: uid from ConfigUtils, this presenter as disconnect listener, autoCamera
        // on, videoMode 0, control role LiveMaster and videoRecvMode 1.
        ILVLiveRoomOption tRole = (ILVLiveRoomOption) new ILVLiveRoomOption(ConfigUtils.getUid())
                .roomDisconnectListener(this)
                .autoCamera(true)
                .videoMode(0)
                .controlRole("LiveMaster")
                .videoRecvMode(1);
        LogUtils.d("lvyb_creat_roomid","===-------==="+MySelfInfo.getInstance().getMyRoomNum());
        // createRoom returns a code at once, which checkEnterReturn handles right away and
        // separately from the callback below.
        checkEnterReturn(ILVLiveManager.getInstance().createRoom(MySelfInfo.getInstance().getMyRoomNum(), tRole, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On success the global live flag is set and state "1" is posted for the room
                // number from MySelfInfo, before the view gets the current id status.
                Constans.ISLIVE=true;
                postRoomStates(MySelfInfo.getInstance().getMyRoomNum()+"","1");
                if (getView()!=null){
                    getView().enterRoomComplete(MySelfInfo.getInstance().getIdStatus(),true);
                }
                ILiveLog.d("HostLiveActivityPresener", "ILVB-SXB|startEnterRoom->create room sucess");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure state "2" is posted for the same room number and the view is told
                // through errRoomFail.
                postRoomStates(MySelfInfo.getInstance().getMyRoomNum()+"","2");
                if (getView()!=null){
                    getView().errRoomFail();
                }
                ILiveLog.d("HostLiveActivityPresener", "ILVB-SXB|createRoom->create room failed:" + module + "|" + errCode + "|" + errMsg);
            }
        }));
    }

    /**
     * Both callbacks are empty, so neither the view nor the caller learns whether the state post
     * succeeded.
     */
    public void postRoomStates(String roomId,String StateId){
        getModel().postRoomState(roomId, StateId, new HostLiveActivityModel.RoomStatesCallBack() {
            @Override
            public void sucessInfo(RoomStateEntity entity) {

            }

            @Override
            public void failInfo(String msg) {

            }

        });
    }

    // 检查创建/加入房间的返回值是否成功（成功 or 房间存在）
    private void checkEnterReturn(int returnCode)
    {
        // A zero code returns with nothing else done.
        if (returnCode != 0)
        {
            ILiveLog.d(TAG, "ILVB-Suixinbo|checkEnterReturn->enter room failed:" + returnCode);
            // For code 8010 the room is quit first and the view is told only after the quit
            // finishes; quiteRoomComplete gets the same arguments whether the quit succeeds or
            // fails.
            if (8010 == returnCode)
            {
                ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView()!=null){
                            getView().quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(),true);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        if (getView()!=null){
                            getView().quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(),true);
                        }
                    }
                });
            }
            else // 其他错误直接退出房间
            {
                if (getView()!=null){
                    getView().quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(),true);
                }
            }
        }
    }

    /**
     * Like acceptForMai and refuseForMai below, this is sent with empty callbacks, so its result
     * is ignored.
     */
    public void closeForMai(String uid,String roomId){
        getModel().closeForMai(uid, roomId, new HostLiveActivityModel.RoomStatesCallBack() {
            @Override
            public void sucessInfo(RoomStateEntity entity) {

            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
    /**
     * Unlike closeForMai, this and refuseForMai take the uid as an int.
     */
    public void acceptForMai(int uid,String roomId){
        getModel().acceptForMai(uid, roomId, new HostLiveActivityModel.RoomStatesCallBack() {
            @Override
            public void sucessInfo(RoomStateEntity entity) {

            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
    public void refuseForMai(int uid,String roomId){
        getModel().refuseForMai(uid, roomId, new HostLiveActivityModel.RoomStatesCallBack() {
            @Override
            public void sucessInfo(RoomStateEntity entity) {

            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
    /**
     * 发送自定义命令
     *
     * @param strId 接收方
     */

    public int sendC2CCmd(int cmdId, String param, String strId) {
        // When StringUtils.isNotEmptyString rejects param, it is replaced by the current user's
        // JSON from sendCusJsn. The command goes to strId as a one-to-one message.
        ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setDestId(strId);
        customCmd.setCmd(cmdId);
        if (!StringUtils.isNotEmptyString(param)) {
            param = sendCusJsn();
        }
        customCmd.setParam(param);
        customCmd.setType(ILVText.ILVTextType.eC2CMsg);
        return sendCmd(customCmd);
    }

    /**
     * Same as sendC2CCmd except the command goes to strId as a group message.
     */
    public int sendGroupCmd(int cmdId, String param, String strId) {
        ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setDestId(strId);
        customCmd.setCmd(cmdId);
        if (!StringUtils.isNotEmptyString(param)) {
            param = sendCusJsn();
        }
        customCmd.setParam(param);
        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
        return sendCmd(customCmd);
    }
    /**
     * The returned code is only the immediate result of sendCustomCmd; the delivery outcome from
     * the callback is only logged, so callers never see it.
     */
    private int sendCmd(ILVCustomCmd customCmd) {
        int code = ILVLiveManager.getInstance().sendCustomCmd(customCmd, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.e("syq","========发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("syq","========发送失败"+module+"-"+errCode+"-"+errMsg);
            }
        });

        return code;
    }

    /**
     * Default command payload: an empty LiveContent plus a User holding uid, header URL and name
     * from ConfigUtils, serialized with Gson.
     */
    public String sendCusJsn() {
        LiveCusEntity myLiveCusEntity = new LiveCusEntity();
        myLiveCusEntity.setContent(new LiveCusEntity.LiveContent());
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setUid(ConfigUtils.getUid());
        user.setHeaderurl(ConfigUtils.getMyHead());
        user.setName(ConfigUtils.getMyName());
        myLiveCusEntity.setUser(user);
        String jsonStr = new Gson().toJson(myLiveCusEntity, LiveCusEntity.class);
        LogUtils.d("suyan", "==========自定义数据" + jsonStr);
        return jsonStr;
    }
    /**
     * 禁麦
     */
    public void downMemberVideo() {
        ILiveRoomManager.getInstance().isEnterRoom();
        // Turns off the microphone and the active camera, then sets MySelfInfo's id status to 0,
        // the value that enterRoomComplete and quiteRoomComplete later receive.
        ILiveRoomManager.getInstance().enableMic(false);
        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        MySelfInfo.getInstance().setIdStatus(0);
    }

    @Override
    public void onRoomDisconnect(int errId, String errMsg) {
        LogUtils.e("syq",errId+"--"+errMsg);
        // With no view attached, a disconnect is only logged.
        if (getView()!=null){
            if (errId == 1005) {//只有错误码为1005时，才踢出房间
                  getView().clickokBtn();
            }
        }
    }
}
