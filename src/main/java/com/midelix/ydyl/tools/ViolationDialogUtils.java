package com.midelix.ydyl.tools;

import android.content.Context;
import android.graphics.Color;

import net.lemonsoft.lemonhello.b.a;
import net.lemonsoft.lemonhello.c;
import net.lemonsoft.lemonhello.e;
import net.lemonsoft.lemonhello.j;

public class ViolationDialogUtils {

    /**
     * Two buttons: the first only closes the dialog, and the second closes it and then calls
     * PhoneUtils.goCall with the same context.
     */
    public static void showWGDialog(final Context context){
        e dialog = new e().a("提示").i(18).m(2).c(Color.WHITE).b("很抱歉，您的账号涉嫌违规现已  被禁止使用，如有疑问请拨打客服。\n 400-000-0000").j(15).h(Color.parseColor("#333333"))
                .a(new c[]{new c("取消", Color.parseColor("#010101"), Color.WHITE, new a() {
                    public void onClick(j dialog, e buildAble, c button) {
                        dialog.c();
                    }
                })})
                .a(new c[]{new c("拨打", Color.parseColor("#de3031"), Color.WHITE, new a() {
                    public void onClick(j dialog, e buildAble, c button) {
                        dialog.c();
                        PhoneUtils.goCall(context);
                    }
                })});
        // The dialog is only shown here, after the chain above has built it.
        dialog.a(context);
    }
}
