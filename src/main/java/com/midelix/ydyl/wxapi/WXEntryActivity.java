/*
 * Inherits all behaviour from WXCallbackActivity and adds no members.
 */
package com.midelix.ydyl.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
