package com.midelix.ydyl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midelix.ydyl.activity.LoginActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.SplashActivity;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.VoiceCallActivity;
import com.midelix.ydyl.txim.VoiceService;
import com.midelix.ydyl.txim.model.MessageFactory;
import com.midelix.ydyl.txim.utils.PushUtil;
import com.midelix.ydyl.activity.GDMapActivity;
import com.midelix.ydyl.seletevideo.ImageGridActivity;
import com.midelix.ydyl.seletevideo.RecorderVideoActivity;
import com.midelix.ydyl.tools.ConfigUtils;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.HistoryPicAndVideoEntity;
import com.midelix.ydyl.Model.BaseWebViewActivityModel;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.activity.ChoosePersonActivity;
import com.midelix.ydyl.activity.HistoricalpictureActivity;
import com.midelix.ydyl.activity.MyCollectActivity;
import com.midelix.ydyl.activity.PreviewBigImageActivity;
import com.midelix.ydyl.fragment.MyNewsFragment;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.model.ImageMessage;
import com.midelix.ydyl.txim.model.VideoMessage;
import com.tencent.TIMImageElem;
import org.robolectric.shadows.ShadowDialog;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM jobs: conversations, one-to-one chat, message actions, location, card, collection, media, calls, notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    static final String SERVICE = "10001"; // the customer-service uid of the seed config: open to unpaid users

    /** A new user of this group logs in; the splash logs the IM in (no IM session of an earlier test is left, as in a new process). */
    static void logInWithIm(String phone) {
        // Ends any IM session first, so the login the splash makes is this user's.
        TIMManager.getInstance().logout(null);
        HostedApp.logIn(phone);
        Robolectric.buildActivity(SplashActivity.class).setup();
        HostedApp.settle();
        // The IM account must be the app's uid.
        assertEquals(com.midelix.ydyl.tools.ConfigUtils.getUid(), TIMManager.getInstance().getLoginUser());
    }

    /** Opens the chat through the app's gate from the given screen. */
    static ChatActivity openChat(Activity from, String peer) {
        SwitchActivityManager.startEMessageActivity(from, peer, "");
        // The gate may refuse, so asserting on the class proves it let this chat through.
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
        // A hidden view hides its whole subtree, so texts of invisible children are never
        // collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && (id == 0 || view.getId() == id)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return out;
    }

    static String badge(MainActivity main) {
        Object dot = main.findViewById(R.id.threeradiobutton);
        // Reads the badge's private fields. It gives "" when no number dot shows, which callers
        // treat as zero.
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
        row(chat, mine); // listed (the list is scrolled to the newest: earlier tests' messages share the conversation)
        HostedApp.settle();
        System.out.println("[ge] list " + texts(main.getWindow().getDecorView(), R.id.tv_toast_content));
        assertTrue(texts(main.getWindow().getDecorView(), R.id.tv_toast_content).contains(mine));

        // Counted before the message arrives, so the check holds whatever unread count earlier
        // tests left.
        String before = badge(main);
        int unread = before.isEmpty() ? 0 : Integer.parseInt(before);
        TIMManager.getInstance().receiveMessage("10004", text("在吗"));
        HostedApp.settle();
        assertEquals(String.valueOf(unread + 1), badge(main));
        // the newest conversation comes first
        assertEquals("在吗", texts(main.getWindow().getDecorView(), R.id.tv_toast_content).get(0));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The chat opened with customer service by a new user of this group, from the main screen. */
    static ChatActivity chatWithService(String phone) {
        logInWithIm(phone);
        return openChat(Robolectric.buildActivity(MainActivity.class).setup().get(), SERVICE);
    }

    static int count(String peer) {
        // 10000 stands for the whole conversation; a longer one would be capped at that.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLastMsgs(10000).size();
    }

    static TIMMessage last(String peer) {
        // The newest message. Throws if the conversation is empty.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLastMsgs(1).get(0);
    }

    /** The chat row (its bubble container) that shows the text. */
    static View row(ChatActivity chat, String text) {
        ListView list = chat.findViewById(R.id.list);
        // Only visible rows are children, so the list is moved to its end before searching.
        list.setSelection(list.getCount() - 1); // scrolled to the newest
        HostedApp.settle();
        // Searched from the bottom, so the newest matching row wins. The right-hand bubble is
        // returned.
        for (int i = list.getChildCount() - 1; i >= 0; i--)
            if (texts(list.getChildAt(i), 0).contains(text)) return list.getChildAt(i).findViewById(R.id.rightMessage);
        throw new AssertionError("no row " + text + " in " + texts(list, 0) + " " + list.getChildCount() + "/" + list.getCount() + " h=" + list.getHeight());
    }

    static void pressMenu(ChatActivity chat, String text, int item) {
        // The long press opens the message menu as a popup.
        row(chat, text).performLongClick();
        HostedApp.settle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        HostedApp.settle();
    }

    /** The activity the screen started (for a result), brought up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Peeked, not taken, so returnTo can still fetch it with getNextStartedActivityForResult
        // as the request.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        HostedApp.settle();
        return activity;
    }

    /** The result the screen set is handed back to the chat, as Android does. */
    static void returnTo(ChatActivity chat, Activity from) {
        // A result is only handed back once the screen has finished.
        assertTrue(from.isFinishing());
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        HostedApp.settle();
    }

    @Test
    public void emojiAndPressMenuCopyRecallDelete() {
        ChatActivity chat = chatWithService("13950000001");
        chat.findViewById(R.id.btn_emotion).performClick();
        ((ViewGroup) chat.findViewById(R.id.ll_faces)).getChildAt(1).performClick();
        chat.findViewById(R.id.btn_send).performClick();
        HostedApp.settle();
        assertEquals(TIMElemType.Face, last(SERVICE).getElement(0).getType());
        ((ViewGroup) chat.findViewById(R.id.ll_big_emoj)).getChildAt(0).performClick();
        HostedApp.settle();
        assertEquals(TIMElemType.Custom, last(SERVICE).getElement(0).getType());
        chat.findViewById(R.id.btn_emotion).performClick();

        // nanoTime keeps the text unique in a conversation that also holds earlier tests'
        // messages.
        String mine = "复制我 " + System.nanoTime();
        send(chat, mine);
        pressMenu(chat, mine, R.id.tv_copy_msg);
        assertEquals(mine, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        pressMenu(chat, mine, R.id.tv_revoke);
        assertEquals("撤回成功", toast());
        // After a recall the newest message is the recall notice.
        assertEquals("您撤回了一条消息", MessageFactory.getMessage(last(SERVICE)).getSummary());
        pressMenu(chat, mine, R.id.tv_del_msg);
        assertFalse(texts(chat.findViewById(R.id.list), 0).contains(mine));
        assertEquals(TIMElemType.Custom, last(SERVICE).getElement(0).getType());
    }

    @Test
    public void locationIsPickedSentAndShown() {
        ChatActivity chat = chatWithService("13950000002");
        // Granted before the tap, so the screen opens without a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        chat.findViewById(R.id.btn_location).performClick();
        GDMapActivity pick = next(chat, GDMapActivity.class);
        ((EditText) pick.findViewById(R.id.et_map_title)).setText("天安门广场");
        ((EditText) pick.findViewById(R.id.et_lat)).setText("39.9");
        ((EditText) pick.findViewById(R.id.et_lng)).setText("116.4");
        pick.findViewById(R.id.bt_ok).performClick();
        returnTo(chat, pick);
        assertEquals(TIMElemType.Location, last(SERVICE).getElement(0).getType());

        row(chat, "天安门广场").performClick();
        GDMapActivity show = next(chat, GDMapActivity.class);
        String shown = ((TextView) show.findViewById(R.id.tv_location)).getText().toString();
        assertTrue(shown, shown.startsWith("天安门广场") && shown.contains("39.9") && shown.contains("116.4"));
    }

    @Test
    public void videoIsPickedFromStorageOrRecorded() {
        ChatActivity chat = chatWithService("13950000003");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app's media queries go to Media, registered at the MediaStore authority.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        chat.findViewById(R.id.btn_video).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_one).performClick();
        ImageGridActivity grid = next(chat, ImageGridActivity.class);
        ListView list = grid.findViewById(R.id.lv_video);
        // 2097152 bytes is 2 × 1024 × 1024, shown as "2.0M".
        assertEquals("trip.mp4  (2.0M)", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals("/sdcard/DCIM/trip.mp4", shadowOf(grid).getResultIntent().getStringExtra("path"));
        assertEquals(2097152L, shadowOf(grid).getResultIntent().getLongExtra("size", 0));
        int before = count(SERVICE);
        returnTo(chat, grid);
        // no thumbnail can be made of a file here, so the message goes without its video element
        assertEquals(before + 1, count(SERVICE));

        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registers an activity for ACTION_VIDEO_CAPTURE, so the capture intent resolves.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(capture, camera);
        chat.findViewById(R.id.btn_video).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_two).performClick();
        RecorderVideoActivity recorder = next(chat, RecorderVideoActivity.class);
        Uri taken = Uri.parse("content://media/external/video/media/7");
        // The camera's result carries the recorded video's content URI, which the recorder passes
        // on as the "uri" extra.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(taken));
        assertEquals(taken, shadowOf(recorder).getResultIntent().getParcelableExtra("uri"));
        returnTo(chat, recorder);
        assertEquals(before + 2, count(SERVICE));
    }

    @Test
    public void callsAreMadeAcceptedAndHungUp() {
        ChatActivity chat = chatWithService("13950000004");
        // MainActivity starts the call service: it opens the call screen for an incoming call and keeps each call's record
        Intent service = shadowOf(app()).getNextStartedService();
        // Other services started on the way are skipped until VoiceService.
        while (service != null && !VoiceService.class.getName().equals(service.getComponent().getClassName()))
            service = shadowOf(app()).getNextStartedService();
        // Started as the system would, with flags 0 and start id 1.
        ServiceController<VoiceService> calls = Robolectric.buildService(VoiceService.class, service).create().startCommand(0, 1);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        chat.findViewById(R.id.btn_audio_call).performClick();
        VoiceCallActivity dial = next(chat, VoiceCallActivity.class);
        assertEquals("正在等待对方接受语音邀请", ((TextView) dial.findViewById(R.id.tv_waring)).getText().toString());
        // Cancelling while waiting finishes the screen and leaves a cancel record in the chat.
        dial.findViewById(R.id.ll_bootom_call).performClick();
        assertTrue(dial.isFinishing());
        HostedApp.settle();
        row(chat, "已取消");

        // The last argument is JSON with the caller's name and head picture, which the ring screen
        // shows.
        com.tencent.callsdk.ILVCallManager.getInstance().receiveCall("10004", 2, "{\"name\":\"王芳\",\"head\":\"\"}");
        HostedApp.settle();
        Intent incoming = shadowOf(app()).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), incoming.getComponent().getClassName());
        VoiceCallActivity ring = Robolectric.buildActivity(VoiceCallActivity.class, incoming).setup().get();
        assertEquals("王芳", ((TextView) ring.findViewById(R.id.tv_name)).getText().toString());
        ring.findViewById(R.id.ll_video_yes).performClick();
        HostedApp.settle();
        assertEquals(View.VISIBLE, ring.findViewById(R.id.ll_bootom_conversation).getVisibility());
        // Read before hanging up, because the call record repeats it after "通话时长 ".
        String time = ((TextView) ring.findViewById(R.id.tv_yuyin_timer)).getText().toString();
        ring.findViewById(R.id.ll_hangup).performClick();
        assertTrue(ring.isFinishing());
        assertEquals("通话时长 " + time, new CustomMessage(last("10004")).getContent());
        // Stops the service so it does not outlive the test.
        calls.destroy();
    }

    /** The device's media store: one stored video, and the one the camera app has just recorded. */
    public static class Media extends android.content.ContentProvider {
        public boolean onCreate() { return true; }
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the app's projection. MatrixCursor rejects a row whose length differs
            // from the column count.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // The stored-video URI gets its row. Any other URI, such as the recorded video's, gets
            // the second row.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) c.addRow(new Object[]{"/sdcard/DCIM/trip.mp4", 2097152L, "trip.mp4"});
            else c.addRow(new Object[]{"/sdcard/DCIM/shot.mp4".getBytes(), 3000});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void newMessageNotifiesOnlyInTheBackground() throws Exception {
        TIMManager.getInstance().logout(null);
        ActivityController<LoginActivity> login = HostedApp.logIn("13950000005");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        HostedApp.settle();
        login.pause().stop(); // covered by the screens it started
        NotificationManager nm = ReflectionHelpers.getField(ReflectionHelpers.getField(PushUtil.getInstance(), "easeNotifier"), "notificationManager");
        // Counted first, since notifications may remain from earlier messages.
        int before = shadowOf(nm).getAllNotifications().size();
        TIMManager.getInstance().receiveMessage("10004", text("前台消息"));
        HostedApp.settle();
        // While a started screen is still in front, no notification is raised.
        assertEquals(before, shadowOf(nm).getAllNotifications().size());

        // With the last started screen stopped, the app is in the background.
        splash.pause().stop();
        TIMManager.getInstance().receiveMessage("10004", text("后台消息"));
        HostedApp.settle();
        // Notifications are keyed by the hash of the sender's uid, one per peer.
        android.app.Notification n = shadowOf(nm).getNotification("10004".hashCode());
        assertEquals("王芳", n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("后台消息", n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());

        // a tap on the notification opens that chat (an unpaid user may chat with customer service)
        TIMManager.getInstance().receiveMessage(SERVICE, text("客服消息"));
        HostedApp.settle();
        // Tapping it starts MainActivity, which then opens the chat.
        shadowOf(nm).getNotification(SERVICE.hashCode()).contentIntent.send();
        Intent tap = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent chat = shadowOf(main).getNextStartedActivity();
        // Screens MainActivity starts before the chat are skipped.
        while (chat != null && !ChatActivity.class.getName().equals(chat.getComponent().getClassName()))
            chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SERVICE, chat.getStringExtra("user_id"));
    }

    /** The message of the list row (counted from the newest) tapped on its bubble. */
    static void tapBubble(ChatActivity chat, int fromNewest, int bubble) {
        ListView list = chat.findViewById(R.id.list);
        list.setSelection(list.getCount() - 1);
        HostedApp.settle();
        // fromNewest 0 is the last visible child.
        list.getChildAt(list.getChildCount() - 1 - fromNewest).findViewById(bubble).performClick();
        HostedApp.settle();
    }

    static CustomMessage custom(TIMMessage m) {
        // Throws ClassCastException unless the message is a custom one.
        return (CustomMessage) MessageFactory.getMessage(m);
    }

    @Test
    public void j42SendABusinessCard() {
        JobsHelp.user("13980000000", "10004");
        ChatActivity chat = chatWithService("13980000000");
        chat.findViewById(R.id.btn_card).performClick();
        ChoosePersonActivity pick = next(chat, ChoosePersonActivity.class);
        ((ListView) pick.findViewById(R.id.lv_sortListView)).performItemClick(null, 1, 0); // row 0 is my own card
        // Confirms the chosen card in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        HostedApp.settle();
        returnTo(chat, pick);
        assertEquals(CustomMessage.Type.CARD, custom(last(SERVICE)).getType());
        assertEquals("10004", custom(last(SERVICE)).uid);
        row(chat, "王芳").performClick();
        assertEquals("10004", shadowOf(chat).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void j43SendASavedItem() {
        ChatActivity chat = chatWithService("13980000001");
        AtomicReference<Object> done = new AtomicReference<>();
        // Article 102 is collected first, so the collection screen lists it.
        new BaseWebViewActivityModel().ProjectCollection("1", "102", "1", new BaseWebViewActivityModel.CallBackColletion() {
            public void sucessCollection(CollectionEntity entity) { done.set(entity); }
            public void failCollection(String msg) { throw new AssertionError(msg); }
        });
        HostedApp.idleUntil(() -> done.get() != null);
        chat.findViewById(R.id.btn_collection).performClick();
        MyCollectActivity mine = next(chat, MyCollectActivity.class);
        LiveJobsTest.tapRow(JobsHelp.fragment(mine, MyNewsFragment.class).getView().findViewById(R.id.pull_project_recyclerView), "商务部门发布对外投资指引");
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.et_content)).setText("请看这篇");
        send.findViewById(R.id.ok_btn).performClick();
        returnTo(chat, mine);
        // getLastMsgs lists newest first, as last() relies on, so the note at 0 was sent after the
        // item at 1.
        List<TIMMessage> sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, SERVICE).getLastMsgs(2);
        assertEquals("请看这篇", ((TIMTextElem) sent.get(0).getElement(0)).getText());
        assertEquals("商务部门发布对外投资指引", custom(sent.get(1)).title);
        row(chat, "商务部门发布对外投资指引").performClick();
        assertEquals("商务部门发布对外投资指引", shadowOf(chat).getNextStartedActivity().getStringExtra("mtitle"));
    }

    @Test
    public void j44ChatMediaHistory() {
        ChatActivity chat = chatWithService("13980000002");
        TIMMessage pic = new TIMMessage();
        TIMImageElem image = new TIMImageElem();
        image.setPath("/sdcard/DCIM/port.jpg");
        pic.addElement(image);
        TIMManager.getInstance().receiveMessage(SERVICE, pic);
        HostedApp.settle();
        tapBubble(chat, 0, R.id.leftMessage);
        PreviewBigImageActivity preview = next(chat, PreviewBigImageActivity.class);
        ViewPager pages = preview.findViewById(R.id.viewPager);
        // Counts every picture and video in the conversation, earlier tests' included.
        int media = 0;
        for (TIMMessage m : TIMManager.getInstance().getConversation(TIMConversationType.C2C, SERVICE).getLastMsgs(10000)) {
            Object shown = MessageFactory.getMessage(m);
            if (shown instanceof ImageMessage || shown instanceof VideoMessage) media++;
        }
        // The viewer pages through all of them and opens on the tapped one, the newest.
        assertEquals(media, pages.getAdapter().getCount());
        assertEquals("the tapped picture is shown", media - 1, pages.getCurrentItem());
        preview.findViewById(R.id.more_image).performClick();
        HistoricalpictureActivity history = next(preview, HistoricalpictureActivity.class);
        GridView grid = history.findViewById(R.id.gridView);
        // The history grid ends with the picture just received.
        assertEquals("/sdcard/DCIM/port.jpg", ((HistoryPicAndVideoEntity) grid.getAdapter().getItem(grid.getCount() - 1)).getPic());
    }

    @Test
    public void j60ChatIsForMembersAndCustomerService() {
        // No account can reach auth_status 8 on the backend stand-in, so the violation branch has no test.
        logInWithIm("13980000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostedApp.settle();
        // Drains what MainActivity started, so the null check below sees only what the gate
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        SwitchActivityManager.startEMessageActivity(main, "10004", "");
        // For a user without membership, the gate stops a chat with 10004 at the
        // JurisdictionDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof JurisdictionDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Customer service still opens for the same user.
        openChat(main, SERVICE);
        // After membership the same peer opens.
        openChat(HostedApp.becomeMember("13980000003"), "10004");
    }
}
