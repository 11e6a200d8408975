package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Model.MyToastFragmentModel;
import com.midelix.ydyl.fragment.MyToastFragment;
import com.tencent.TIMConnListener;
import com.tencent.TIMManager;

/**
 * Message list screen: passes the IM connection state on to the view.
 */
public class MyToastFragmentPresener extends BasePresenter<MyToastFragmentModel, MyToastFragment> {

    @Override
    public MyToastFragmentModel loadModel() {
        return new MyToastFragmentModel();
    }

    /**
     * 注册网络监听器: IM connection changes go to the view.
     */
    public void registeredNetworkListener() {
        // The listener keeps this presenter reachable after the view is gone, so every callback
        // checks for the view first.
        TIMManager.getInstance().setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                if (getView() != null) {
                    getView().successfulNetworkConnection();
                }
            }

            @Override
            public void onDisconnected(int code, String desc) {
                if (getView() != null) {
                    // The IM code and description reach the view unchanged.
                    getView().successfulNetworkFailed(code, desc);
                }
            }

            // Wi-Fi authentication requests are ignored.
            @Override
            public void onWifiNeedAuth(String name) {
            }
        });
    }
}
