package com.midelix.ydyl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.SplashActivity;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM jobs: conversations, one-to-one chat, message actions, location, card, collection, media, calls, notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    static final String SERVICE = "10001"; // the customer-service uid of the seed config: open to unpaid users

    /** A new user of this group logs in; the splash logs the IM in (no IM session of an earlier test is left, as in a new process). */
    static void logInWithIm(String phone) {
        TIMManager.getInstance().logout(null);
        HostedApp.logIn(phone);
        Robolectric.buildActivity(SplashActivity.class).setup();
        HostedApp.settle();
        assertEquals(com.midelix.ydyl.tools.ConfigUtils.getUid(), TIMManager.getInstance().getLoginUser());
    }

    /** Opens the chat through the app's gate from the given screen. */
    static ChatActivity openChat(Activity from, String peer) {
        SwitchActivityManager.startEMessageActivity(from, peer, "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        HostedApp.settle();
        return chat;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        HostedApp.settle();
    }

    static TIMMessage text(String s) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        m.addElement(e);
        return m;
    }

    /** The texts of the visible views whose id is the given one (all texts for 0). */
    static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && (id == 0 || view.getId() == id)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return out;
    }

    static String badge(MainActivity main) {
        Object dot = main.findViewById(R.id.threeradiobutton);
        return (Boolean) ReflectionHelpers.getField(dot, "isShowNumberDot") ? ReflectionHelpers.getField(dot, "numberText") : "";
    }

    @Test
    public void sentTextIsListedAndIncomingMessageRaisesUnreadCount() {
        logInWithIm("13950000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostedApp.settle();
        main.findViewById(R.id.threeradiobutton).performClick();
        HostedApp.settle();

        ChatActivity chat = openChat(main, SERVICE);
        String mine = "你好，客服 " + System.nanoTime();
        send(chat, mine);
        assertTrue(texts(chat.findViewById(R.id.list), 0).contains(mine));
        HostedApp.settle();
        System.out.println("[ge] list " + texts(main.getWindow().getDecorView(), R.id.tv_toast_content));
        assertTrue(texts(main.getWindow().getDecorView(), R.id.tv_toast_content).contains(mine));

        String before = badge(main);
        int unread = before.isEmpty() ? 0 : Integer.parseInt(before);
        TIMManager.getInstance().receiveMessage("10004", text("在吗"));
        HostedApp.settle();
        assertEquals(String.valueOf(unread + 1), badge(main));
        // the newest conversation comes first
        assertEquals("在吗", texts(main.getWindow().getDecorView(), R.id.tv_toast_content).get(0));
    }
}
