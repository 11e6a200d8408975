package com.midelix.ydyl;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ContactsHistoryEntity;
import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.activity.ChoosePerson2Activity;
import com.midelix.ydyl.activity.ChoosePersonActivity;
import com.midelix.ydyl.activity.ContactsSearchActivity;
import com.midelix.ydyl.activity.InvationWeixinActivity;
import com.midelix.ydyl.activity.Invitation2Activity;
import com.midelix.ydyl.activity.InvitationActivity;
import com.midelix.ydyl.sortlistView.SideBar;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.midelix.ydyl.ContactsJobsTest.P;
import static com.midelix.ydyl.ContactsJobsTest.addressBook;
import static com.midelix.ydyl.ContactsJobsTest.click;
import static com.midelix.ydyl.ContactsJobsTest.contactsTab;
import static com.midelix.ydyl.ContactsJobsTest.invitation;
import static com.midelix.ydyl.ContactsJobsTest.logIn;
import static com.midelix.ydyl.ContactsJobsTest.main;
import static com.midelix.ydyl.ContactsJobsTest.me;
import static com.midelix.ydyl.ContactsJobsTest.next;
import static com.midelix.ydyl.ContactsJobsTest.tap;
import static com.midelix.ydyl.ContactsJobsTest.text;
import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Rules the contacts jobs rest on: pinyin letters and the side bar, the greenDAO contact store, the search history, the permission path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactsRulesTest {

    @Test
    public void invitationSortsByPinyinLetterAndKeepsInvitedStateInTheStore() {
        me(P + "6", "庚六");
        addressBook("王五", "13942000001", "Bob", "13942000002", "李四", "13942000003", "阿强", "13942000004",
                "123", "13942000005", "O'Neil", "13942000006");
        Activity invite = invitation();
        ListView list = invite.findViewById(R.id.lv_invitation);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((PhoneContactsEntity) list.getAdapter().getItem(i)).getName());
        // Contacts sort by the first letter of the name's pinyin, with Latin names mixed in by
        // their initial. Names not starting with a letter go last, under #.
        assertEquals(Arrays.asList("阿强", "Bob", "李四", "O'Neil", "王五", "123"), names);
        assertNotNull(text(list, "L"));
        assertNotNull(text(list, "#"));

        SideBar bar = invite.findViewById(R.id.sidrbar);
        // Each letter cell is height / LETTERS.length tall. A y of 11.5 cells is the middle of
        // cell index 11, which the overlay is expected to show as L.
        float letterL = bar.getHeight() * 11.5f / SideBar.LETTERS.length;
        // The arguments are downTime, eventTime, action, x, y and metaState.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, letterL, 0));
        TextView overlay = invite.findViewById(R.id.dialog);
        assertEquals("L", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // 阿强 is 0, Bob 1 and 李四 2. A letter no contact starts with gives -1.
        assertEquals(2, ((SectionIndexer) list.getAdapter()).getPositionForSection('L'));
        assertEquals(-1, ((SectionIndexer) list.getAdapter()).getPositionForSection('C'));

        tap(list, "李四");
        assertEquals("邀请已发送", toast());
        // The invited state lives in the store, so a new screen still refuses a second invite to
        // 李四.
        Activity again = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        HostedApp.settle();
        tap(again.findViewById(R.id.lv_invitation), "李四");
        assertEquals("已邀请", toast());
        click(again, R.id.ll_search);
        Activity search = next(Invitation2Activity.class);
        ((EditText) search.findViewById(R.id.et_key)).setText("O'");
        HostedApp.settle();
        assertNotNull(text(search.findViewById(R.id.lv_invitation), "O'Neil"));
        assertNull(text(search.findViewById(R.id.lv_invitation), "李四"));
    }

    @Test
    public void contactsScreenWithoutPermissionShowsTheSettingsPanel() {
        me(P + "6", "庚六");
        Activity main = contactsTab();
        click(main, R.id.contas_invitation);
        InvationWeixinActivity weixin = next(InvationWeixinActivity.class);
        click(weixin, R.id.ll_tongxunlu);
        // This request code is the one the activity handles in onRequestPermissionsResult. The
        // next line answers with the same code.
        assertEquals(1006, shadowOf(weixin).getLastRequestedPermission().requestCode);
        weixin.onRequestPermissionsResult(1006, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        // Even with the permission denied, the invitation screen opens, showing the settings panel
        // and an empty list.
        Activity invite = next(InvitationActivity.class);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rl_no_permission).getVisibility());
        assertEquals(0, invite.<ListView>findViewById(R.id.lv_invitation).getAdapter().getCount());
    }

    @Test
    public void searchHistoryRefusesEmptyKeywordsAndKeepsTenDistinct() {
        me(P + "3", "丁三");
        SwitchActivityManager.startContactsSearchActivity(main());
        Activity search = next(ContactsSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        // An empty keyword is refused with a toast and adds nothing to the history.
        search.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("请输入关键字", toast());
        // Eleven distinct words with k9 given twice: the duplicate is kept once, and the oldest,
        // k1, is dropped to hold ten, newest last.
        for (String word : new String[]{"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k9", "k10", "k11"}) {
            box.setText(word);
            search.findViewById(R.id.tv_sousuo).performClick();
        }
        HostedApp.settle();
        List<String> kept = new ArrayList<>();
        for (ContactsHistoryEntity h : SpUtils.getContactsHistoryList()) kept.add(h.getName());
        assertEquals(Arrays.asList("k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k11"), kept);
    }

    @Test
    public void cardPickerOpensTheContactSearchWithItsViewsBound() {
        logIn("13800000004");
        Activity main = main();
        SwitchActivityManager.startEMessageActivity(main, "10002", "张明");
        HostedApp.settle();
        SwitchActivityManager.startEMessageActivity(main, "10002", "张明");
        Activity chat = next(ChatActivity.class);
        click(chat, R.id.btn_card);
        Activity choose = next(ChoosePersonActivity.class);
        assertNotNull(text(choose.findViewById(R.id.lv_sortListView), "张明"));
        click(choose, R.id.ll_search_2_jump);
        Activity search = next(ChoosePerson2Activity.class);
        EditText key = search.findViewById(R.id.et_key);
        key.setText("张");
        HostedApp.settle();
        assertNotNull(text(search.findViewById(R.id.lv_person), "张明"));
        key.setText("无此人");
        HostedApp.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empt).getVisibility());
    }
}
