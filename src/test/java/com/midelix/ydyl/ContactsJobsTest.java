package com.midelix.ydyl;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.Model.ContactFragmentModel;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.activity.ContactsSearchActivity;
import com.midelix.ydyl.activity.FeedbackActivity;
import com.midelix.ydyl.activity.GroupSelect3Activity;
import com.midelix.ydyl.activity.GroupSelectActivity;
import com.midelix.ydyl.activity.Information_EnterpriseActivity;
import com.midelix.ydyl.activity.InvationWeixinActivity;
import com.midelix.ydyl.activity.InvitationActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.MyConcernedActivity;
import com.midelix.ydyl.activity.PersonMoreActivity;
import com.midelix.ydyl.activity.VisitorActivity;
import com.midelix.ydyl.fragment.EachOtherFouseFragment;
import com.midelix.ydyl.fragment.FouseMeFragment;
import com.midelix.ydyl.fragment.MyFouseFragment;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.server.BackendServer;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.PopWindowUtil;
import com.midelix.ydyl.tools.SQLiteUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.ChatActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts and social jobs (J27-J37) driven through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactsJobsTest {
    static final String P = "1394000000";

    /** Logs a new user in and gives it a finished profile, so MainActivity stays up and others list it by name. */
    static void me(String phone, String name) {
        logIn(phone);
        Http.getHttpService(UrlHelper.BASE_URL).store_user_base_info("img/" + phone + ".png", name, 1, name + "公司", "经理", "")
                .toBlocking().first();
    }

    /** Logs in as in a fresh process: the IM stand-in's session from an earlier test is gone. */
    static void logIn(String phone) {
        TIMManager.getInstance().logout(null);
        HostedApp.logIn(phone);
    }

    static Activity main() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostedApp.settle();
        return main;
    }

    /** MainActivity with the Contacts tab chosen. */
    static Activity contactsTab() {
        Activity main = main();
        main.findViewById(R.id.threeradiobutton).performClick();
        HostedApp.settle();
        return main;
    }

    /** The activity the app started (skipping others started before it), brought up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                T a = Robolectric.buildActivity(cls, i).setup().get();
                HostedApp.settle();
                return a;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    static TextView text(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    static void tap(Activity a, String shown) {
        tap(a.getWindow().getDecorView(), shown);
    }

    /** Taps the shown text: the nearest view that handles clicks, or the list row holding it. */
    static void tap(View root, String shown) {
        View v = text(root, shown);
        assertNotNull("not shown: " + shown, v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        HostedApp.settle();
    }

    /** The intent of the activity the app started last. */
    static Intent started(Class<? extends Activity> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " was not started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The view of the activity's fragment of that class (a pager page). */
    static View page(Activity a, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        HostedApp.settle();
    }

    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        HostedApp.settle();
    }

    /** Uids the logged-in user follows, as the stand-in stores them. */
    static List<String> followees() {
        AtomicReference<MyFouseEntity> got = new AtomicReference<>();
        new MyFouseFragmentModel().getInfo(new MyFouseFragmentModel.MyFouseCallBadck() {
            public void sucessInfo(MyFouseEntity e) { got.set(e); }
            public void failInfo(int code, String msg) { throw new AssertionError(msg); }
        }, 1);
        HostedApp.idleUntil(() -> got.get() != null);
        List<String> uids = new ArrayList<>();
        for (MyFouseEntity.ContentBean b : got.get().getContent()) uids.add(b.getUid());
        return uids;
    }

    /** A field of the backend stand-in's store (what the app uploaded, with no read path in the API). */
    static String stored(String field) throws Exception {
        Field st = BackendServer.class.getDeclaredField("st");
        st.setAccessible(true);
        Field f = st.getType().getDeclaredField(field);
        f.setAccessible(true);
        synchronized (st.get(HostedApp.server())) {
            return String.valueOf(f.get(st.get(HostedApp.server())));
        }
    }

    /** The phone's address book (name, number pairs) behind Robolectric's ContactsContract provider. */
    static void addressBook(String... nameAndPhone) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(projection);
                for (int i = 0; i < nameAndPhone.length; i += 2) c.addRow(new Object[]{i, nameAndPhone[i + 1], nameAndPhone[i], 0, ""});
                return c;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** InvitationActivity as the app opens it: Contacts tab, invitation icon, then 通讯录. */
    static Activity invitation() {
        Activity main = contactsTab();
        click(main, R.id.contas_invitation);
        click(next(InvationWeixinActivity.class), R.id.ll_tongxunlu);
        return next(InvitationActivity.class);
    }

    static void follow(String uid) {
        AtomicReference<Object> got = new AtomicReference<>();
        new ContactFragmentModel().getFollow(new FouseMeFragmentModel.FollowCallBack() {
            public void sucessInfo(AttentionEntity e) { got.set(e); }
            public void failInfo(int code, String msg) { got.set(msg); }
        }, uid);
        HostedApp.idleUntil(() -> got.get() != null);
    }

    @Test
    public void j27FirstVisitFollowsOneThenAllRecommended() {
        me(P + "0", "甲一");
        Activity main = contactsTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_comment_parent).getVisibility());
        AdapterView<?> grid = main.findViewById(R.id.gv_contact);
        int people = grid.getAdapter().getCount() - 1;
        assertTrue(people > 1);
        grid.performItemClick(null, 0, 0);
        HostedApp.settle();
        assertEquals("关注成功", toast());
        assertEquals(1, followees().size());
        grid.performItemClick(null, 0, 0);
        assertEquals("已关注", toast());
        click(main, R.id.tv_one_key);
        assertEquals(people, followees().size());
        click(main, R.id.tv_one_key);
        assertEquals("已关注", toast());
    }

    @Test
    public void j28RecommendedListOpensAProfile() {
        me(P + "1", "乙一");
        Activity main = contactsTab();
        click(main, R.id.tv_jump);
        View list = main.findViewById(R.id.list_forme);
        assertNotNull(text(list, "张明"));
        tap(list, "李华");
        assertEquals("10003", started(Information_EnterpriseActivity.class).getStringExtra("uid"));
    }

    @Test
    public void j29NewestMembersListsANewUser() {
        me(P + "2", "丙二");
        String newcomer = ConfigUtils.getUid();
        me(P + "1", "乙一");
        Activity main = contactsTab();
        click(main, R.id.tv_jump);
        tap(main, "最新加入");
        tap(main.findViewById(R.id.list_last), "丙二");
        assertEquals(newcomer, started(Information_EnterpriseActivity.class).getStringExtra("uid"));
    }

    @Test
    public void j30SearchPeopleByKeywordTypeAreaAndHistory() {
        me(P + "3", "丁三");
        Activity main = contactsTab();
        click(main, R.id.tv_jump);
        tap(main.findViewById(R.id.list_forme), "搜索");
        Activity search = next(ContactsSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("华");
        click(search, R.id.tv_sousuo);
        View results = search.findViewById(R.id.lv_recyView);
        assertNotNull(text(results, "李华"));
        assertNull(text(results, "张明"));

        click(search, R.id.tv_bankuai);
        tap(PopWindowUtil.getInstance().getmPopupWindow().getContentView(), "政府机构");
        assertEquals("抱歉，没有找到相关内容", ((TextView) search.findViewById(R.id.tv_date_empt)).getText().toString());
        click(search, R.id.tv_bankuai);
        tap(PopWindowUtil.getInstance().getmPopupWindow().getContentView(), "金融机构");
        click(search, R.id.tv_diqu);
        tap(PopWindowUtil.getInstance().getmPopupWindow().getContentView(), "上海市");
        assertNotNull(text(results, "李华"));

        Activity again = Robolectric.buildActivity(ContactsSearchActivity.class).setup().get();
        HostedApp.settle();
        assertNotNull(text(again.findViewById(R.id.lv_history), "华"));
        click(again, R.id.iv_clear);
        assertEquals("暂无历史记录", ((TextView) again.findViewById(R.id.tv_date_empt)).getText().toString());
    }

    @Test
    public void j31ProfileFollowUnfollowAndChat() {
        me(P + "4", "戊四");
        Activity main = contactsTab();
        SwitchActivityManager.startPersonalInformationActivity(main, "10003");
        Activity page = next(Information_EnterpriseActivity.class);
        assertNotNull(text(page, "李华"));
        assertEquals("丝路投资银行", ((TextView) page.findViewById(R.id.enter_viewpager).findViewById(R.id.enter_tv_enterprise)).getText().toString());
        JobsHelp.tab(page, R.id.enter_tabs, 3);
        click(page, R.id.information_tv_follow);
        assertEquals("关注成功", toast());
        assertTrue(followees().contains("10003"));
        click(page, R.id.information_tv_follow);
        confirmDialog();
        assertEquals("已取消关注", toast());
        assertFalse(followees().contains("10003"));
        click(page, R.id.information_startchat);
        click(page, R.id.information_startchat);
        assertTrue(ShadowDialog.getLatestDialog() instanceof JurisdictionDialog);

        logIn("13800000004");
        main = contactsTab();
        SwitchActivityManager.startPersonalInformationActivity(main, "10003");
        page = next(Information_EnterpriseActivity.class);
        click(page, R.id.information_startchat);
        click(page, R.id.information_startchat);
        assertEquals("10003", started(ChatActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void j32FollowListsAndCancel() {
        me(P + "5", "己五");
        String a = ConfigUtils.getUid();
        me(P + "6", "庚六");
        String b = ConfigUtils.getUid();
        follow(a);
        me(P + "5", "己五");
        follow(b);
        follow("10003");
        Activity main = contactsTab();
        click(main, R.id.contas_ser);
        Activity lists = next(MyConcernedActivity.class);
        assertNotNull(text(page(lists, EachOtherFouseFragment.class), "庚六"));
        assertNull(text(page(lists, EachOtherFouseFragment.class), "李华"));
        assertNotNull(text(page(lists, FouseMeFragment.class), "庚六"));
        View mine = page(lists, MyFouseFragment.class);
        View row = (View) text(mine, "李华").getParent();
        row.findViewById(R.id.myfo).performClick();
        confirmDialog();
        assertEquals("已取消关注", toast());
        assertEquals(Collections.singletonList(b), followees());
        assertNull(text(mine, "李华"));
    }

    @Test
    public void j33GroupSendToMutualContacts() {
        logIn("13800000004");
        Activity main = contactsTab();
        click(main, R.id.contas_ser);
        Activity lists = next(MyConcernedActivity.class);
        tap(lists, "群发");
        Activity select = next(GroupSelectActivity.class);
        tap(select, "张明");
        click(select, R.id.tv_next);
        Activity send = next(GroupSelect3Activity.class);
        click(send, R.id.iv_add);
        assertEquals("群发暂不支持此类信息", toast());
        String words = "群发测试 " + System.nanoTime();
        ((EditText) send.findViewById(R.id.et_sendmessage)).setText(words);
        click(send, R.id.iv_add);
        assertEquals("已发送", toast());
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10002").getLastMsgs(1).get(0);
        assertEquals(words, ((TIMTextElem) last.getElement(0)).getText());
    }

    @Test
    public void j34InviteThroughWeChatWithoutTheClient() {
        me(P + "7", "庚七");
        Activity main = contactsTab();
        click(main, R.id.contas_invitation);
        Activity invite = next(InvationWeixinActivity.class);
        click(invite, R.id.ll_weixin);
        assertEquals("请安装微信客户端", toast());
    }

    @Test
    public void j35InvitePhoneContacts() throws Exception {
        me(P + "8", "辛八");
        String uid = ConfigUtils.getUid();
        addressBook("王五", "+86 139-4100-0001", "Bob", "13941000002");
        Activity invite = invitation();
        assertNotNull(text(invite, "王五"));
        assertTrue(stored("contacts").contains(uid + "=[{\"name\":\"王五\",\"phone\":\"13941000001\"}"));
        click(invite, R.id.tv_invitation);
        assertEquals("邀请已发送", toast());
        assertTrue(stored("invites").contains("\"uid\":" + uid + ",\"type\":\"1\",\"number\":\"13941000002,13941000001\""));
        for (Object c : SQLiteUtils.getInstance().selectAllContacts()) assertEquals("1", ((PhoneContactsEntity) c).getUserSate());
        click(invite, R.id.tv_invitation);
        assertEquals("已全部邀请", toast());
    }

    @Test
    public void j36VisitorsListWhoOpenedMyPage() {
        me(P + "9", "壬九");
        String host = ConfigUtils.getUid();
        me(P + "8", "辛八");
        String visitor = ConfigUtils.getUid();
        SwitchActivityManager.startPersonalInformationActivity(main(), host);
        next(Information_EnterpriseActivity.class);
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该用户未申请认证，无法访问"));
        me(P + "9", "壬九");
        Activity main = main();
        click(main, R.id.fouradiobutton);
        click(main, R.id.pv_visitor);
        Activity visitors = next(VisitorActivity.class);
        tap(visitors.findViewById(R.id.visitor_recycler), "辛八");
        assertEquals(visitor, started(Information_EnterpriseActivity.class).getStringExtra("uid"));
    }

    @Test
    public void j37PerContactMuteClearAndReport() {
        me(P + "7", "庚七");
        TIMMessage hello = new TIMMessage();
        TIMTextElem words = new TIMTextElem();
        words.setText("你好");
        hello.addElement(words);
        TIMManager.getInstance().receiveMessage("10003", hello);
        SwitchActivityManager.startPersonalInformationActivity(main(), "10003");
        click(next(Information_EnterpriseActivity.class), R.id.title_more);
        Activity more = next(PersonMoreActivity.class);
        click(more, R.id.switch_button);
        assertEquals("消息免打扰设置成功", toast());
        Activity again = Robolectric.buildActivity(PersonMoreActivity.class, more.getIntent()).setup().get();
        HostedApp.settle();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_button)).isChecked());
        click(again, R.id.switch_button);
        assertEquals("取消消息免打扰", toast());

        click(more, R.id.clear_message);
        confirmDialog();
        assertEquals("已清空", toast());
        assertTrue(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10003").getLastMsgs(10).isEmpty());
        click(more, R.id.report);
        Intent report = started(FeedbackActivity.class);
        assertEquals(1, report.getIntExtra("type", 0));
        assertEquals("10003", report.getStringExtra("id"));
    }
}
