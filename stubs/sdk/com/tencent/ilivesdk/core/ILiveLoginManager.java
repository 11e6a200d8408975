// Stand-in for the iLive SDK's ILiveLoginManager: logs the user in and out of the in-process IM (TIMManager).
package com.tencent.ilivesdk.core;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {
    private static final ILiveLoginManager instance = new ILiveLoginManager();

    public interface TILVBStatusListener {
        void onForceOffline(int code, String message);
    }

    public static ILiveLoginManager getInstance() {
        return instance;
    }

    /** Succeeds for a non-empty id and signature; otherwise onError("ILiveSDK", 70001, ...). */
    public void iLiveLogin(String id, String userSig, final ILiveCallBack cb) {
        TIMUser user = new TIMUser();
        user.setIdentifier(id);
        TIMManager.getInstance().login(0, user, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (cb != null) cb.onError("ILiveSDK", code, desc);
            }

            @Override
            public void onSuccess() {
                if (cb != null) cb.onSuccess(null);
            }
        });
    }

    public void iLiveLogout(final ILiveCallBack cb) {
        ILiveRoomManager.getInstance().leave();
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (cb != null) cb.onError("ILiveSDK", code, desc);
            }

            @Override
            public void onSuccess() {
                if (cb != null) cb.onSuccess(null);
            }
        });
    }

    public boolean isLogin() {
        return !getMyUserId().isEmpty();
    }

    public String getMyUserId() {
        return TIMManager.getInstance().getLoginUser();
    }

    /** Nobody else logs in with this account here, so the listener is never called. */
    public void setUserStatusListener(TILVBStatusListener listener) {
    }
}
