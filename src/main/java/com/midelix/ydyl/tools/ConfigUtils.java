/*
 * Keeps app settings and user profile values in persistent key-value storage through SpUtils,
 * pairing each save method with a getter that reads the same key. The string constants are the
 * storage keys. Getters cast the result of SpUtils.get to the saved type and supply a default when
 * nothing is stored, so a save method and its getter must agree on the value's type. mDuty is the
 * only value held just in memory.
 */
package com.midelix.ydyl.tools;

import com.midelix.ydyl.Entity.AdvertiseEntity;

import java.util.HashMap;
import java.util.Map;

public class ConfigUtils {

    /**
     * These values are what is written to storage, so changing one leaves previously saved data
     * unreachable under the new key.
     */
    public static final String SHOW_GUIDE = "guide";
    public static final String USER_TOKEN = "token";
    public static final String UID = "uid";//用户Id
    public static final String IM_SIGNATURE = "im_signature";
    public static final String SERVICE_TELPHONE = "service_telphone";//客服的电话
    public static final String AUTH_STATUS = "auth_status";
    public static final String ALL_INVITAION = "all_invitation";//所有公开的邀约
    public static final String BASE_URL = "base_url";
    public static final String pass_hx = "hxpass";//环信的密码
    public static final String my_head = "meHead";//我的头像
    public static final String my_auth_type = "my_auth_type";//认证类型
    public static final String my_org = "my_org";//机构
    public static final String my_duty = "my_duty";//职务
    public static final String my_name = "name_my";//姓名
    public static final String uuid_jiangyun = "jiangyun_uuid";//CID
    public static final String STATE = "state";//审核状态
    public static final String deviceID  = "Device_id";
    public static final String USER_PHONE  = "user_phone";//用户的电话号码
  public static final String ADVERTISE_INFO  = "advertise_info";//广告信息
  /**
   * Holds the position index as a String, as setAdvertiseClick takes it.
   */
  public static final String ADVERTISECLICK  = "advertise_click";//广告位固定的位置下标

    public static final String HOMEBACK  = "home_back";//首页是否要刷新
    public static final String HOMEBACKTIME  = "home_back_time";//进入首页的时间


    /**
     * Lives only in memory and is lost when the process ends; no method here writes it to storage.
     */
    public static String mDuty = "";//缓存职务信息

    public static final String PEOPLE_ENTER  = "people_enter";//用户是否进入引导页面
    //****************存储项目的相关认证信息

    public static final String LOGIN  = "login";//用户是否已登录
    public static final String CertiyName  = "certiy_name";//用户认证的姓名
    public static final String CertiyUnit  = "certiy_unit";//用户认证的单位
    public static final String CertiyPost  = "certiy_post";//用户认证的职务

    /**
     * The caller's type string is itself the key, so video counts share one key space with the
     * constants above.
     */
    public static void saveNumberVideo(String type, int count) {
        SpUtils.put(type, count);
    }

    public static int getNumberVideo(String type) {
        // Returns 0 for a type that was never saved; the cast needs an int to have been stored.
        return (int) SpUtils.get(type, 0);
    }

    public static void saveDeviceId(String deviceId) {
        SpUtils.put(deviceID, deviceId);
    }

    public static String getDeviceIdStr() {
        return (String) SpUtils.get(deviceID, "");
    }

    public static void storeCID(String mCID) {
        SpUtils.put(uuid_jiangyun, mCID);
    }

    public static String getCID() {
        return (String) SpUtils.get(uuid_jiangyun, "");
    }

    public static void saveMyName(String h) {
        SpUtils.put(my_name, h);
    }

    public static String getMyName() {
        return (String) SpUtils.get(my_name, "");
    }

    public static void saveMyOrg(String h) {
        SpUtils.put(my_org, h);
    }

    public static String getMyOrg() {
        return (String) SpUtils.get(my_org, "");
    }

    public static void saveMyDuty(String h) {
        SpUtils.put(my_duty, h);
    }

    public static String getMyDuty() {
        return (String) SpUtils.get(my_duty, "");
    }

    public static void saveMyAuthType(String h) {
        SpUtils.put(my_auth_type, h);
    }

    public static String getMyAuthType() {
        return (String) SpUtils.get(my_auth_type, "");
    }

    public static void saveMyHead(String h) {
        SpUtils.put(my_head, h);
    }

    public static String getMyHead() {
        return (String) SpUtils.get(my_head, "");
    }


    public static void saveHXpass(String realName) {
        // CertifiCheck.clearCertificationInfo compares its argument against the value stored here.
        SpUtils.put(pass_hx, realName);
    }

    public static String getHXpass() {
        return (String) SpUtils.get(pass_hx, "");
    }

    public static void savestatus(String state) {
        SpUtils.put(STATE, state);
    }

    public static String getState() {
        // Defaults to '-10' rather than an empty string when no state is saved.
        return (String) SpUtils.get(STATE, "-10");
    }

    public static void saveUID(String uid) {
        SpUtils.put(UID, uid);
    }

    public static String getUid() {
        return (String) SpUtils.get(UID, "");
    }

    public static void saveToken(String token) {
        SpUtils.put(USER_TOKEN, token);
    }

    public static String getToken() {
        return (String) SpUtils.get(USER_TOKEN, "");
    }


    public static void saveGuide(boolean isGuide) {
        // Stored as a boolean, which the cast in getGuide depends on.
        SpUtils.put(SHOW_GUIDE, isGuide);

    }

    public static boolean getGuide(boolean isGuide) {
        // The argument is only the default returned when no flag has been saved.
        return (boolean) SpUtils.get(SHOW_GUIDE, isGuide);

    }

    public static void saveLogin(boolean isLogin) {
        SpUtils.put(LOGIN, isLogin);

    }

    public static boolean isLogin() {
        // Returns false until saveLogin(true) has been called.
        return (boolean) SpUtils.get(LOGIN, false);

    }

    public static void saveImSignature(String im_signature) {
        SpUtils.put(IM_SIGNATURE, im_signature);

    }

    public static String getImSignature() {
        return (String) SpUtils.get(IM_SIGNATURE, "");
    }


    public static void saveServiceTelphone(String phone) {
        SpUtils.put(SERVICE_TELPHONE, phone);

    }

    public static String getServiceTelphone() {
        return (String) SpUtils.get(SERVICE_TELPHONE, "");

    }

    public static void saveAuthStatus(String status) {
        SpUtils.put(AUTH_STATUS, status);

    }

    public static String getAuthStatus() {
        return (String) SpUtils.get(AUTH_STATUS, "");
    }

    public static void saveInvitationData(String data) {
        SpUtils.put(ALL_INVITAION, data);
    }


    public static String getInvitationData() {
        return (String) SpUtils.get(ALL_INVITAION, "");
    }

    public static void saveBaseUrl(String base_url) {
        SpUtils.put(BASE_URL, base_url);
    }

    public static String getBaseUrl() {
        return (String) SpUtils.get(BASE_URL, "");
    }

    public static void saveUserphone(String phone) {
        SpUtils.put(USER_PHONE, phone);
    }
    public static String getUserphone() {
        return (String) SpUtils.get(USER_PHONE, "");
    }


    public static void saveAdvertiseInfo(AdvertiseEntity info) {
        // Stored with setObject as a whole object, not through put like the primitive values.
        SpUtils.setObject(ADVERTISE_INFO, info);
    }
    public static AdvertiseEntity getAdvertiseInfo() {
        // Each call reads the stored object again. AdvertiseShowUtils calls this several times per
        // selection and treats null as having no ads.
        return SpUtils.getObject(ADVERTISE_INFO, AdvertiseEntity.class);
    }

    public static void saveHomeBack(boolean isBack) {
        SpUtils.put(HOMEBACK, isBack);

    }
    public static boolean getHomeBack(){
        return (boolean) SpUtils.get(HOMEBACK, false);
    }

    public static void saveHomeBackTime(long time) {
        // Saved as a long, matching the Long cast in getHomeBackTime.
        SpUtils.put(HOMEBACKTIME, time);

    }
    public static Long getHomeBackTime(){
        // The 0L default keeps the unset case a Long, so the cast does not fail.
        return (Long) SpUtils.get(HOMEBACKTIME, 0L);

    }

    public static void savePeopleEnter(HashMap<String, Boolean> isEnter) {
        SpUtils.putMap(PEOPLE_ENTER, isEnter);
    }
    public static Map<String, Boolean> getPeopleEnter(){
        // On first use, seeds the map with the current uid mapped to false, saves it, and reads it
        // back, so later calls find a stored map.
        if (SpUtils.getMap(PEOPLE_ENTER) == null){
            HashMap<String, Boolean> isEnter = new HashMap<>();
            isEnter.put(getUid(),false);
            savePeopleEnter(isEnter);
            return SpUtils.getMap(PEOPLE_ENTER);
        }else {
            return SpUtils.getMap(PEOPLE_ENTER);
        }
    }

    public static void setAdvertiseClick(String click){
        SpUtils.put(ADVERTISECLICK,click);
    }
    public static String getAdvertiseClick(){
        return (String) SpUtils.get(ADVERTISECLICK, "");

    }

    public static void setCertiyName(String name) {
        SpUtils.put(CertiyName, name);
    }
    public static String getCertiyName(){
        return (String) SpUtils.get(CertiyName, "");
    }

    public static void setCertiyUnit(String unit) {
        SpUtils.put(CertiyUnit, unit);
    }

    /**
     * Reads the CertiyUnit key written by setCertiyUnit, despite the different spelling of the
     * method name.
     */
    public static String getCertiyUnite(){
        return (String) SpUtils.get(CertiyUnit, "");

    }

    public static void setCertiyPost(String post){
        SpUtils.put(CertiyPost,post);
    }

    public static String getCertiyPost(){
        return (String) SpUtils.get(CertiyPost, "");
    }

    public static void clearSP(){
        // mDuty is untouched because it is never stored through SpUtils.
        SpUtils.clear();
    }
}
