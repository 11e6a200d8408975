/*
 * Declares the app's remote API as a Retrofit service interface. Each method binds one server
 * path, relative to the base URL of the Retrofit instance that builds the implementation, to an rx
 * Observable of BaseHttpResult wrapping an entity type. Lookups and paged lists use GET with
 * @Query values in the URL. Changes of state mostly use form-encoded POST with @Field values, and
 * the file uploads use multipart POST with a single RequestBody part. Several paths are declared
 * more than once with different parameter or result types, so a caller picks the response shape by
 * picking the method.
 */
package com.midelix.ydyl.http;

import com.midelix.ydyl.BaseHttpResult;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.AdvertiseClickEntitye;
import com.midelix.ydyl.Entity.AdvertiseEntity;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.AppConfigEntity;
import com.midelix.ydyl.Entity.ApplyForMaiEntity;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.AuthenticationEntity;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.BussinessEntity;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.CertificationErroEntry;
import com.midelix.ydyl.Entity.CollectEntity;
import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ContactsSearchEntity;
import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.CulterEntity;
import com.midelix.ydyl.Entity.DefaultImgEntity;
import com.midelix.ydyl.Entity.DynamicFragmentEntity;
import com.midelix.ydyl.Entity.EntroEntity;
import com.midelix.ydyl.Entity.ExitEntity;
import com.midelix.ydyl.Entity.FeedBackListEntity;
import com.midelix.ydyl.Entity.FeedBackSubmitEntity;
import com.midelix.ydyl.Entity.FinanceEntity;
import com.midelix.ydyl.Entity.FindSearchResultEntity;
import com.midelix.ydyl.Entity.GovermentEntity;
import com.midelix.ydyl.Entity.HXContentNntity;
import com.midelix.ydyl.Entity.HXeNntity;
import com.midelix.ydyl.Entity.HistoricalEntity;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.Entity.InformationEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;
import com.midelix.ydyl.Entity.LatestAdditionEntity;
import com.midelix.ydyl.Entity.LiveListEntity;
import com.midelix.ydyl.Entity.LiveReportActivityEntity;
import com.midelix.ydyl.Entity.LiveReportDetilsEntity;
import com.midelix.ydyl.Entity.LiveTypeEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.MyCollectNewsEntity;
import com.midelix.ydyl.Entity.MyCollectProjictEntity;
import com.midelix.ydyl.Entity.MyDeleteEntity;
import com.midelix.ydyl.Entity.MyDynamicEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Entity.MyHistoryEntity;
import com.midelix.ydyl.Entity.MyHistoryProjectEntity;
import com.midelix.ydyl.Entity.MyInformationLiveEntity;
import com.midelix.ydyl.Entity.MyNoStartEntity;
import com.midelix.ydyl.Entity.MyPlayBackEntity;
import com.midelix.ydyl.Entity.MyprojictEntity;
import com.midelix.ydyl.Entity.NewFollowContentEntity;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Entity.PayContentEntity;
import com.midelix.ydyl.Entity.PayStatusEntity;
import com.midelix.ydyl.Entity.PerfectInformationEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.ProjectClassifyEntity;
import com.midelix.ydyl.Entity.ProjectFragmentEntity;
import com.midelix.ydyl.Entity.QualityProjectsEntity;
import com.midelix.ydyl.Entity.RZEntity;
import com.midelix.ydyl.Entity.RecommendEntity;
import com.midelix.ydyl.Entity.RecommendForYouEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.ReleaseLiveEntity;
import com.midelix.ydyl.Entity.ReportLiveEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.Entity.RoomStateEntity;
import com.midelix.ydyl.Entity.RoomUserEntity;
import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.SensitiveEntity;
import com.midelix.ydyl.Entity.SettingNoMessageEntity;
import com.midelix.ydyl.Entity.ShareCallBackEntity;
import com.midelix.ydyl.Entity.ShareLiveEntity;
import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.Entity.TxSignature;
import com.midelix.ydyl.Entity.UVEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Entity.UserCommentEntity;
import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Entity.VersionDataEntity;
import com.midelix.ydyl.Entity.VisitorEntity;
import com.midelix.ydyl.Entity.WxShareEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {

    //登录
    @POST("user_login")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserEntity>> goLogin(@Field("phone") String phoneNumber,
                                            @Field("code") String mSmsCode);

    /**
     * A bare GET with no arguments, whose reply is parsed into ExitEntity inside BaseHttpResult.
     * Like every method here, it only describes the request: with the RxJava 1 adapter, the HTTP
     * call runs when the returned Observable is subscribed, and it runs once per subscription.
     * Subscribing twice therefore calls logout twice.
     */
    @GET("logout")
    Observable<BaseHttpResult<ExitEntity>> logout();

    //设置不接收某人消息
    @POST("user_disturb")
    @FormUrlEncoded
    Observable<BaseHttpResult<SettingNoMessageEntity>> setNoMessage(@Field("orther_uid") String ortherUid, @Field("type") String type);

    //获取免打扰用户列表
    @GET("user_disturb_list")
    Observable<BaseHttpResult<NoMessageEntity>> getDiscusList();

    //提交认证资料
    @POST("new_auth")
    @FormUrlEncoded
    Observable<BaseHttpResult<CertificationEntity>> sendGoverData(
            @Field("areaid") String areaid,
            @Field("type_id") String type_id,
            @Field("industry_id") String industry_id,
            @Field("orgname") String orgname, //企业名
            @Field("legalman") String legalman, //法人名字
            @Field("mobile") String mobile, //手机号
            @Field("address") String address, //企业地址
            @Field("range") String range,
            @Field("scale") String scale,
            @Field("name") String name,
            @Field("card") String card,
            @Field("phone") String phone,
            @Field("duty") String duty,
            @Field("frontpic") String frontpic,
            @Field("behindpic") String behindpic,
            @Field("license") String license,
            @Field("prove") String prove,
            @Field("afsl") String afsl,
            @Field("bankname") String bankname,
            @Field("accountname") String accountname,
            @Field("accountnumber") String accountnumber,
            @Field("user_comment") String user_comment,
            @Field("is_legal_person") String is_legal_person
    );

    //上传认证证件资料
    @POST("auth_upload")
    @Multipart
    Observable<BaseHttpResult<UpFileEntity>> upCertifiFile(@Part("file\"; file=\"file.jpg\"") RequestBody File);

    //获取认证错误信息
    @GET("get_error_auth_info")
    Observable<BaseHttpResult<CertificationErroEntry>> getErrorAuthnfo();

    //获取短信验证码
    @POST("sms_code")
    @FormUrlEncoded
    Observable<BaseHttpResult<SMSEntity>> getSmsCode(@Field("phone") String phoneNumber);

    //根据id获取用户名称和头像
    @GET("name_headerurl")
    Observable<BaseHttpResult<LookUserInfoEntity>> getUsernfouid(@Query("id_set") int id_set);

    //按认证类型获取资讯列表
    @GET("arc_list")
    Observable<BaseHttpResult<CulterEntity>> getCulters(@Query("auth_id") String auth_id, @Query("page") String strString);

    //按认证类型获取资讯列表
    @GET("arc_list")
    Observable<BaseHttpResult<EntroEntity>> getEntrolists(@Query("auth_id") String type_id, @Query("page") String strString);

    //上传头像获取文件信息
    @POST("set_me_avatar")
    @Multipart
    Observable<BaseHttpResult<UpFileEntity>> upFile(@Part("file\"; file=\"file.jpg\"") RequestBody File);

    //按认证类型获取资讯列表
    @GET("arc_list")
    Observable<BaseHttpResult<GovermentEntity>> getGoverMents(@Query("auth_id") String type_id, @Query("page") String strString);

    //获取认证类型列表
    @GET("authlist")
    Observable<BaseHttpResult<AuthenticationEntity>> getAuthenticationList();

    //按认证类型获取资讯列表
    @GET("arc_list")
    Observable<BaseHttpResult<FinanceEntity>> getFines(@Query("auth_id") String type_id, @Query("page") String strString);

    //获取我的动态数据，status 是查询状态
    @GET("me_article_list")
    Observable<BaseHttpResult<MyDynamicEntity>> getMydlist(@Query("page") String page, @Query("status") String status);

    //删除我的动态
    @GET("arc_del")
    Observable<BaseHttpResult<MyDeleteEntity>> deleteDT(@Query("id") String position);

    //获取版本信息
    @GET("version")
    Observable<BaseHttpResult<VersionDataEntity>> checkVersion();

    //关注用户
    @GET("user_attention")
    Observable<BaseHttpResult<AttentionEntity>> getattention(@Query("uid") String mUserID);

    //发布动态获取默认图片
    @GET("get_postarticle_default_info")
    Observable<BaseHttpResult<DefaultImgEntity>> getdefaultImg();

    //发布动态
    @FormUrlEncoded
    @POST("arc_store")
    Observable<BaseHttpResult<ReleaseEntity>> pushRelease(@Field("title") String title, @Field("preview_list") String content,
                                                   @Field("content") String content1, @Field("quality_status") String status, @Field("quality_status_info") String info);

    //敏感词检测
    @FormUrlEncoded
    @POST("sensitive_word_check")
    Observable<BaseHttpResult<SensitiveEntity>> getSensitive(@Field("lists[]") List<String> postData);

    //按条件筛选项目
    @FormUrlEncoded
    @POST("pro_search_list")
    Observable<BaseHttpResult<BusinessSearchResultEntity>> getBusinessList(
            @Field("page") String page,
            @Field("pro_cooperate_type") String pro_cooperate_type,
            @Field("area_id") String area_id,
            @Field("new_one_industry_id") String new_one_industry_id,
            @Field("new_industry_id") String new_industry_id,
            @Field("funds_scope") String funds_scope);

    //根据关键词搜索项目
    @FormUrlEncoded
    @POST("pro_search_list")
    Observable<BaseHttpResult<BusinessSearchResultEntity>> getBusinessSearch(
            @Field("page") String page,
            @Field("keyword") String keyword);

    //获取资讯搜索结果
    @FormUrlEncoded
    @POST("arc_search_list")
    Observable<BaseHttpResult<FindSearchResultEntity>> getFindSearch(
            @Field("page") String page,
            @Field("keyword") String keyword);

    //项目发布,获取所有行业信息
    @GET("all_industry")
    Observable<BaseHttpResult<AllIndustryEntity>> getIndustry();

    //获取行业分类
    @GET("get_industry_list")
    Observable<BaseHttpResult<ProjectClassifyEntity>> getProclassify();

    //项目发布获取默认信息
    @GET("get_post_project_default_info")
    Observable<BaseHttpResult<ProReleaseDefaultInfoEntity>> getProDefaultInfo();

    //我的项目数据，status 是查询状态
    @GET("me_project_list")
    Observable<BaseHttpResult<MyprojictEntity>> getProjects(@Query("page") String page, @Query("status") String status);

    //发布项目
    @FormUrlEncoded
    @POST("pro_store")
    Observable<BaseHttpResult<ReleaseEntity>> pro_store(@Field("pro_title") String pro_title,
                                                 @Field("pro_content") String pro_content,
                                                 @Field("pro_preview") String pro_preview,
                                                 @Field("pro_keywords") String pro_keywords,
                                                 @Field("pro_total_invest") String pro_total_invest,
                                                 @Field("pro_need_invest") String pro_need_invest,
                                                 @Field("area_id") String area_id,
                                                 @Field("city_id") String city_id,
                                                 @Field("county_id") String county_id,
                                                 @Field("pro_cooperate_type_id") String pro_cooperate_type_id,
                                                 @Field("pro_type_id") String pro_type_id,
                                                 @Field("industry_one_id") String industry_one_id,
                                                 @Field("industry_two_id") String industry_two_id,
                                                 @Field("pro_linkmen") String pro_linkmen,
                                                 @Field("pro_linkmen_phone") String pro_linkmen_phone,
                                                 @Field("area_ids") String area_ids,
                                                 @Field("industry_ids") String industry_ids
    );

    //获取推荐信息
    @GET("arc_commend_list")
    Observable<BaseHttpResult<RecommendEntity>> getCommens(@Query("page") String mPage);

    //获取项目列表
    @GET("pro_list")
    Observable<BaseHttpResult<BussinessEntity>> getBussiness(@Query("page") String mPage);

    //搜索用户
    @FormUrlEncoded
    @POST("user_search_list")
    Observable<BaseHttpResult<ContactsSearchEntity>> getContactssearch(@Field("page") String mPage,
                                                                @Field("keywords") String searchPage,
                                                                @Field("industry_id") String industry_id,
                                                                @Field("area_id") String area_id,
                                                                @Field("auth_id") String auth_id);

    //获取全部行业和地区
    @GET("industry_area_all")
    Observable<BaseHttpResult<ContactsAllAddressEntity>> getAllAddress();

    //个人信息完善
    @POST("store_user_base_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<PerfectInformationEntity>> store_user_base_info(
            @Field("header_url") String header_url,
            @Field("true_name") String true_name,
            @Field("sex") int sex,
            @Field("org_name") String org_name,
            @Field("duty") String duty,
            @Field("invitation_code") String invitation_code
    );

    //发起直播获取房间id
    @POST("release_live")
    @FormUrlEncoded
    Observable<BaseHttpResult<ReleaseLiveEntity>> getRoomId(@FieldMap Map<String, String> postData);

    //取消直播
    @POST("cancel_live")
    @FormUrlEncoded
    Observable<BaseHttpResult<RZEntity>> getCancelLive(@Field("room_id") String room_id);

    //获取所有行政区
    @GET("all_area")
    Observable<BaseHttpResult<AddressDtailsEntity>> getAllLocation();

    //上传通讯录
    @POST("upload_for_address_list")
    @FormUrlEncoded
    Observable<BaseHttpResult<CotactsServerEntity>> uploadForAddressList(@Field("data") String postData);

    //修改手机号
    @POST("me_mod_phone")
    @FormUrlEncoded
    Observable<BaseHttpResult<UserEntity>> submitPhone(@Field("phone") String mPhoneNumber,
                                                @Field("code") String mSmsCode);

    //邀请好友
    @POST("invite_friends")
    @FormUrlEncoded
    Observable<BaseHttpResult<InvitationFriendsEntity>> uploadForAddressList(@Field("type") int type,
                                                                      @Field("number") String guessCode);

    //我的消息-历史消息
    @GET("user_sms_history_list")
    Observable<BaseHttpResult<HistoricalEntity>> getHistoricalList();

    //系统消息数量
    @GET("system_message_sum")
    Observable<BaseHttpResult<HXeNntity>> getxtCount();

    //未读系统消息内容
    @GET("system_message_content_unread")
    Observable<BaseHttpResult<HXContentNntity>> getxtCountContent();

    /************************************************************************直播****************************************************************************************/

    //获取IM登录签名
    @GET("get_ts_im_signature")
    Observable<BaseHttpResult<TxSignature>> getImSignature();

    //退出房间
    @POST("set_live_visitor_leave_room")
    @FormUrlEncoded
    Observable<BaseHttpResult<RZEntity>> getRoomLeave(@Field("room_id") String room_id);

    //主播房间状态变更
    @POST("create_room_result")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> postRoomState(@Field("room_id") String room_id, @Field("status") String status);

    //申请连麦
    @POST("apply_lian_mai_for_user")
    @FormUrlEncoded
    Observable<BaseHttpResult<ApplyForMaiEntity>> applyForMai(@Field("room_id") String room_id);

    //取消申请连麦
    @POST("cancel_lian_mai_for_user")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> cancelApplyForMai(@Field("room_id") String room_id);

    //同意连麦（主播）
    @POST("agree_lian_mai_for_anchor")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> acceptForMai(@Field("room_id") int room_id, @Field("user_id") String user_id);

    //拒绝连麦
    @POST("refuse_lian_mai_for_anchor")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> refuseForMai(@Field("room_id") int room_id, @Field("user_id") String user_id);

    //同意连麦（用户）
    @POST("agree_lian_mai_for_user")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> userAgreeForMai(@Field("room_id") String room_id);

    //拒绝连麦（用户）
    @POST("refuse_lian_mai_for_user")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> userRefuseForMai(@Field("room_id") String room_id);

    //申请连麦列表
    @GET("get_apply_lian_mai_user_list")
    Observable<BaseHttpResult<ApplyListBean>> applyMaiList(@Query("room_id") String room_id);

    //退出连麦
    @POST("close_lian_mai_for_user")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> closeMaiForUser(@Field("room_id") String room_id);

    //关闭连麦（主播）
    @POST("close_lian_mai_for_anchor")
    @FormUrlEncoded
    Observable<BaseHttpResult<RoomStateEntity>> closeForMai(@Field("room_id") String room_id, @Field("user_id") String user_id);

    //获取房间信息
    @GET("get_room_info")
    Observable<BaseHttpResult<RoomInfoEntity>> getRoomInfo(@Query("room_id") String room_id);

    //房间用户列表（主播获取听众用）
    @GET("get_live_room_user_list")
    Observable<BaseHttpResult<RoomUserEntity>> getRoomUser(@Query("room_id") int room_id);

    //服务UV上报
    @POST("finish_live_with_received_report")
    @FormUrlEncoded
    Observable<BaseHttpResult<UVEntity>> getServiceUV(@Field("room_id") int room_id, @Field("like_num") int like_num, @Field("live_duration") int live_duration);

    //开启回放
    @POST("open_playback")
    @FormUrlEncoded
    Observable<BaseHttpResult<LiveReportActivityEntity>> openPlayBack(@Field("room_id") int room_id, @Field("is_open") int is_open);


    //取消回放（关闭回放）
    @POST("cancel_playback")
    @FormUrlEncoded
    Observable<BaseHttpResult<RZEntity>> getCancelRepley(@Field("room_id") String mRoomId);

    //获取分享信息
    @GET("get_share_info")
    Observable<BaseHttpResult<ShareCallBackEntity>> getShareInfo(@Query("type") String type, @Query("id") int room_id, @Query("direction") int direction);

    //获取直播分享信息
    @GET("get_live_share_info")
    Observable<BaseHttpResult<ShareLivingEntity>> getShareInfo(@Query("room_id") String room_id);

    //获取微信分享信息
    @GET("get_wx_share_info_for_contact")
    Observable<BaseHttpResult<WxShareEntity>> getWxInfor();

    //观众报到
    @POST("set_live_visitor_enter_room")
    @FormUrlEncoded
    Observable<BaseHttpResult<RZEntity>> getRoomEnter(@Field("room_id") String room_id);

    //异常或者闪退信息上报
    @POST("post_app_error_info")
    @FormUrlEncoded
    Observable<BaseHttpResult<AttentionEntity>> postAppErrorInfo(@Field("data") String uid);


    //live数据上报
    @POST("finish_live_with_received_report")
    @FormUrlEncoded
    Observable<BaseHttpResult<ReportLiveEntity>> reportTimeAndParse(@Field("room_id") int type, @Field("like_num") int name, @Field("live_duration") int time);

    //设置收藏状态
    @POST("collection")
    @FormUrlEncoded
    Observable<BaseHttpResult<CollectEntity>> setCollectSate(@Field("type") String roomtype, @Field("id") String room_id, @Field("status") String status);
    /************************************************************************直播****************************************************************************************/

    //直播报告详情
    @GET("get_live_report")
    Observable<BaseHttpResult<LiveReportDetilsEntity>> getDetils(@Query("room_id") int room_id);

    //我的回放列表
    @GET("get_playback_room_list")
    Observable<BaseHttpResult<MyPlayBackEntity>> getPlayBackList(@Query("page") int page, @Query("list_num") int list_num);

    //获取举报标签
    @GET("get_report_label")
    Observable<BaseHttpResult<FeedBackListEntity>> get_report_label(@Query("type") int type);

    //回放举报提交
    @POST("report")
    @FormUrlEncoded
    Observable<BaseHttpResult<FeedBackSubmitEntity>> feedback_playback(@Field("type") String type, @Field("id") String id, @Field("content") String content, @Field("preview_list") String preview_list, @Field("label_id") String label_id, @Field("duration") String duration);

    //直播举报提交
    @POST("report")
    @FormUrlEncoded
    Observable<BaseHttpResult<FeedBackSubmitEntity>> submit_report(@Field("type") String type, @Field("id") String id, @Field("content") String content, @Field("preview_list") String preview_list, @Field("label_id") String label_id);

    //获取意见反馈标签
    @GET("get_feedback_label")
    Observable<BaseHttpResult<FeedBackListEntity>> get_feedback_list();

    //意见反馈提交
    @POST("submit_feedback")
    @FormUrlEncoded
    Observable<BaseHttpResult<FeedBackSubmitEntity>> submit_feedback(@Field("label_id") String type, @Field("content") String id, @Field("attachment") String content);

    //直播间分享信息
    @GET("get_live_share_info")
    Observable<BaseHttpResult<ShareLiveEntity>> getHostLiveShareInfo(@Query("room_id") int room_id);


    /************************************************个人主页******************************************************************/
    //获取个人主页动态
    @GET("user_articles_lists")
    Observable<BaseHttpResult<DynamicFragmentEntity>> getPersonalDynamic(@Query("uid") String type, @Query("page") String room_id);

    /**
     * Companion to getPersonalDynamic above, with the same two query keys but the projects path
     * and ProjectFragmentEntity as the result. Go by the annotations, not the Java parameter
     * names: the first argument is sent as uid and the second as page. For example, ("42", "1")
     * requests user_projects_lists?uid=42&page=1.
     */
    @GET("user_projects_lists")
    Observable<BaseHttpResult<ProjectFragmentEntity>> getPersonalProject(@Query("uid") String type, @Query("page") String room_id);

    //获取用户主页信息
    @GET("user_info")
    Observable<BaseHttpResult<InformationEnterpriseEntity>> getInformation_Enterprise(@Query("uid") String uid);

    /**
     * Hits the same user_info path and uid key as getInformation_Enterprise, but parses the body
     * into InformationEntity. The server answers the same way whichever method is used, so the
     * caller must pick the method whose entity matches the kind of user being shown. Otherwise the
     * converter fills only the fields the two shapes share.
     */
    @GET("user_info")
    Observable<BaseHttpResult<InformationEntity>> getInformation_Personal(@Query("uid") String uid);

    /**
     * Identical to getInformation_Personal in path, query key and result type, so both send
     * exactly the same request and yield the same InformationEntity. Only the method name differs,
     * and a caller may use either one.
     */
    @GET("user_info")
    Observable<BaseHttpResult<InformationEntity>> getInformation_Ulyure(@Query("uid") String uid);
    /**************************************************个人主页********************************************************************/


    /************************************************会员服务******************************************************************/
    /**
     * 会员购买的需要及服务内容
     */
    @GET("pay_get_content")
    Observable<BaseHttpResult<PayContentEntity>> getPayContent();

    /*===========================支付方式=====================*/
    @GET("pay_ask")
    Observable<BaseHttpResult<PayAskEntity>> getPayAsk(@Query("type") String type);

    //上传凭证获取状态
    @Multipart
    @POST("pay_order_pic")
    Observable<BaseHttpResult<RZEntity>> upFileRZ(@Part("file\"; file=\"file.jpg\"") RequestBody File);

    //查询支付状态
    @GET("get_pay_status")
    Observable<BaseHttpResult<PayStatusEntity>> getPayStatus(@Query("orders_id") String orders_id);

    /**************************************************会员服务********************************************************************/

    @GET("pro_del")
    Observable<BaseHttpResult<MyDeleteEntity>> deletePro(@Query("id") String proID);


    /**
     * GET with no parameters that returns the live-stream types as LiveTypeEntity. The call
     * depends on nothing but the shared client setup, so it can be made before any room exists.
     */
    @GET("get_live_type")
    Observable<BaseHttpResult<LiveTypeEntity>> getLiveType();

    /**
     * Posts to the same collection path with the same three form keys (type, id, status) as
     * setCollectSate. It differs only in parsing the reply into CollectionEntity instead of
     * CollectEntity. All three values go as caller-formatted strings, and a null one is left out
     * of the form body.
     */
    @FormUrlEncoded
    @POST("collection")
    Observable<BaseHttpResult<CollectionEntity>> collect(@Field("type") String type, @Field("id") String liveId, @Field("status") String state);

    /**
     * Paged list from get_attention_art_list, with the page number sent as an int query value. For
     * example, page 2 becomes ?page=2. No page size is passed, so the server decides how many
     * items each page holds.
     */
    @GET("get_attention_art_list")
    Observable<BaseHttpResult<NewFollowContentEntity>> getFollowList(@Query("page") int page);

    /**
     * Calls get_user_info, a different path from user_info used by the getInformation methods, and
     * parses the reply into UserInfoEntity. The uid is sent as given, and a null uid leaves the
     * query key out completely.
     */
    @GET("get_user_info")
    Observable<BaseHttpResult<UserInfoEntity>> getUserInfo(@Query("uid") String userID);


    /**
     * GET with no arguments whose reply is parsed into AppConfigEntity. The path string is used
     * exactly as written, so it must match the server's route character for character.
     */
    @GET("cjoyntfbiagr")
    Observable<BaseHttpResult<AppConfigEntity>> getAppConfig();

    /**
     * Fetches the advertising list with no parameters into AdvertiseEntity. Its items are
     * presumably what setAdvertisingClick below reports clicks for, through advertising_id.
     */
    @GET("get_advertising_list")
    Observable<BaseHttpResult<AdvertiseEntity>> getAdvertise();

    /**
     * Reports an advertisement click as a GET, with the id in the query string and the reply
     * parsed as AdvertiseClickEntitye. Because each subscription sends a fresh request,
     * re-subscribing (for example, on retry) sends the click again.
     */
    @GET("set_advertising_click_inc")
    Observable<BaseHttpResult<AdvertiseClickEntitye>> setAdvertisingClick(@Query("advertising_id") String advertiseId);

    /**
     * Mutual-attention list, paged by int page. It shares MyFouseEntity with getFouseMeList and
     * getMyFouseList, so one adapter can render all three lists. Only the path decides which
     * relationship is returned.
     */
    @GET("user_each_other_attention_list")
    Observable<BaseHttpResult<MyFouseEntity>> getEachOtherFouseList(@Query("page") int page);

    @FormUrlEncoded
    @POST("delete_browser_history_for_pro")
    Observable<BaseHttpResult<CollectEntity>> delProjectHsitoryList(@Field("type") int type, @Field("id") int id);

    /**
     * Same signature and CollectEntity reply as delProjectHsitoryList, but aimed at the article
     * history path. Swapping the two methods would delete from the other list with the same type
     * and id.
     */
    @FormUrlEncoded
    @POST("delete_browser_history_for_art")
    Observable<BaseHttpResult<CollectEntity>> delNewsHsitoryList(@Field("type") int type, @Field("id") int id);

    /**
     * GET with no arguments and no paging that fetches the quality-project list into
     * QualityProjectsEntity. The whole result arrives in a single reply.
     */
    @GET("get_quality_projects_list")
    Observable<BaseHttpResult<QualityProjectsEntity>> getQualityProject();

    /**
     * Recommended-users list, paged by int page on user_commend_list. This path differs from
     * get_user_commend_list used by getUserCommend, which takes no page.
     */
    @GET("user_commend_list")
    Observable<BaseHttpResult<RecommendForYouEntity>> getRecommendForYouList(@Query("page") int page);

    /**
     * Collected articles, with page and page size sent as strings under page and limit_num. For
     * example, ("1", "20") requests art_collection_list?page=1&limit_num=20. The caller is
     * responsible for passing digits.
     */
    @GET("art_collection_list")
    Observable<BaseHttpResult<MyCollectNewsEntity>> getColectNewsjects(@Query("page") String page, @Query("limit_num") String limit_num);

    /**
     * Project counterpart of getColectNewsjects: it uses the same page and limit_num string keys
     * and parses the reply into MyCollectProjictEntity.
     */
    @GET("pro_collection_list")
    Observable<BaseHttpResult<MyCollectProjictEntity>> getColectProjects(@Query("page") String page, @Query("limit_num") String limit_num);

    /**
     * Article browsing history, paged with ints under page and limit_num. For example, (3, 10)
     * asks for browser_history_art_list?page=3&limit_num=10. Its entries are what
     * delNewsHsitoryList removes.
     */
    @GET("browser_history_art_list")
    Observable<BaseHttpResult<MyHistoryEntity>> getMyHistoryList(@Query("page") int page, @Query("limit_num") int limit_num);

    /**
     * Project browsing history with the same int paging as getMyHistoryList. Its entries are what
     * delProjectHsitoryList removes.
     */
    @GET("browser_history_pro_list")
    Observable<BaseHttpResult<MyHistoryProjectEntity>> getMyProjectHistoryList(@Query("page") int page, @Query("limit_num") int limit_num);

    /**
     * Live room list paged by page and list_num, the key this group uses for page size instead of
     * limit_num. For example, (1, 15) sends get_room_list?page=1&list_num=15.
     */
    @GET("get_room_list")
    Observable<BaseHttpResult<LiveListEntity>> getRoomList(@Query("page") int page, @Query("list_num") int list_num);

    /**
     * Visitor list using the same page and list_num int pair as getRoomList, with the reply parsed
     * into VisitorEntity.
     */
    @GET("get_visitor_list")
    Observable<BaseHttpResult<VisitorEntity>> getVisitorList(@Query("page") int page, @Query("list_num") int list_num);

    /**
     * Rooms that are reserved and not yet started, paged like getRoomList. Reservations come from
     * getRoomReserve below.
     */
    @GET("get_reserve_room_list")
    Observable<BaseHttpResult<MyNoStartEntity>> getNoStartList(@Query("page") int page, @Query("list_num") int list_num);

    /**
     * Form POST that reserves a room. The room id is sent as a string and type as an int form
     * field. The meaning of the type values is set by the server, and the reply reuses RZEntity.
     */
    @FormUrlEncoded
    @POST("user_reserve_room")
    Observable<BaseHttpResult<RZEntity>> getRoomReserve(@Field("room_id") String roomId, @Field("type") int type);

    /**
     * Another user's live rooms. It pages like getRoomList and adds the target uid as a third
     * query key, so (1, 10, "7") sends page=1&list_num=10&uid=7.
     */
    @GET("get_user_room_list")
    Observable<BaseHttpResult<MyInformationLiveEntity>> getMyInformationLiveList(@Query("page") int page, @Query("list_num") int list_num, @Query("uid") String uid);

    /**
     * Newly added users, paged by a single int page with no size parameter. The server sets how
     * many items each page holds.
     */
    @GET("user_new_list")
    Observable<BaseHttpResult<LatestAdditionEntity>> getLatestAdditionList(@Query("page") int page);

    /**
     * GET with no arguments returning UserCommentEntity from get_user_commend_list. Its path and
     * result type both differ from getRecommendForYouList, so the two are not interchangeable.
     */
    @GET("get_user_commend_list")
    Observable<BaseHttpResult<UserCommentEntity>> getUserCommend();

    /**
     * Users who follow the current user, paged by int page. It shares MyFouseEntity with the other
     * two attention lists.
     */
    @GET("user_attention_to_me_list")
    Observable<BaseHttpResult<MyFouseEntity>> getFouseMeList(@Query("page") int page);

    /**
     * Users the current user follows. The request shape matches getFouseMeList and
     * getEachOtherFouseList, and only the path differs.
     */
    @GET("user_my_attention_list")
    Observable<BaseHttpResult<MyFouseEntity>> getMyFouseList(@Query("page") int page);

    /**
     * Same name_headerurl path and id_set key as getUsernfouid. Here id_set is a string, though,
     * so the caller controls the exact text sent, while getUsernfouid sends one int. The reply is
     * parsed as MyFouseEntity, so search results can reuse the follow-list rendering.
     */
    @GET("name_headerurl")
    Observable<BaseHttpResult<MyFouseEntity>> getUserInfoForSearch(@Query("id_set") String uids);

    //取消关注
    @GET("user_attention_cancel")
    Observable<BaseHttpResult<AttentionEntity>> getNotAttention(@Query("uid") String uid);


    /**
     * Follows several users in one form POST. All ids travel in the single uids field as one
     * string that the caller formats. This differs from getattention, which follows one uid per
     * GET.
     */
    @FormUrlEncoded
    @POST("batch_attention")
    Observable<BaseHttpResult<AttentionEntity>> batchAttention(@Field("uids") String follos);

}
