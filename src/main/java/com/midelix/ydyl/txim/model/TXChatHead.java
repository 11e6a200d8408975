/*
 * Resolves user avatars and display names by id, first from a static in-memory map, then from a
 * greenDAO ProfilePicture table, then through an asynchronous remote lookup. Lookups never wait: a
 * miss returns an empty string or the id and starts a fetch through the TIM friendship search. If
 * that profile lacks a face or a nickname, the HTTP user-info call is used instead. Fetched
 * results go through addHead, which stores them in the table and the map and updates any views
 * MyToastAdapter has registered as waiting for that id. initUserInfo preloads the map from the
 * table on a background thread.
 */
package com.midelix.ydyl.txim.model;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.Entity.UserInfoDataEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.greendao.gen.DaoSession;
import com.midelix.ydyl.greendao.gen.ProfilePictureDao;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SQLiteUtils;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.adapter.MyToastAdapter;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TXChatHead {

    private final static String TAG = "TXChatHead";
    private static TXChatHead instance;
    ProfilePictureDao phoneContactsEntityDao;
    DaoSession daoSession;
    //保存用户头像本地缓存
    private static Map<String, ProfilePicture> map = new HashMap<>();

    private TXChatHead() {
        phoneContactsEntityDao = MyApplication.getmApplication().getDaoSession().getProfilePictureDao();
        daoSession = MyApplication.getmApplication().getDaoSession();
    }

    /**
     * Creates the single instance lazily, with double-checked locking on SQLiteUtils.class. The
     * constructor needs MyApplication's DAO session to exist already.
     */
    public static TXChatHead getInstance() {
        if (instance == null) {
            synchronized (SQLiteUtils.class) {
                if (instance == null) {
                    instance = new TXChatHead();
                }
            }
        }
        return instance;
    }

    /**
     * 插入用户头像和名称
     *
     * @param face 头像
     * @param uid  id
     * @param name 名称
     */
    public void addHead(String face, String uid, String name) {
        // Waiting views are keyed by the id for the name TextView and by the id plus "head" for
        // the avatar. Each entry is removed once filled, so a view is updated only by the first
        // result.
        if (MyToastAdapter.hashMap != null) {
            TextView tv = (TextView) MyToastAdapter.hashMap.get(uid);
            if (tv != null) {
                tv.setText(name);
                MyToastAdapter.hashMap.remove(uid);
            }

            ImageView head = (ImageView) MyToastAdapter.hashMap.get(uid + "head");
            if (head != null) {
                AppUtils.loadCirclePic(MyApplication.getmApplication(), R.mipmap.personal, face, head);
                MyToastAdapter.hashMap.remove(uid + "head");
            }
        }

        ProfilePicture phoneContactsEntity = new ProfilePicture();
        phoneContactsEntity.setFace(face);
        phoneContactsEntity.setUid(uid);
        phoneContactsEntity.setName(name);
        // insertOrReplace overwrites an existing row with the same key instead of failing.
        daoSession.insertOrReplace(phoneContactsEntity);
        Log.i(TAG, "保存是否成功= " + uid + " name= " + name);
        map.put(uid, phoneContactsEntity);
        saveCachingHead(uid, phoneContactsEntity);
    }

    private void saveCachingHead(String uid, ProfilePicture pp) {
        if (map == null) {
            map = new HashMap<>();
        }

        map.put(uid, pp);
    }

    /**
     * 根据uid得到头像
     *
     * @param uid 用户id
     * @return 头像
     */
    private ProfilePicture getUidHead(String uid) {

        List<ProfilePicture> list = phoneContactsEntityDao.queryBuilder().where(ProfilePictureDao.Properties.Uid.eq(uid))
                .list();
        if (list == null || list.size() == 0) {
            return null;
        }
        // If the table holds several rows for one id, only the first is used.
        ProfilePicture phoneContactsEntity = list.get(0);

        return phoneContactsEntity;
    }

    /**
     * 根据uid得到头像
     *
     * @param uid
     * @return
     */
    public String getUserHead(String uid) {
        // Lookup order is map, then table, then remote. A table hit is returned without being
        // copied into the map. A full miss starts a fetch and returns "", so the caller shows a
        // placeholder until a later call finds the stored value. An empty id returns "" without a
        // fetch.
        if (StringUtils.isNotEmptyString(uid)) {
            ProfilePicture contactsEntity = map.get(uid);
            if (contactsEntity != null) {
                return contactsEntity.getFace();
            } else {
                contactsEntity = getUidHead(uid);
                if (contactsEntity != null) {
                    return contactsEntity.getFace();
                }
            }
            //获取头像和名称
            getServiceName(uid);
        }
        return "";
    }

    /**
     * 获取并保存名称和头像
     *
     * @param uid
     */
    private void getServiceName(final String uid) {
        // TIM errors are ignored; nothing retries until the next lookup miss calls this again.
        TIMFriendshipManager.getInstance().searchFriend(uid, new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                String face = timUserProfile.getFaceUrl();
                String name = timUserProfile.getNickName();
                // The TIM result is kept only when it has both a face and a nickname, and it is
                // stored under the profile's identifier. Otherwise the HTTP service is asked, and
                // its answer is stored only when it has a non-empty name, even if the header URL
                // is empty.
                if (StringUtils.isNotEmptyString(face) && StringUtils.isNotEmptyString(name)) {
                    addHead(face, timUserProfile.getIdentifier(), name);
                } else {
                    Http.getHttpService(UrlHelper.BASE_URL)
                            .getUserInfo(uid)
                            .compose(new CommonTransformer<UserInfoEntity>())
                            .subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
                                @Override
                                public void onNext(UserInfoEntity appPayStatusEntity) {

                                    if (appPayStatusEntity != null) {
                                        UserInfoDataEntity content = appPayStatusEntity.getContent();
                                        if (content != null) {
                                            if (StringUtils.isNotEmptyString(content.getName())) {
                                                addHead(content.getHeaderurl(), content.getUid() + "", content.getName());
                                            }
                                        }
                                    }

                                }

                                @Override
                                protected void onError(ApiException e) {
                                    super.onError(e);
                                }
                            });
                }

            }
        });
    }

    /**
     * Unlike getUserHead, this checks only the map, not the table. A name saved in the table is
     * not seen until initUserInfo or addHead puts it in the map; until then, each call fetches
     * remotely and returns the id itself.
     */
    public String getUserNmae(String uid) {
        if (StringUtils.isNotEmptyString(uid)) {
            ProfilePicture contactsEntity = map.get(uid);
            if (contactsEntity != null) {
                if (StringUtils.isNotEmptyString(contactsEntity.getName())) {
                    return contactsEntity.getName();
                }
            }
            //获取头像和名称
            getServiceName(uid);
        }
        return uid;
    }

    /**
     * 开线程查询并保存用户信息
     */
    public void initUserInfo() {

        // Runs off the main thread so reading the whole table does not block it. Rows reach the
        // map in table order, and a later row overwrites an earlier one with the same id.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //将数据读入内存，开启子线程，防止主线程阻塞
                List<ProfilePicture> phoneContactsEntities = phoneContactsEntityDao.queryBuilder()
                        .list();
                for (ProfilePicture contactsEntity : phoneContactsEntities) {
                    map.put(contactsEntity.getUid(), contactsEntity);
                }
            }
        }).start();
    }

    /**
     * 根据消息列表获取可展示的消息
     *
     * @param msgs
     * @return
     */
    public TIMMessage getLastMessage(List<TIMMessage> msgs) {
        // Returns the first message in list order that is not deleted and is either a non-custom
        // message or a custom one with a non-empty getDesc. A null or empty list, or one with
        // nothing displayable, gives null.
        if (msgs == null) return null;
        for (TIMMessage msg : msgs) {
            if (msg != null && msg.status() != TIMMessageStatus.HasDeleted) {
                Message message = MessageFactory.getMessage(msg);
                if (message instanceof CustomMessage) {
                    if (StringUtils.isNotEmptyString(message.getDesc())) {
                        return msg;
                    }
                } else {
                    return msg;
                }
            }
        }
        return null;
    }

}
