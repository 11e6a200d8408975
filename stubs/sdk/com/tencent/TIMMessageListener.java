// Stand-in for the Tencent IM SDK's TIMMessageListener (see TIMManager.receiveMessage).
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
