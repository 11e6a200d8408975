// Stand-in for Umeng's WXCallbackActivity (com.umeng.weixin.callback): WeChat's answer screen; no share is pending, so it closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
