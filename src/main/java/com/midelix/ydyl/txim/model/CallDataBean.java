/*
 * Holds the fields of a call record as a serializable bean with null-tolerant getters. Each String
 * getter returns "" instead of null, and getCustomParam returns a fresh CustomParam instead of
 * null. The class is abstract, so it is only instantiated through subclasses. The nested
 * CustomParam carries name, head and ios strings with the same empty-string fallback.
 */
package com.midelix.ydyl.txim.model;

import java.io.Serializable;

public abstract class CallDataBean implements Serializable{
    /**
     * Fields are package-private, so code in this package may read them directly. Read that way,
     * they give raw nulls that the getters would hide.
     */
    int UserAction;
    int AVRoomID;//房间号
    int CallType;
    /**
     * This is a boxed Long, so unlike the String fields its getter may return null. Unboxing that
     * null into a long throws NullPointerException.
     */
    Long CallDate;
    String UserInfo;
    String Sender;
    String CallUUID;
    String CallTip;//提示
    String CallSponsor;//发起方
    String IMGroupID; //IM群组 ID
    String IMGroupType;//IM 群组类型
    /**
     * This field shares its name with the CustomParam type. Inside methods the bare name refers to
     * the field, while new CustomParam() still resolves to the nested class.
     */
    CustomParam CustomParam;//自定义参数

    public String getUserInfo() {
        if (this.UserInfo == null){
            return "";
        }
        return UserInfo;
    }

    public void setUserInfo(String userInfo) {
        UserInfo = userInfo;
    }

    public int getUserAction() {
        return UserAction;
    }

    public void setUserAction(int userAction) {
        UserAction = userAction;
    }

    public int getAVRoomID() {
        return AVRoomID;
    }

    public void setAVRoomID(int AVRoomID) {
        this.AVRoomID = AVRoomID;
    }

    public int getCallType() {
        return CallType;
    }

    public void setCallType(int callType) {
        CallType = callType;
    }

    public Long getCallDate() {
        return CallDate;
    }

    public void setCallDate(Long callDate) {
        CallDate = callDate;
    }

    public String getSender() {
        if (this.Sender == null){
            return "";
        }
        return Sender;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public String getCallUUID() {
        if (this.CallUUID == null){
            return "";
        }
        return CallUUID;
    }

    public void setCallUUID(String callUUID) {
        CallUUID = callUUID;
    }

    public String getCallTip() {
        if (this.CallTip == null){
            return "";
        }
        return CallTip;
    }

    public void setCallTip(String callTip) {
        CallTip = callTip;
    }

    public String getCallSponsor() {
        if (this.CallSponsor == null){
            return "";
        }
        return CallSponsor;
    }

    public void setCallSponsor(String callSponsor) {
        CallSponsor = callSponsor;
    }

    public String getIMGroupID() {
        if (this.IMGroupID == null){
            return "";
        }
        return IMGroupID;
    }

    public void setIMGroupID(String IMGroupID) {
        this.IMGroupID = IMGroupID;
    }

    public String getIMGroupType() {
        if (this.IMGroupType == null){
            return "";
        }
        return IMGroupType;
    }

    public void setIMGroupType(String IMGroupType) {
        this.IMGroupType = IMGroupType;
    }

    public CustomParam getCustomParam() {
        // The fallback object is created on each call and not stored, so setters called on it
        // leave this bean unchanged.
        if (this.CustomParam == null){
            return new CustomParam();
        }
        return CustomParam;
    }

    public void setCustomParam(CustomParam customParam) {
        CustomParam = customParam;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so nulls appear as "null" here rather than "". UserInfo is not
        // included.
        return "CallDataBean{" +
                "UserAction=" + UserAction +
                ", AVRoomID=" + AVRoomID +
                ", CallType=" + CallType +
                ", CallDate=" + CallDate +
                ", Sender='" + Sender + '\'' +
                ", CallUUID='" + CallUUID + '\'' +
                ", CallTip='" + CallTip + '\'' +
                ", CallSponsor='" + CallSponsor + '\'' +
                ", IMGroupID='" + IMGroupID + '\'' +
                ", IMGroupType='" + IMGroupType + '\'' +
                ", CustomParam=" + CustomParam +
                '}';
    }

    /**
     * A non-static inner class, so every instance holds a reference to its enclosing CallDataBean.
     * Serializing a CustomParam therefore also writes that enclosing bean, and creating one needs
     * an enclosing instance, which getCustomParam supplies.
     */
    public class CustomParam implements Serializable{

        String name;
        String head;
        String ios;

        /**
         * getName, getHead and getIos each return "" when their field is null, so callers never
         * receive null from this class.
         */
        public String getName() {
            if (this.name == null){
                return "";
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            if (this.head == null){
                return "";
            }
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getIos() {
            if (this.ios == null){
                return "";
            }
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }
    }
}
