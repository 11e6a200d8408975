/*
 * successfulNetworkConnection takes no arguments; successfulNetworkFailed takes a status code and
 * message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;

public interface MyToastFragmentView extends BaseView {
    void successfulNetworkConnection();

    void successfulNetworkFailed(int status, String msg);
}
