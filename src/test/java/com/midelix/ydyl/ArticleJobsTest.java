package com.midelix.ydyl;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.midelix.ydyl.Entity.CollectionEntity;
import com.midelix.ydyl.Entity.MyCollectNewsEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Model.BaseWebViewActivityModel;
import com.midelix.ydyl.Model.MyNewsFragmentModel;
import com.midelix.ydyl.Model.ReleaseActivityModel;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.RichTextEditor;
import com.midelix.ydyl.activity.FeedbackActivity;
import com.midelix.ydyl.activity.MyCollectActivity;
import com.midelix.ydyl.activity.MyInforDynamicActivity;
import com.midelix.ydyl.activity.ReleaseActivity;
import com.midelix.ydyl.fragment.MyNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static com.midelix.ydyl.JobsHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J23-J26 and J61: my articles, reports, feedback and the collection; and the list cycle. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /** A member (HostedApp.becomeMember). */
    private static void member(String phone) {
        // Membership is granted only after user(phone) has set the account up, so both calls name
        // the same phone.
        user(phone);
        HostedApp.becomeMember(phone);
    }

    /** Titles of my collected articles, through the app's own model. */
    static String collected() {
        // Stays null until the model answers. An empty collection gives "", not null, so the wait
        // still ends and a caller can compare the result with "".
        AtomicReference<String> titles = new AtomicReference<>();
        // Page "1" of size "10", so only the first ten collected titles are seen.
        new MyNewsFragmentModel().getColectNewsList("1", "10", new MyNewsFragmentModel.MyNewsCallBack() {
            public void sucessInfo(MyCollectNewsEntity e) {
                StringBuilder out = new StringBuilder();
                // Two titles A and B come out as "[A][B]".
                for (MyCollectNewsEntity.MyColectNewsDataEntity a : e.getContent()) out.append('[').append(a.getTitle()).append(']');
                titles.set(out.toString());
            }
            // A failure fails the test rather than leaving titles null for idleUntil to wait on.
            public void failInfo(String msg, int code) { throw new AssertionError(msg); }
        });
        HostedApp.idleUntil(() -> titles.get() != null);
        return titles.get();
    }

    private static void publish(String title) {
        AtomicReference<Object> done = new AtomicReference<>();
        new ReleaseActivityModel().pushRelease(title, "", "<p>正文</p>", "1", "", new ReleaseActivityModel.PushReleaseCllBack() {
            public void succePush(ReleaseEntity entity) { done.set(entity); }
            public void failPush(String message) { throw new AssertionError(message); }
        });
        // Each call waits for the answer, so articles published in a loop are stored one after
        // another in loop order.
        HostedApp.idleUntil(() -> done.get() != null);
    }

    /** My articles screen on its 待审核 page (type 0), and that page's list. */
    private static RecyclerView pendingList(MyInforDynamicActivity mine) {
        tab(mine, R.id.st_dynamic, 1);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Selecting
        // the tab first makes the pager build position 1 before the lookup.
        Fragment page = mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_dynamic + ":1");
        return page.getView().findViewById(R.id.pull_project_recyclerView);
    }

    /** A finger drag over the list from one height to another, slow enough not to fling. */
    private static void drag(View view, float fromY, float toY) {
        // Five moves 200 ms apart, then the lift 1000 ms after the last move, at the end point. On
        // a 1000 px list a drag from 800 to 200 goes 120 px per move.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // All events share down time t, and x stays at the horizontal centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, toY, 0));
        // Lets the load-more or refresh that the drag started finish before the caller checks the
        // list.
        HostedApp.settle();
    }

    private static void longPressAndDelete(Activity activity, RecyclerView list, int row) {
        // row is an index among the visible children, not an adapter position.
        list.getChildAt(row).performLongClick();
        // The long press opens a popup, and its delete entry is taken from the most recent popup
        // window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        HostedApp.settle();
    }

    @Test
    public void publishArticleWithCoverShowsItInMyPendingList() throws Exception {
        member("13920000007");
        MyInforDynamicActivity mine = Robolectric.buildActivity(MyInforDynamicActivity.class).setup().get();
        HostedApp.settle();
        mine.findViewById(R.id.ll_right).performClick();
        // Kept as the request intent that the release screen's result is later handed back
        // against.
        Intent start = nextIntent(ReleaseActivity.class);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, start).setup().get();
        HostedApp.settle();
        ((EditText) release.findViewById(R.id.release_titlename)).setText("我的第一篇资讯");
        ((RichTextEditor) release.findViewById(R.id.release_edit)).getFirstEdit().setText("正文内容");
        // Opens the picture picker for a result, which is delivered by hand below.
        release.findViewById(R.id.release_cover).performClick();
        // A real file that starts like a PNG, so the chosen path exists.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker returns its chosen paths as a string list under "select_result".
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(cover.getPath()))));
        HostedApp.settle();
        release.findViewById(R.id.release_commit).performClick();
        HostedApp.settle();
        assertEquals("发布成功", toast());
        assertTrue(release.isFinishing());
        // Robolectric does not link separately built activities, so the release result is handed
        // back to the articles screen by hand, as Android would on finish.
        shadowOf(mine).receiveResult(start, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        HostedApp.settle();
        // After a successful release the screen shows page 1, the pending page.
        assertEquals(1, mine.<android.support.v4.view.ViewPager>findViewById(R.id.vp_dynamic).getCurrentItem());
        assertTrue(texts(pendingList(mine)).contains("我的第一篇资讯"));
    }

    @Test
    public void releaseNeedsMembershipTitleAndText() {
        user("13920000008");
        MyInforDynamicActivity mine = Robolectric.buildActivity(MyInforDynamicActivity.class).setup().get();
        mine.findViewById(R.id.ll_right).performClick();
        // Without membership nothing is started; the JurisdictionDialog shows instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof JurisdictionDialog && ShadowDialog.getLatestDialog().isShowing());
        HostedApp.becomeMember("13920000008");
        mine.findViewById(R.id.ll_right).performClick();
        ReleaseActivity release = next(ReleaseActivity.class);
        click(release.findViewById(R.id.release_commit));
        // The title is checked before the body text.
        assertEquals("请输入标题", toast());
        ((EditText) release.findViewById(R.id.release_titlename)).setText("只有标题");
        click(release.findViewById(R.id.release_commit));
        assertEquals("请输入正文", toast());
        // Validation failures keep the screen open.
        assertFalse(release.isFinishing());
    }

    @Test
    public void myArticleIsDeletedByLongPress() {
        member("13920000009");
        // Published before the screen is built, so its first load already lists the article.
        publish("要删除的资讯");
        MyInforDynamicActivity mine = Robolectric.buildActivity(MyInforDynamicActivity.class).setup().get();
        HostedApp.settle();
        RecyclerView list = pendingList(mine);
        assertTrue(texts(list).contains("要删除的资讯"));
        longPressAndDelete(mine, list, 0);
        assertEquals("删除成功", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // A fresh screen reloads from the server, showing the delete was stored and not only
        // dropped from the adapter.
        MyInforDynamicActivity again = Robolectric.buildActivity(MyInforDynamicActivity.class).setup().get();
        HostedApp.settle();
        assertEquals(0, pendingList(again).getAdapter().getItemCount());
    }

    /** LRecyclerView's cycle as PublishedFragment drives it (10 a page). */
    @Test
    public void listPagesOnDragAndStopsWhenNoMore() {
        member("13920000008");
        // Eleven articles at ten a page: the first load holds 10, one load-more adds the 11th, and
        // the next load-more finds nothing.
        for (int i = 1; i <= 11; i++) publish("分页资讯" + i);
        MyInforDynamicActivity mine = Robolectric.buildActivity(MyInforDynamicActivity.class).setup().get();
        HostedApp.settle();
        RecyclerView list = pendingList(mine);
        assertEquals(10, list.getAdapter().getItemCount());
        // The last loaded row must be in view for an upward drag to ask for more.
        list.scrollToPosition(9);
        HostedApp.settle();
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        assertEquals(11, list.getAdapter().getItemCount());
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        assertEquals("暂无更多数据", toast());
        int toasts = ShadowToast.shownToastCount();
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        // Once the end is reached, further drags neither load nor toast again.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        HostedApp.settle();
        // A downward drag at the top refreshes, which drops the list back to the first page of 10.
        drag(list, list.getHeight() * 0.1f, list.getHeight() * 0.9f);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void reportFromArticlePageIsSent() {
        BaseWebViewActivity web = NewsJobsTest.article(main("13920000001"));
        web.shoucang_title.getRootView().findViewById(R.id.report_title).performClick();
        Intent intent = nextIntent(FeedbackActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("105", intent.getStringExtra("id"));
        FeedbackActivity report = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        HostedApp.settle();
        // With neither a label chosen nor text written, the form is refused.
        click(report.findViewById(R.id.feedback_commit));
        assertEquals("必须选择一项或者填写内容", toast());
        GridView labels = report.findViewById(R.id.feedback_type);
        assertEquals(3, labels.getAdapter().getCount());
        // Position 1 is the second of the three labels.
        labels.performItemClick(labels.getChildAt(1), 1, 0);
        ((EditText) report.findViewById(R.id.content_edit)).setText("标题与内容不符");
        report.findViewById(R.id.feedback_commit).performClick();
        HostedApp.settle();
        assertEquals("提交成功", toast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void feedbackFromMyTabIsSent() {
        FragmentActivity main = main("13920000002");
        main.findViewById(R.id.pv_yijian).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        GridView labels = feedback.findViewById(R.id.feedback_type);
        assertTrue(texts(labels).contains("[功能建议]"));
        ((EditText) feedback.findViewById(R.id.content_edit)).setText("太短");
        click(feedback.findViewById(R.id.feedback_commit));
        assertEquals("内容不得小于五个字", toast());
        ((EditText) feedback.findViewById(R.id.content_edit)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.feedback_commit).performClick();
        HostedApp.settle();
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void collectionIsListedAndRemoved() {
        user("13920000006");
        // The item is collected through the model before the main screen is built, so the
        // collection list loads it.
        AtomicReference<Object> done = new AtomicReference<>();
        new BaseWebViewActivityModel().ProjectCollection("1", "103", "1", new BaseWebViewActivityModel.CallBackColletion() {
            public void sucessCollection(CollectionEntity entity) { done.set(entity); }
            public void failCollection(String msg) { throw new AssertionError(msg); }
        });
        HostedApp.idleUntil(() -> done.get() != null);
        FragmentActivity main = Robolectric.buildActivity(com.midelix.ydyl.activity.MainActivity.class).setup().get();
        HostedApp.settle();
        main.findViewById(R.id.pv_colllect).performClick();
        MyCollectActivity collect = next(MyCollectActivity.class);
        RecyclerView list = fragment(collect, MyNewsFragment.class).getView().findViewById(R.id.pull_project_recyclerView);
        assertTrue(texts(list).contains("丝路基金新增投资项目"));
        longPressAndDelete(collect, list, 0);
        assertEquals("删除成功", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty string from the server's list shows the removal was stored.
        assertEquals("", collected());
    }
}
