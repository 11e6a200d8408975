/*
 * Wraps a chat message whose first element carries a JSON payload, and handles it in both
 * directions. The sending constructor takes a subtype and a Gson object, stamps an ActionType code
 * (or the typing fields) onto it, and stores the JSON text as bytes in a new custom element. The
 * receiving constructor decodes that element, and parse maps ActionType back to a Type, fills the
 * matching public fields and sets the summary text through setDesc. showMessage then reads type
 * and those fields to build a view for each subtype inside the bubble view from the base class,
 * and getSummary returns the description set during parsing.
 */
package com.midelix.ydyl.txim.model;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.midelix.ydyl.txim.emojicon.EmojTwo;
import com.midelix.ydyl.txim.emojicon.EmojiconExampleGroupData;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends Message {
    /**
     * Log tag used only when parse hits a decoding or JSON error.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Set by parse, which starts it at INVALID, or through setType. The sending constructor never
     * assigns it.
     */
    private Type type;
    public String data;

    public int callType;
    public String uid;//个人名片分享消息 用户id
    public String name;//个人名片分享消息 用户名
    public String company;//个人名片分享消息 公司
    public String post;//个人名片分享消息 职位
    public String avatar;//个人名片分享消息 头像地址

    public String url;//收藏文章消息 链接
    public String title;//收藏文章消息 标题
    public String content;//收藏文章消息 内容
    public String img;//收藏文章消息 图片url
    public String itemType;//收藏文章消息 类型

    public String msg;//系统消息
    public String mtype;//系统消息类型 type
    public String user_status;//系统消息用户的状态 user_status
    public String info_type;//系统消息内容的内型  info_type
    public String redirect_url;//系统跳转的链接

    /**
     * Compared against each emoji's identity code in showMessage to find the sticker to draw.
     */
    public String jyIsBigExpressionId;//表情唯一id

    /**
     * Loaded only by the receiving constructor. It is the default group searched when
     * jy_expression_type is not "2".
     */
    EaseEmojiconGroupEntity easeEmojiconGroupEntity;//表情类型1
    /**
     * Second emoji group, searched only when typeTemp equals "2".
     */
    EaseEmojiconGroupEntity emojTwo;//表情类型2

    /**
     * Parsed with getLong, so a JSON number or numeric string such as 12345 becomes "12345".
     */
    public String uniqueId;//需要撤回消息的唯一id
    /**
     * Raw UTF-8 text of the custom element, kept as received before any JSON parsing.
     */
    public String customValue;//消息内容
    /**
     * Written as userAction in typing payloads. These payloads carry no ActionType, so a received
     * one parses as INVALID.
     */
    private final int TYPE_TYPING = 14;//用户自定义消息状态,正在输入
    /**
     * Raw jy_expression_type value. Only "2" switches the sticker lookup to the second group.
     */
    private String typeTemp;

    /**
     * Expects element 0 to be a TIMCustomElem, and the cast fails otherwise. With a null message
     * nothing is parsed and type stays null.
     */
    public CustomMessage(TIMMessage message) {
        this.message = message;
        if (message != null) {
            parse(((TIMCustomElem) message.getElement(0)).getData());
        }
        // Both emoji groups are loaded even when message is null, so showMessage can resolve
        // stickers whatever the message held.
        easeEmojiconGroupEntity = EmojiconExampleGroupData.getData();
        emojTwo = EmojTwo.getData();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 创建自定义消息
     *
     * @param type 自定义消息子类型
     * @param data 消息内容
     */
    public CustomMessage(Type type, JsonObject data) {
        // With null data no TIMMessage is created, so message keeps whatever the base class holds.
        if (data == null) {
            ToastUtil.setToast("创建消息失败");
            return;
        }
        // Current user's name, used only as the prefix of the offline push description, e.g.
        // "Li:[名片]".
        String strName = ConfigUtils.getMyName();
        message = new TIMMessage();
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // Types without a case, such as INVALID or SYSTEMINFORMATION, leave value empty, so the
        // element is sent with zero bytes.
        String value = "";
        switch (type) {
            case TYPING:
                // Typing status uses userAction and actionParam instead of ActionType, so parse
                // never maps it back to TYPING.
                data.addProperty("userAction", TYPE_TYPING);
                data.addProperty("actionParam", "EIMAMSG_InputStatus_Ing");//正在输入
                value = data.toString();
                break;
            case REVOKE://撤回
                data.addProperty("ActionType", "1");
                value = data.toString();
                break;
            case COLLECTION://文章分享
                data.addProperty("ActionType", "2");
                value = data.toString();
                // Only COLLECTION and CARD attach offline push settings. The other subtypes are
                // sent without a push description.
                settings.setDescr(strName + ":[文章链接]");
                settings.setEnabled(true);
                message.setOfflinePushSettings(settings);
                break;
            case CARD://个人名片
                data.addProperty("ActionType", "3");
                value = data.toString();
                settings.setDescr(strName + ":[名片]");
                settings.setEnabled(true);
                message.setOfflinePushSettings(settings);
                break;
            case VISITOR://访客
                data.addProperty("ActionType", "4");
                value = data.toString();
                break;
            case EXPRESSION://表情,
                // The caller must already have put jy_expression_name, jy_is_big_expression_id and
                // jy_expression_type in data, because parse reads all three with getString and
                // fails without any of them.
                data.addProperty("ActionType", "6");
                value = data.toString();
                break;
            case LOCALVIDEOSTATUS://语音与视频站位消息类型
                data.addProperty("ActionType", "-100");
                value = data.toString();
                break;
            default:
                break;
        }
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the platform default charset, which on Android is UTF-8, matching the
        // UTF-8 decoding in parse.
        elem.setData(value.getBytes());
        message.addElement(elem);

    }

    /**
     * 解析自定义消息
     *
     * @param data 自定义消息的内容
     */
    private void parse(byte[] data) {
        // Set before anything can fail, so an exception or an unknown code leaves INVALID. A field
        // missing after a branch has set type keeps that type, with the later fields left null.
        type = Type.INVALID;
        try {
            // The IOException catch covers the UnsupportedEncodingException this constructor
            // declares.
            customValue = new String(data, "UTF-8");
            Log.i("devlog", "收到自定义消息= " + customValue);
            JSONObject jsonObj = new JSONObject(customValue);
            // Payloads without ActionType keep "-1", which matches no branch and stays INVALID.
            String ActionType = "-1";
            if (jsonObj.has("ActionType")) {
                ActionType = jsonObj.getString("ActionType");
            }
            if (ActionType.equals("1")) {//撤回
                type = Type.REVOKE;
                uniqueId = String.valueOf(jsonObj.getLong("uniqueId"));
                setDesc(getString());
            } else if (ActionType.equals("2")) {//收藏
                type = Type.COLLECTION;
                url = jsonObj.getString("url");//url
                title = jsonObj.getString("title");//标题
                content = jsonObj.getString("content");//内容
                img = jsonObj.getString("img");//图片
                // The JSON key "type" lands in itemType. A click on the article later passes it
                // through Integer.parseInt.
                itemType = jsonObj.getString("type");//类型
                setDesc("[文章链接]");
            } else if (ActionType.equals("3")) {//分享
                type = Type.CARD;
                uid = jsonObj.getString("uid");//用户id
                name = jsonObj.getString("name");//用户名
                company = jsonObj.getString("company");//公司
                post = jsonObj.getString("post");//职位
                avatar = jsonObj.getString("avatar");//头像
                String desc = "";
                // The wording depends on the sender: for a card naming "Li", the sender sees
                // 您推荐了“Li” and the receiver sees 向您推荐“Li”.
                if (message.isSelf()) {
                    desc = "您推荐了";
                } else {
                    desc = "向您推荐";
                }
                desc = desc + "“" + name + "”";

                setDesc(desc);
            } else if (ActionType.equals("4")) {//访客
                type = Type.VISITOR;
            } else if (ActionType.equals("5")) {//系统消息
                type = Type.SYSTEMINFORMATION;
                msg = jsonObj.getString("msg");//关注|取关的可视消息，

                // mtype decides which extra fields are read. Type "1" uses optString, so a missing
                // info_type gives "". Type "3" requires title, content, redirect_url and
                // info_type. Type "2" requires user_status.
                mtype = jsonObj.getString("type");// 传1 为普通消息 2 为关注或取关的消息 3 为带链接的消息
                if (StringUtils.isNotEmptyString(mtype) && mtype.equals("2")) {
                    user_status = jsonObj.getString("user_status");// 关注或取关的用户状态
                } else if (StringUtils.isNotEmptyString(mtype) && mtype.equals("1")) {
                    info_type = jsonObj.optString("info_type");
                } else if (StringUtils.isNotEmptyString(mtype) && mtype.equals("3")) {
                    title = jsonObj.getString("title");
                    content = jsonObj.getString("content");
                    redirect_url = jsonObj.getString("redirect_url");
                    info_type = jsonObj.getString("info_type");
                }
                setDesc(msg);
            } else if (ActionType.equals("-100")) {
                type = Type.LOCALVIDEOSTATUS;
                content = jsonObj.getString("content");
                // callType 1 means voice. Any other value, including 0, is treated as video both
                // here and in showMessage.
                callType = jsonObj.getInt("callType");
                if (callType == 1) {
                    setDesc("[语音通话]");
                } else {
                    setDesc("[视频通话]");
                }
            } else if (ActionType.equals("6")) {//表情,
                type = Type.EXPRESSION;
                content = jsonObj.getString("jy_expression_name");//自定义表情名称
                jyIsBigExpressionId = jsonObj.getString("jy_is_big_expression_id");//自定义表情唯一id
                typeTemp = jsonObj.getString("jy_expression_type");//表情类型 如果type =2;去另外一个包找表情 否则去原来的
                setDesc("[" + content + "]");
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
            return;
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        TextView tv;
        clearView(viewHolder);
        View contentView = null;
        switch (type) {
            case COLLECTION:
                contentView = LayoutInflater.from(context).inflate(R.layout.txim_information_item, null);
                TextView tvTitle = ((TextView) contentView.findViewById(R.id.tv_title));
                TextView tvContent = ((TextView) contentView.findViewById(R.id.tv_content));
                ImageView card_share = ((ImageView) contentView.findViewById(R.id.card_share));
                if (StringUtils.isNotEmptyString(title)) {
                    tvTitle.setText(title);
                }
                if (StringUtils.isNotEmptyString(content)) {
                    tvContent.setText(content);
                }
                // Loads the article image from img into the card's image view.
                AppUtils.loadBitmap(img, card_share);
                RelativeLayout bubbleView0 = getBubbleView(viewHolder);
                bubbleView0.addView(contentView);
                bubbleView0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemType is parsed only when the bubble is clicked, so a non-numeric
                        // value throws at click time rather than during parsing.
                        SwitchActivityManager.startBaseWebViewActivity(v.getContext(), title, url, true, Integer.parseInt(itemType), 0);
                    }
                });
                break;
            case CARD:
                contentView = LayoutInflater.from(context).inflate(R.layout.txim_card_item, null);
                ImageView head = ((ImageView) contentView.findViewById(R.id.iv_head));
                TextView tvName = ((TextView) contentView.findViewById(R.id.tv_name));
                TextView tvCompany = ((TextView) contentView.findViewById(R.id.tv_company));
                TextView tvPost = ((TextView) contentView.findViewById(R.id.tv_post));
                //名片信息的name,company,post可能为空，需要处理
                if (StringUtils.isNotEmptyString(name)) tvName.setText(name);
                if (StringUtils.isNotEmptyString(company)) {
                    tvCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(company);
                } else tvCompany.setVisibility(View.GONE);
                if (StringUtils.isNotEmptyString(post)) tvPost.setText(post);


                // Glide is bound to the application context, so the load is not tied to the chat
                // screen's lifecycle. The same card icon is used as both placeholder and error
                // image.
                Glide.with(MyApplication.getmApplication().getApplicationContext()).load(avatar)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.ic_card_show)
                                .error(R.mipmap.ic_card_show))
                        .into(head);

                RelativeLayout bubbleView = getBubbleView(viewHolder);
                bubbleView.addView(contentView);
                viewHolder.rightMessage.setBackgroundResource(R.mipmap.message_card_right);
                viewHolder.leftMessage.setBackgroundResource(R.mipmap.message_card_left);
                bubbleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchActivityManager.startPersonalInformationActivity(v.getContext(), uid);
                    }
                });
                break;
            case EXPRESSION:
                contentView = LayoutInflater.from(context).inflate(R.layout.iv_emoj, null);
                ImageView ivImage = (ImageView) contentView.findViewById(R.id.iv_icon_image);
                RelativeLayout bubbleView2 = getBubbleView(viewHolder);
                bubbleView2.addView(contentView);

                // Clearing both backgrounds lets the sticker show without a bubble frame.
                viewHolder.rightMessage.setBackgroundResource(0);
                viewHolder.leftMessage.setBackgroundResource(0);
                // typeTemp "2" selects the second emoji group, and anything else, including null,
                // selects the default group.
                if (StringUtils.isNotEmptyString(typeTemp) && typeTemp.equals("2")) {//两套表情里面，去找另外一个包
                    //type==2 走新的表情包，否则走原来的
                    if (emojTwo != null) {
                        List<EaseEmojicon> data = emojTwo.getEmojiconList();
                        // The loop does not stop at a match, so if several emojis share the code
                        // the last one wins. With no match the image view stays empty.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getIdentityCode().equals(jyIsBigExpressionId)) {
                                // getBigIcon is turned into an Integer so that Glide loads it as a
                                // resource id rather than as a string path.
                                Glide.with(context).load(Integer.valueOf(data.get(i).getBigIcon())).into(ivImage);
                            }
                        }
                    }
                } else {
                    if (easeEmojiconGroupEntity != null) {
                        List<EaseEmojicon> data = easeEmojiconGroupEntity.getEmojiconList();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getIdentityCode().equals(jyIsBigExpressionId)) {
                                Glide.with(context).load(Integer.valueOf(data.get(i).getBigIcon())).into(ivImage);
                            }
                        }
                    }
                }
                break;
            case LOCALVIDEOSTATUS:
                tv = new TextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setIncludeFontPadding(false);
                tv.setTextColor(MyApplication.getmApplication().getResources().getColor(isSelf() ? R.color.colorTextG4 : R.color.colorTextG4));
                // The icon side follows the sender: the drawable goes on the right for own
                // messages and on the left for received ones.
                if (callType==1) {
                    if (isSelf()) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dianhua_l, 0);
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_dianhua_l, 0, 0, 0);
                    }
                } else {
                    if (isSelf()) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_shipin_l, 0);
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shipin_left, 0, 0, 0);
                    }
                }
                // Padding of 18 in pixels between the call icon and the call text.
                tv.setCompoundDrawablePadding(18);
                tv.setText(content);
                getBubbleView(viewHolder).addView(tv);
                break;
            case SYSTEMINFORMATION:
                // An empty mtype adds no content, and only the status is shown.
                if (StringUtils.isNotEmptyString(mtype)) {
                    if (mtype.equals("3")) {//带链接的，比较特殊，需要特殊处理
                        contentView = LayoutInflater.from(context).inflate(R.layout.txim_system_item, null);
                        getBubbleView(viewHolder).addView(contentView);
                        TextView tvTitle2 = ((TextView) contentView.findViewById(R.id.tv_title));
                        TextView tvContent2 = ((TextView) contentView.findViewById(R.id.tv_content));
                        TextView tvLook = ((TextView) contentView.findViewById(R.id.tv_look));
                        tvTitle2.setText(title);
                        tvContent2.setText(content);
                        tvLook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // info_type is parsed to int only on click, and it must be numeric
                                // for the web view to open.
                                SwitchActivityManager.startBaseWebViewActivity(v.getContext(), title, redirect_url, true, Integer.parseInt(info_type), 0);
                            }
                        });
                    } else {//其它两种，文本消息，创建一个textview
                        // Types "1" and "2" both show only msg as plain 15sp text.
                        tv = new TextView(MyApplication.getmApplication());

                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        tv.setTextColor(MyApplication.getmApplication().getResources().getColor(isSelf() ? R.color.c_ff333333 : R.color.c_ff333333));
                        tv.setText(msg);
                        getBubbleView(viewHolder).addView(tv);
                    }
                }

                break;
            default:
                break;
        }
        // Runs for every type, including INVALID and VISITOR, which add no content of their own.
        showStatus(viewHolder);


    }

    @Override
    public String getSummary() {
        // Returns the description set in parse. Messages built by the sending constructor get none
        // here.
        return getDesc();
    }

    @Override
    public void save() {

    }

    public String getUid() {
        return uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMtype() {
        return mtype;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getInfo_type() {
        return info_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getContent() {
        return content;
    }

    /**
     * parse never produces TYPING or VIDEOCALLTYPE. TYPING is used only when sending, and
     * showMessage has no case for either.
     */
    public enum Type {
        TYPING,
        INVALID,//invalid
        REVOKE,//撤回
        CARD,//名片
        COLLECTION,//收藏
        VISITOR,//访客
        SYSTEMINFORMATION,//系统消息
        VIDEOCALLTYPE,//视频通话 或者 文本的站位
        LOCALVIDEOSTATUS,//视频通话 或者 文本的站位
        EXPRESSION,//表情自定义
    }

}
