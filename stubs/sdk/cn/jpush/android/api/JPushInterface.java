// Stand-in for JPush's JPushInterface (cn.jpush.android.api): there is no push server, so requests succeed locally.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, null);
    }
}
