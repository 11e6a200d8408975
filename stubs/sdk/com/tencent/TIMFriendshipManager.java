// Stand-in for the Tencent IM SDK's TIMFriendshipManager: profiles kept locally, set for the login user.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    synchronized TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) profiles.put(id, p = new TIMUserProfile(id));
        return p;
    }

    private static <T> void answer(final TIMValueCallBack<T> cb, final T data) {
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(data);
            }
        });
    }

    private static void answer(final TIMCallBack cb) {
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) cb.onSuccess();
            }
        });
    }

    public void searchFriend(String id, TIMValueCallBack<TIMUserProfile> cb) {
        answer(cb, profile(id));
    }

    public void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : ids) list.add(profile(id));
        answer(cb, list);
    }

    public void setNickName(String nickName, TIMCallBack cb) {
        profile(TIMManager.getInstance().getLoginUser()).nickName = nickName;
        answer(cb);
    }

    public void setFaceUrl(String faceUrl, TIMCallBack cb) {
        profile(TIMManager.getInstance().getLoginUser()).faceUrl = faceUrl;
        answer(cb);
    }
}
