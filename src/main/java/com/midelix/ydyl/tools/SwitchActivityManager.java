/*
 * Static launchers that move the user between the app's screens. Each method builds an explicit
 * Intent for one target activity, puts its arguments in as extras under string keys, and starts
 * it. Some start it for a result under a fixed request code. Most then call
 * overridePendingTransition on the calling activity to choose a slide animation. Methods typed to
 * take a Context cast it to Activity only after starting the screen, so callers must pass an
 * Activity. enterChat checks the IM login and the account state before it opens the chat screen,
 * and exitActivity and exitSplash close the current screen through the application object.
 */
package com.midelix.ydyl.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.Log;
import android.view.View;

import com.midelix.ydyl.BaseWebViewActivity;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.ShareEntity;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.activity.AboutActivity;
import com.midelix.ydyl.activity.AdvertiseActivity;
import com.midelix.ydyl.activity.AdvertiseWebViewActivity;
import com.midelix.ydyl.activity.AuthenticationActivity;
import com.midelix.ydyl.activity.BigImageActivity;
import com.midelix.ydyl.activity.BusinessCertificationActivity;
import com.midelix.ydyl.activity.Business_SearchActivity;
import com.midelix.ydyl.activity.CertificationErroActivity;
import com.midelix.ydyl.activity.CertificationIndustry2Activity;
import com.midelix.ydyl.activity.CertificationIndustryActivity;
import com.midelix.ydyl.activity.CertificationProcessActivity;
import com.midelix.ydyl.activity.CertificationSucActivity;
import com.midelix.ydyl.activity.ChoosePerson2Activity;
import com.midelix.ydyl.activity.ChoosePersonActivity;
import com.midelix.ydyl.activity.ContactUsActivity;
import com.midelix.ydyl.activity.ContactsSearchActivity;
import com.midelix.ydyl.activity.CultureCertificationActivity;
import com.midelix.ydyl.activity.FeedbackActivity;
import com.midelix.ydyl.activity.FinanceCertificationActivity;
import com.midelix.ydyl.activity.FindSercherActvity;
import com.midelix.ydyl.activity.GDMapActivity;
import com.midelix.ydyl.activity.GoInterNetActivity;
import com.midelix.ydyl.activity.GovernmentCertificationActivity;
import com.midelix.ydyl.activity.GroupSelect2Activity;
import com.midelix.ydyl.activity.GroupSelect3Activity;
import com.midelix.ydyl.activity.GroupSelectActivity;
import com.midelix.ydyl.activity.HistoricalpictureActivity;
import com.midelix.ydyl.activity.Information_EnterpriseActivity;
import com.midelix.ydyl.activity.InvationWeixinActivity;
import com.midelix.ydyl.activity.Invitation2Activity;
import com.midelix.ydyl.activity.InvitationActivity;
import com.midelix.ydyl.activity.LiveBrocastActivity;
import com.midelix.ydyl.activity.LiveSettingActivity;
import com.midelix.ydyl.activity.LoginActivity;
import com.midelix.ydyl.activity.LookBigSlidePicture;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.ModifiUserPhoneActivity;
import com.midelix.ydyl.activity.MyCollectActivity;
import com.midelix.ydyl.activity.MyConcernedActivity;
import com.midelix.ydyl.activity.MyHistoryActivity;
import com.midelix.ydyl.activity.MyInforDynamicActivity;
import com.midelix.ydyl.activity.MyInforProjectActivity;
import com.midelix.ydyl.activity.PaymentActivity;
import com.midelix.ydyl.activity.PaymentOptionsActivity;
import com.midelix.ydyl.activity.PaymentVoucherActivity;
import com.midelix.ydyl.activity.PersonMoreActivity;
import com.midelix.ydyl.activity.PersonalCenterActivity;
import com.midelix.ydyl.activity.PlayBackLiveReportActivity;
import com.midelix.ydyl.activity.PreviewBigImageActivity;
import com.midelix.ydyl.activity.ReleaseActivity;
import com.midelix.ydyl.activity.ReleaseProject_TwolevelActivity;
import com.midelix.ydyl.activity.SettingAvtivity;
import com.midelix.ydyl.activity.VisitorActivity;
import com.midelix.ydyl.activity.WelcomeActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.VoiceCallActivity;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;
import com.midelix.ydyl.txlive.HostLiveActivity;
import com.midelix.ydyl.txlive.LiveDetailActivity;
import com.midelix.ydyl.txlive.LiveReportActivity;
import com.midelix.ydyl.txlive.ReplyDetailActivity;
import com.midelix.ydyl.wxapi.WXPayEntryActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import java.util.ArrayList;

/**
 * Declares no fields, so each launch depends only on its arguments and on state held elsewhere,
 * such as the preferences, ConfigUtils and the static Constans flag.
 */
public class SwitchActivityManager {


    /**
     * 直播回放
     * @param context
     * @param roomId
     */
    public static void startPlayBackLiveReportActivity(Activity context, String roomId) {
        // Takes an Activity rather than a Context, so the transition call below needs no cast; the
        // room id is sent as a String under "roomid".
        Intent intent = new Intent(context, PlayBackLiveReportActivity.class);
        intent.putExtra("roomid", roomId);
        context.startActivity(intent);
        // overridePendingTransition only affects the transition just requested, so it must come
        // after startActivity; called before it, the slide would not apply.
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * @param context
     * @param type      举报（0 用户  1项目  2文章）
     * @param obj_id    主题内容ID
     */

    public static void startFeedBackActivity(Context context, int type, String obj_id, long now_time) {
        // All three FeedbackActivity launchers send "type", and this one alone also sends a long
        // "now_time". A receiver reached through the other overloads finds no such extra and falls
        // back to its own default.
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("id", obj_id);
        intent.putExtra("type", type);
        intent.putExtra("now_time", now_time);
        // startActivity runs before the cast on the next line, so a Context that is not an
        // Activity would open the screen and then throw ClassCastException. The same order holds
        // in every Context-typed launcher here.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    /**
     * 直播举报
     * @param context
     * @param roomid
     * @param time
     * @param createId
     * @param replyid
     * @param second_time  回放结束时间
     */
    public static void startLiveReportActivity(Context context,
                                               int roomid, String time, int createId, int replyid, boolean isplayback, long second_time) {
        // The keys do not match the parameter names: replyid goes under "pNum" and createId under
        // "parse". LiveReportActivity reads these exact strings, so renaming a key on one side
        // alone breaks the hand-off.
        Intent intent = new Intent(context, LiveReportActivity.class);
        intent.putExtra("isplayback", isplayback);
        intent.putExtra("pNum",replyid);
        intent.putExtra("parse",createId);
        intent.putExtra("second_time",second_time);
        // "time" is a String while "second_time" is a long; the Javadoc ties the long to the end
        // of the playback.
        intent.putExtra("time", time);
        intent.putExtra("roomid", roomid);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 启动主播直播间
     * @param context
     */

    public static void startHostLiveActivity(Context context, int carame_style, int ruddy_level, int whiteness_level, int beauty_level) {
        // Sends the three beauty levels and the camera style as ints under their parameter names,
        // "carame_style" included as spelled. The no-argument startHostLiveActivity below sends
        // none of them.
        Intent intent = new Intent(context, HostLiveActivity.class);
        intent.putExtra("ruddy_level",ruddy_level);
        intent.putExtra("whiteness_level",whiteness_level);
        intent.putExtra("beauty_level",beauty_level);
        intent.putExtra("carame_style",carame_style);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 直播设置
     * @param context
     * @param live_title
     * @param live_content
     * @param type_id
     * @param cover_url
     */
    public static void startLiveSettingActivity(Activity context, String live_title, String live_content,
                                                String type_id, String cover_url) {
        // The first LiveSettingActivity launcher sends four separate strings and no "isOrderIn"
        // extra.
        Intent intent = new Intent(context, LiveSettingActivity.class);
        intent.putExtra("live_title", live_title);
        intent.putExtra("live_content", live_content);
        intent.putExtra("type_id", type_id);
        intent.putExtra("cover_url", cover_url);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 原封不动的再次修改
     * @param context
     * @param roomInfo
     */
    public static void startLiveSettingActivity(Activity context, RoomInfoEntity.RoomInfo roomInfo) {
        // This launcher sends the whole RoomInfo object with "isOrderIn" set to true instead of
        // the four strings. putExtra accepts it only because RoomInfo is Serializable or
        // Parcelable.
        Intent intent = new Intent(context, LiveSettingActivity.class);
        intent.putExtra("roomInfo", roomInfo);
        intent.putExtra("isOrderIn", true);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startHostLiveActivity(Context context) {
        // Sends no extras, so HostLiveActivity gets none of the levels that the other overload
        // sends.
        Intent intent = new Intent(context, HostLiveActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startPreviewBigImageActivity(String uid, long msgLong, Context context) {
        // The message timestamp goes in as a long under "msg_long", next to the uid.
        Intent intent = new Intent(context, PreviewBigImageActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("msg_long", msgLong);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startVisitorActivity(Context context) {
        // Opens the visitor screen with no arguments.
        Intent intent = new Intent(context, VisitorActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startGDMapActivity(Activity context, int type_flag) {
        // Starts the map for a result, so the caller's onActivityResult receives request code 101.
        Intent intent = new Intent(context, GDMapActivity.class);
        intent.putExtra("type_flag", type_flag);
        // Both map launchers use request code 101, so the caller cannot tell their results apart
        // by request code alone.
        context.startActivityForResult(intent, 101);
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startGDMapActivityLat(String address, double lat, double lnt, Activity context, int type_flag) {
        // Same screen and request code as startGDMapActivity, but it also sends a starting address
        // and a position as doubles "lat" and "lnt", the key spelled as here.
        Intent intent = new Intent(context, GDMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("address", address);
        intent.putExtra("lnt", lnt);
        intent.putExtra("type_flag", type_flag);
        context.startActivityForResult(intent, 101);
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * @param context
     * @param type      举报（0 用户  1项目  2文章）
     * @param obj_id    主题内容ID
     */

    public static void startFeedBackActivity(Context context, int type, String obj_id) {
        // Same as the four-argument overload minus "now_time".
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("id", obj_id);
        intent.putExtra("type", type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 客服（反馈）
     * @param context
     */
    public static void startFeedBackActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // Sends the fixed type 5 and no "id", so this path carries no subject id.
        intent.putExtra("type", 5);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startAboutActivity(Context context) {
        // Opens the about screen with no extras.
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startHistoricalpictureActivity(Context context) {
        // Applies no transition and does not cast, so the system default animation is used.
        Intent intent = new Intent(context, HistoricalpictureActivity.class);
        context.startActivity(intent);
    }


    /**
     * 选择二级标题
     *
     * @param context
     * @param type    //发布类型（101视频22文字11图片100全文）
     * @param name
     */
    public static void startReleaseProjectTwolevel(Activity context, int type,
                                                   String name) {
        // Sends "type" and the current name under "content", with no position extras.
        Intent intent = new Intent(context, ReleaseProject_TwolevelActivity.class);
        intent.putExtra("type", type);      //传入页面用于判断是设置哪一个项目/行业/职务
        intent.putExtra("content", name);
        // The type doubles as the request code. For type 11 the result comes back to
        // onActivityResult with requestCode 11, so the caller can branch on the same value it
        // passed.
        context.startActivityForResult(intent, type);
    }

    /**
     * 选择二级标题
     *
     * @param context
     * @param type    //发布类型（101视频22文字11图片100全文）
     * @param name
     */
    public static void startReleaseProjectTwolevelProtype(Activity context,
                                                          int type,
                                                          String name,
                                                          int one_pisition,
                                                          int two_pisition) {
        // The first position overload adds the two ints "one_pisition" and "two_pisition" to the
        // same type and content extras.
        Intent intent = new Intent(context, ReleaseProject_TwolevelActivity.class);
        intent.putExtra("type", type);      //传入页面用于判断是设置哪一个项目/行业/职务
        intent.putExtra("content", name);
        ///一级标题位置
        intent.putExtra("one_pisition", one_pisition);
        /// 二级标题位置
        intent.putExtra("two_pisition", two_pisition);
        // As in startReleaseProjectTwolevel, the result returns under a request code equal to
        // type.
        context.startActivityForResult(intent, type);
    }

    /**
     * 选择二级标题
     *
     * @param context
     * @param type    //发布类型（101视频22文字11图片100全文）
     * @param name
     */
    public static void startReleaseProjectTwolevelProtype(Activity context,
                                                          int type,
                                                          String name,
                                                          int one_pisition,
                                                          ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> twoDatas) {
        // The second position overload replaces the second position with the second-level list
        // itself.
        Intent intent = new Intent(context, ReleaseProject_TwolevelActivity.class);
        intent.putExtra("type", type);      //传入页面用于判断是设置哪一个项目/行业/职务
        intent.putExtra("content", name);
        ///一级标题位置
        intent.putExtra("one_pisition", one_pisition);
        // The ArrayList goes through the Serializable form of putExtra, so each element must be
        // serializable at runtime or building the extras fails.
        intent.putExtra("two_data", twoDatas);
        // The result again returns under a request code equal to type.
        context.startActivityForResult(intent, type);
    }

    public static void startBigSlideImg(Context context, String[] imgs, int position) {
        // The image array goes in under "imgs". The starting index goes under "count", not
        // "position".
        Intent intent = new Intent(context, LookBigSlidePicture.class);
        intent.putExtra("imgs", imgs);
        intent.putExtra("count", position);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startReleaseActivity(Activity context) {
        // Started for a result with request code 222. startGroupSelect2Activity also uses 222 when
        // its type is 3, so an activity that launches both cannot tell the two results apart by
        // request code.
        Intent intent = new Intent(context, ReleaseActivity.class);
        context.startActivityForResult(intent, 222);
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startPerMoreActivity(Context context, String u_name) {
        // Passes the user name under "u_name".
        Intent intent = new Intent(context, PersonMoreActivity.class);
        intent.putExtra("u_name", u_name);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startGoInterNetActivity(Context context) {
        // Opens the screen with no extras.
        Intent intent = new Intent(context, GoInterNetActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startCertificationProcessActivity(Context context) {
        // Opens the certification process screen with no extras.
        Intent intent = new Intent(context, CertificationProcessActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startPaymentActivity(Context context) {
        // Opens the payment screen with no extras.
        Intent intent = new Intent(context, PaymentActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startPaymentVoucherActivity(Context context) {
        // Opens the payment voucher screen with no extras.
        Intent intent = new Intent(context, PaymentVoucherActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startAuthenticationActivity(Context context) {
        // Opens the authentication screen with no extras.
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startFindSearchActivity(Context context) {
        // Opens the search screen with no extras.
        Intent intent = new Intent(context, FindSercherActvity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startBusinessSearchActivity(Context context) {
        // Opens the business search screen with no extras.
        Intent intent = new Intent(context, Business_SearchActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startContactsSearchActivity(Context context) {
        // Opens the contacts search screen with no extras.
        Intent intent = new Intent(context, ContactsSearchActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    /**
     * @param context
     * @param mtitle    标题
     * @param loadUrl   分享链接
     * @param isDetails 是否有分享菜单
     */
    public static void startBaseWebViewActivity(Context context, String mtitle, String loadUrl, Boolean isDetails, int type, int shareType) {
        // Sends the title, the URL, the menu flag and the type; shareType is stored under the key
        // "mid", not "shareType".
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("mtitle", mtitle);
        intent.putExtra("loadUrl", loadUrl);
        // isDetails is a boxed Boolean, so it is stored through the Serializable form of putExtra.
        // getBooleanExtra still reads it because the bundle holds a Boolean object.
        intent.putExtra("isDetails", isDetails);
        intent.putExtra("type", type);
        intent.putExtra("mid", shareType);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startBaseWebViewActivityCard(int type, Context context, String mTitle, String loadUrl) {
        // Builds the same BaseWebViewActivity intent with fewer choices: no "mid" extra is sent.
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("mtitle", mTitle);
        //评论和转发使用
        intent.putExtra("type", type);

        intent.putExtra("loadUrl", loadUrl);
        // "isDetails" is always true on this path.
        intent.putExtra("isDetails", true);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    /**
     * @param context
     * @param mtitle    标题
     * @param loadUrl   分享链接
     * @param isDetails 是否有分享菜单
     */
    public static void startMyBaseWebViewActivity(Context context, String mtitle, String loadUrl, Boolean isDetails, int type, int shareType, Boolean isMe, Boolean isadopt) {
        // Same extras as startBaseWebViewActivity, plus the two boxed flags "isMe" and "isadopt".
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("mtitle", mtitle);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("isDetails", isDetails);
        intent.putExtra("type", type);
        intent.putExtra("mid", shareType);
        intent.putExtra("isMe", isMe);
        intent.putExtra("isadopt", isadopt);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startModifiUserPhoneActivity(Context context) {
        // Opens the phone change screen with no extras.
        Intent intent = new Intent(context, ModifiUserPhoneActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startSettingActivity(Context context) {
        // Opens SettingAvtivity, spelled as here, with no extras.
        Intent intent = new Intent(context, SettingAvtivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startLoginActivity(Context context) {
        // Opens the login screen with a plain start; no flags are set, so screens already in the
        // back stack stay there.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startWelcomeActivity(Context context) {
        // Opens the welcome screen with no extras.
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startMainActivity(Context context) {
        // Plain start of MainActivity; compare startMainActivityTop, which first clears the
        // screens above an existing instance.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startMainActivityTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces any earlier flags with CLEAR_TOP alone. If MainActivity is already in
        // the task, the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This path uses the "_two" animation pair, the same one exitActivity uses, instead of the
        // left_out/left_in pair.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out_two, R.anim.left_in_two);
    }

    public static void startEMessageActivity(Activity context, String uid, String userName) {
        // Defaults the conversation to one-to-one (C2C); the overload below lets the caller pick
        // the type.
        enterChat(context, uid, userName, TIMConversationType.C2C);
    }

    public static void startEMessageActivity(Activity context, String uid, String userName, TIMConversationType conversationType) {
        // Passes the caller's conversation type straight through to the same checks in enterChat.
        enterChat(context, uid, userName, conversationType);
    }

    public static void startShareEMessageActivity(ShareEntity shareEntity, Context context, String uid, String userName, int shareType) {
    }

    public static void startShareEMessageActivity(ShareEntity shareEntity, Context context, String uid, String userName, int shareType, String clickPosition, String clickQualities) {
    }


    /**
     * 检查环境进入聊天界面
     *
     * @param activity
     * @param userId
     * @param name
     */
    private static void enterChat(Activity activity, String userId, String name,
                                  TIMConversationType type) {
        // Reads the user that the IM SDK currently has logged in and the app's own uid, so the two
        // accounts can be compared.
        String login = TIMManager.getInstance().getLoginUser();
        String yunUid = ConfigUtils.getUid();
        // Logs both ids at error level under the class tag.
        Log.e("SwitchActivityManager", "是否登录IM: " + login + " 应用当前账号UID= " + yunUid + " 腾讯当前用户ID= " + login);
        // Goes on to the account checks only when the IM SDK reports a user and that id equals the
        // app uid. For example, app uid "42" with IM user "42" passes, while IM user "7" falls to
        // the login branch.
        if (StringUtils.isNotEmptyString(login) && yunUid.equals(login)) {
            // Reads the stored "customer_uid", or "-1" when none is stored. It is compared with
            // the target user below, so a chat with that uid is allowed whatever the account
            // state.
            String customer_type = (String) SpUtils.get("customer_uid", "-1");
            if (ConfigUtils.getAuthStatus().equals("8")) {//判断是否违规
                // Shows the dialog and returns without opening the chat.
                ViolationDialogUtils.showWGDialog(activity);
            } else {
                if (ConfigUtils.getState().equals("1") || userId.equals(customer_type)) {//权限判断
                    // Opens ChatActivity with the target id, the display name and the conversation
                    // type. The type is a Java enum, so it goes in as Serializable.
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("name", name);
                    intent.putExtra("type", type);
                    activity.startActivity(intent);
                    // Runs only on the chat branch; the dialog branches leave the current screen
                    // in place.
                    activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
                } else {
                    // When the state is not "1" and the target is not the stored customer uid, a
                    // dialog is shown and the chat does not open.
                    new JurisdictionDialog(activity).show();
                }
            }
        } else { //自动登录下
            // Starts the SDK login and shows a toast. This call never opens the chat, so the user
            // has to trigger it again once the IM user matches the app uid.
            InitBusiness.loginTxIliveSdk(activity);
            ToastUtil.setToast("IM登录中，请稍后");
        }
    }

    public static void startMyProjectActivity(Context context) {
        // Builds the Intent inline because no extras are needed.
        context.startActivity(new Intent(context, MyInforProjectActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startMyDynamicActivity(Context context) {
        // Same pattern for MyInforDynamicActivity, again with no extras.
        context.startActivity(new Intent(context, MyInforDynamicActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    /**
     * 我的收藏
     */

    public static void startCollectActivity(Activity activity, UserEntityParcel uEntity) {
        // The user object goes under "u_parcel".
        Intent intent = new Intent(activity, MyCollectActivity.class);
        intent.putExtra("u_parcel", uEntity);
        // The result returns under request code 103.
        activity.startActivityForResult(intent, 103);
        activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startPersonalCenterActivity(Context context) {
        // Opens PersonalCenterActivity directly; startSuccessPersonalCenterActivity below goes
        // through MainActivity instead.
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startSettingTwoActivity(Activity context, Class toClass) {
        // Launches any activity class the caller supplies.
        Intent intent = new Intent(context, toClass);
        // setFlags must come before addFlags: setFlags overwrites every flag, so the reverse order
        // would drop SINGLE_TOP. With both flags, an existing instance of the target is brought
        // forward and gets the intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        // After the launch, the current screen is closed through exitActivity, so the user cannot
        // go back to it.
        exitActivity(context);
    }


    public static void exitActivity(Activity context) {
        // Finishing goes through the application object, keyed by the activity's class, not
        // through context.finish().
        MyApplication.getmApplication().finishActivity(context.getClass());
        // The "_two" animation pair must follow the finish request so that it applies to the
        // closing transition.
        context.overridePendingTransition(R.anim.left_out_two, R.anim.left_in_two);
    }

    public static void exitSplash(Activity context) {
        // Same finish as exitActivity but with the left_out/left_in pair.
        MyApplication.getmApplication().finishActivity(context.getClass());
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 大图浏览
     */
    public static void startBigImageActivity(Context context, String path) {
        // No transition override and no cast.
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("photoUrl", path);
        context.startActivity(intent);
    }

    /**
     * 大图浏览
     */
    public static void startBigImageActivity(Context context, String path, boolean isSetting) {
        // Adds the "isSetting" flag to the same "photoUrl" extra.
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("isSetting", isSetting);
        intent.putExtra("photoUrl", path);
        context.startActivity(intent);
    }


    /**
     * 微信支付（回调页面）
     *
     * @param context
     * @param order_id 订单ID
     */
    public static void startWXPayEntryActivity(Context context, String order_id) {
        // Passes only the order id and applies no transition.
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    public static void startPaymentOptionsActivity(Context context) {
        // Opens the payment options screen with no extras.
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    /**
     * 客服
     *
     * @param context
     * @param pUid
     */
    public static void startContactUsActivity(Context context, String pUid) {
        // The uid goes under "uid".
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("uid", pUid);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startSuccessPersonalCenterActivity(Context context) {
        // Targets MainActivity, not PersonalCenterActivity.
        Intent intent = new Intent(context, MainActivity.class);
        // Sets a static flag that stays set after this method returns, so any code reading
        // Constans.CHANGE_PERSON later sees 100 until something changes it.
        Constans.CHANGE_PERSON = 100;
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startGovernmentCertificationActivity(Context context) {
        Intent intent = new Intent(context, GovernmentCertificationActivity.class);
        // Opens the government certification screen with no extras.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startBusinessCertificationActivity(Context context) {
        Intent intent = new Intent(context, BusinessCertificationActivity.class);
        // Writes a debug log line before the launch.
        LogUtils.d("dev_user", "企业跳转");
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startCultureCertificationActivity(Context context) {
        // Opens the culture certification screen with no extras.
        Intent intent = new Intent(context, CultureCertificationActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startCertificationIndustryActivity(Context context, String type_id) {
        Intent intent = new Intent(context, CertificationIndustryActivity.class);
        // Passes the type id under "type_id" as a String.
        intent.putExtra("type_id", type_id);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startCertificationIndustry2Activity(Context context, String classification, ArrayList<AllIndustryEntity.ContentBean.ChildrenBean> mChildrenBeanList, String type_id) {
        Intent intent = new Intent(context, CertificationIndustry2Activity.class);
        // The child list goes through the Serializable form of putExtra, together with the parent
        // name and the type id.
        intent.putExtra("industry_all", mChildrenBeanList);
        intent.putExtra("parent_name", classification);
        intent.putExtra("type_id", type_id);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startFinanceCertificationActivityActivity(Context context) {
        // Opens FinanceCertificationActivity with no extras.
        Intent intent = new Intent(context, FinanceCertificationActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startCertificationSucActivity(Context context) {
        // Opens the certification success screen with no extras.
        Intent intent = new Intent(context, CertificationSucActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startMyConcernedActivity(Context context) {
        // Opens the followed-users screen with no extras.
        Intent intent = new Intent(context, MyConcernedActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * 通讯录
     * 用户详情
     *
     * @param context
     * @param uid
     */
    public static void startPersonalInformationActivity(Context context, String uid) {
        // Both overloads open Information_EnterpriseActivity with the uid.
        Intent intent = new Intent(context, Information_EnterpriseActivity.class);
        if (intent != null) {
            intent.putExtra("uid", uid);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
        }
    }

    /**
     * 通讯录
     * 用户详情
     * 跳转直播直播详情
     *
     * @param context
     * @param uid
     */
    public static void startPersonalInformationActivity(Context context, String uid, boolean isLive) {
        // Adds the "isLive" flag to the same uid extra.
        Intent intent = new Intent(context, Information_EnterpriseActivity.class);
        if (intent != null) {
            intent.putExtra("uid", uid);
            intent.putExtra("isLive", isLive);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
        }
    }

    public static void startCertificationErroActivity(Context context) {
        // Opens CertificationErroActivity, spelled as here, with no extras.
        Intent intent = new Intent(context, CertificationErroActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startInvitationActivity(Context context) {
        // Plain launch, while startInvitation2Activity uses a shared-element transition.
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startInvitation2Activity(Activity context, View ll_bg) {
        Intent intent = new Intent(context, Invitation2Activity.class);
        // The check is true from API 21 on, where shared-element transitions exist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            // Pairs the given view with the transition name "transitionImg". The target layout
            // needs a view with that same name for the shared image to animate across.
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, ll_bg, "transitionImg").toBundle();
            ActivityCompat.startActivity(context, intent, options);
        } else {
            context.startActivity(intent);
            // On older versions (0, 0) turns the window animation off instead of using a slide.
            context.overridePendingTransition(0, 0);
        }
    }

    /**
     * 选择联系人专用
     *
     * @param context
     * @param shareEntity
     */
    public static void startChooseOneChatActivity(Activity context, ShareEntity shareEntity) {
        // Sends the share entity with mType "1" and slides the screen up from the bottom.
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        intent.putExtra("entity", shareEntity);
        intent.putExtra("mType", "1");
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out_black);
    }

    /**
     * @param context      //用于动画控制
     * @param shareEntity  //分享的关键item 封装类
     */
    public static void startChoosePersonActivity(Activity context, ShareEntity shareEntity) {
        // Same extras as startChooseOneChatActivity; only the left_out/left_in animation differs.
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        intent.putExtra("entity", shareEntity);
        intent.putExtra("mType", "1");
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    //探班日记
    public static void startChoosePersonActivity(Activity context, String mType, String mDate) {
        // Sends mType and mDate as strings and no entity.
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        intent.putExtra("mType", mType);
        intent.putExtra("mDate", mDate);
        // The result returns under request code 104.
        context.startActivityForResult(intent, 104);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out_black);
    }

    //名片
    public static void startChoosePersonActivity(Activity context, String mType, String mDate, String mWord) {
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        intent.putExtra("mType", mType);
        intent.putExtra("mDate", mDate);
        // mWord is stored under "mCarUid", the key that startChoosePerson2Activity also uses.
        intent.putExtra("mCarUid", mWord);

        // Also returns under request code 104, so the caller cannot tell this result from the
        // two-argument overload's by request code.
        context.startActivityForResult(intent, 104);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out_black);
    }

    /**
     * 群发选择人专用
     *
     * @param sourceDateList
     * @param activity
     * @param view
     * @param isShowSate     是否显示状态
     */
    public static void startChoosePerson2Activity(ArrayList<MyFouseEntity.ContentBean> sourceDateList, Activity activity, View view, boolean isShowSate,String toName,String  mWord) {
        // The source list goes through the Serializable form of putExtra, so its elements must
        // serialize.
        Intent intent = new Intent(activity, ChoosePerson2Activity.class);
        intent.putExtra("sourceDateList", sourceDateList);
        intent.putExtra("isShowSate", isShowSate);
        intent.putExtra("toName", toName);
        // mWord is stored under "mCarUid", not "mWord".
        intent.putExtra("mCarUid", mWord);
        // Uses the same API 21 branch and "transitionImg" name as startInvitation2Activity; older
        // versions start without animation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "transitionImg").toBundle();
            ActivityCompat.startActivity(activity, intent, options);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    //视频分享
    public static void startChoosePersonActivity(Activity context, String type, int videoDuration, String videoThumb, String localUrl) {
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        // Sends the fixed mType "4", whatever the type argument holds.
        intent.putExtra("mType", "4");//100：表示JMessage聊天 101分享个人名片  201案例分享   301招标分享   401直播分享 0 不是分享
        // The duration, the thumbnail and the local path are sent as separate extras.
        intent.putExtra("videoDuration", videoDuration);
        intent.putExtra("videoThumb", videoThumb);
        intent.putExtra("localUrl", localUrl);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out_black);
    }

    public static void startMyHistoryActivity(Context context) {
        // Opens the history screen with no extras.
        Intent intent = new Intent(context, MyHistoryActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startAdvertiseActivity(Context context, int position) {
        // The position goes under "mAdvertisePosition" as an int.
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra("mAdvertisePosition", position);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startAdvertiseActivity(Context context, int position, boolean isHome) {
        // Adds the "home" flag to the same position extra.
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra("mAdvertisePosition", position);
        intent.putExtra("home", isHome);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startAdvertiseWebViewActivity(Context context, String url) {
        // The address goes under "url".
        Intent intent = new Intent(context, AdvertiseWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startGroupSelectActivity(Context context) {
        // Opens GroupSelectActivity with no extras.
        Intent intent = new Intent(context, GroupSelectActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startLiveBrocastActivity(Context context) {
        // Opens LiveBrocastActivity, spelled as here, with no extras.
        Intent intent = new Intent(context, LiveBrocastActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }


    public static void startGroupSelect2Activity(Activity activity, ArrayList<MyFouseEntity.ContentBean> mDates, int type, View view) {
        Intent intent = new Intent(activity, GroupSelect2Activity.class);
        // The list goes through the Serializable form of putExtra, together with the int type.
        intent.putExtra("mDates", mDates);
        intent.putExtra("type", type);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "transitionImg").toBundle();
            // Only type 3 waits for a result. For example, type 3 comes back to onActivityResult
            // with request code 222, while type 1 is a plain start and returns nothing.
            if (type == 3) {
                ActivityCompat.startActivityForResult(activity, intent, 222, options);
            } else {
                ActivityCompat.startActivity(activity, intent, options);
            }
        } else {
            // The pre-API-21 path makes the same type 3 choice, without a shared element.
            if (type == 3) {
                activity.startActivityForResult(intent, 222);
            } else {
                activity.startActivity(intent);
            }
            // Runs on both older-version branches and turns off the window animation.
            activity.overridePendingTransition(0, 0);
        }
    }


    public static void startGroupSelect3Activity(Context context, ArrayList<MyFouseEntity.ContentBean> mSendList) {
        // The send list goes under "mSendList" through the Serializable form of putExtra.
        Intent intent = new Intent(context, GroupSelect3Activity.class);
        intent.putExtra("mSendList", mSendList);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startInvationWeixinActivity(Context context) {
        // Opens InvationWeixinActivity, spelled as here, with no extras.
        Intent intent = new Intent(context, InvationWeixinActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startVoiceCallActivity(Context context, String hostId, String userId, int Type, String headUrl, int callType) {
        // Sends the host id, the user id, two ints and the avatar URL under capitalised keys;
        // VoiceCallActivity has to read them with the same capitals.
        Intent intent = new Intent(context, VoiceCallActivity.class);
        intent.putExtra("HostId", hostId);
        intent.putExtra("CallType", callType);// 判断是分享单利  主播通知列表，已加入通话列表进入聊天
        intent.putExtra("UserId", userId);
        intent.putExtra("Type", Type);
        intent.putExtra("HeadUrl", headUrl);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    /**
     * Unlike startVoiceCallActivity, this one also sends "CallId" and "UserName", never casts, and
     * applies no transition.
     */
    public static void startNewTaskVoiceCallActivity(Context context, int Type, int CallId, String HostId, String UserId, String HeadUrl, String UserName,int callType) {
        Intent intent = new Intent(context, VoiceCallActivity.class);
        // Sets an action string on the explicit intent; the component set above still decides
        // which screen opens.
        intent.setAction("android.app.action.ADD_DEVICE_ADMIN");
        // NEW_TASK lets the call screen start from a Context that is not an Activity, which a
        // plain start would reject.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("CallType", callType);// 判断是分享单利  主播通知列表，已加入通话列表进入聊天
        intent.putExtra("Type", Type);
        intent.putExtra("CallId", CallId);
        intent.putExtra("HostId", HostId);
        intent.putExtra("HeadUrl", HeadUrl);
        intent.putExtra("UserName", UserName);
        intent.putExtra("UserId", UserId);
        context.startActivity(intent);
    }


    public static void startLiveDetailActivity(Context context, String roomId) {
        // Asks the application to finish any LiveDetailActivity by class before the new one
        // starts, so the new room's screen opens after the earlier one is closed.
        MyApplication.getmApplication().finishActivity(LiveDetailActivity.class);
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startReplyDetailActivity(Context context, String roomId) {
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void startLiveDetailActivity(Context context, String roomId, boolean isNewTask) {
        // Unlike the two-argument version, this one does not close an earlier LiveDetailActivity
        // first.
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("roomId", roomId);
        // NEW_TASK allows a start from a Context that is not an Activity, and there is no cast or
        // transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startReplyDetailActivity(Context context, String roomId, boolean isNewTask) {
        // Same as the two-argument startReplyDetailActivity but with NEW_TASK, no cast and no
        // transition, so it can run from a Context that is not an Activity.
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
