package com.midelix.ydyl.txim.presentation.presenter;

import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;

/**
 * 好友关系链管理: sets the login user's own IM profile.
 */
public class FriendshipManagerPresenter {

    /**
     * Only static helpers, so no instance is made.
     */
    private FriendshipManagerPresenter() {
    }

    /**
     * 设置自己的昵称
     */
    public static void setMyNick(String name, TIMCallBack callBack) {
        // The callback carries the server's answer; nothing is stored locally here.
        TIMFriendshipManager.getInstance().setNickName(name, callBack);
    }

    /**
     * 设置自己的头像
     */
    public static void setFaceUrl(String url, TIMCallBack callBack) {
        TIMFriendshipManager.getInstance().setFaceUrl(url, callBack);
    }
}
