/*
 * Shows a LemonHello dialog telling the user the account is banned, with a cancel button and a
 * call button. Each addAction call gets a one-element array. Both buttons hide the dialog first.
 * The call button then calls PhoneUtils.goCall with the same context that showed the dialog.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.graphics.Color;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

public class ViolationDialogUtils {

    public static void showWGDialog(final Context context){
        LemonHelloInfo dialog = new LemonHelloInfo().setTitle("提示").setTitleFontSize(18).setSpace(2).setPanelBackgroundColor(Color.WHITE).setContent("很抱歉，您的账号涉嫌违规现已  被禁止使用，如有疑问请拨打客服。\n 400-000-0000").setContentFontSize(15).setContentColor(Color.parseColor("#333333"))
                .addAction(new LemonHelloAction[]{new LemonHelloAction("取消", Color.parseColor("#010101"), Color.WHITE, new LemonHelloActionDelegate() {
                    public void onClick(LemonHelloView dialog, LemonHelloInfo buildAble, LemonHelloAction button) {
                        dialog.hide();
                    }
                })})
                .addAction(new LemonHelloAction[]{new LemonHelloAction("拨打", Color.parseColor("#de3031"), Color.WHITE, new LemonHelloActionDelegate() {
                    public void onClick(LemonHelloView dialog, LemonHelloInfo buildAble, LemonHelloAction button) {
                        dialog.hide();
                        PhoneUtils.goCall(context);
                    }
                })});
        // The dialog is built fully before show, so both actions are already attached when it
        // appears.
        dialog.show(context);
    }
}
