package com.midelix.ydyl.txlive.model;

/**
 * The current user's state in a live room.
 */
public class MySelfInfo {

    /**
     * One instance per process; every field starts at 0 or false until a setter runs, and all
     * callers share the values.
     */
    private static MySelfInfo instance;
    //房间号
    private int myRoomNum;
    //身份 1 主播, 0 其他
    private int idStatus;
    //美颜类型
    private int beautyType;
    //是否主动进房
    private boolean joinRoomWay;

    private MySelfInfo() {
    }

    /**
     * Synchronized, so two threads calling at once cannot each create an instance; the first call
     * creates it.
     */
    public synchronized static MySelfInfo getInstance() {
        if (instance == null) {
            instance = new MySelfInfo();
        }
        return instance;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }

    public int getBeautyType() {
        return beautyType;
    }

    public void setBeautyType(int beautyType) {
        this.beautyType = beautyType;
    }

    public void setJoinRoomWay(boolean joinRoomWay) {
        this.joinRoomWay = joinRoomWay;
    }
}
