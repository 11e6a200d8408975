package com.midelix.ydyl.txim.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 好友列表缓存. Filled by nothing in this app (no friend list is loaded), so lookups give null and
 * callers fall back to the id.
 */
public class FriendshipInfo {

    private static FriendshipInfo instance;
    private Map<String, FriendProfile> friends = new HashMap<>();

    private FriendshipInfo() {
    }

    /**
     * Synchronized, so concurrent first calls share one instance. Every later call also takes the
     * lock.
     */
    public synchronized static FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    /**
     * 获取好友资料, null when the id is not a known friend.
     */
    public FriendProfile getProfile(String identify) {
        return friends.get(identify);
    }
}
