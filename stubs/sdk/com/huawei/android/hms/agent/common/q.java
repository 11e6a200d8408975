// Stand-in for a string helper in Huawei HMSAgent's common package (real name unknown), under the letter its callers use.
package com.huawei.android.hms.agent.common;

import android.content.Context;

public class q {
    /** The string resource resId formatted with args. */
    public static String a(Context context, int resId, Object... args) {
        return String.format(context.getString(resId), args);
    }
}
