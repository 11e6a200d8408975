/*
 * Opens the dialer with a fixed number already filled in. ACTION_DIAL needs no call permission,
 * and the user still has to press call.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {
    private final static String MYPHONE = ConfigUtils.getServiceTelphone();

    public static void goCall(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        mContext.startActivity(intent);
    }
}
