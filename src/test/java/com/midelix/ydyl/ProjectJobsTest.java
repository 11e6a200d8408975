package com.midelix.ydyl;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midelix.ydyl.activity.Business_SearchActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.MyInforProjectActivity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Model.ReleaseProjectActivityModel;
import com.midelix.ydyl.tools.PopWindowUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static com.midelix.ydyl.JobsHelp.texts;
import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Projects: browse and filter (J19), search with history (J20), manage my projects (J22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ProjectJobsTest {

    /** Brings up an activity the app started last, of the given class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) {
        // Consumes the oldest started activity not yet taken. Callers clear the queue first, so it
        // is the one their tap started. It fails if nothing was started or the class differs. The
        // intent goes to the build, so its extras reach the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        HostedApp.settle();
        return activity;
    }

    private static Activity businessTab() {
        HostedApp.logIn("13930000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.secondradiobutton).performClick();
        HostedApp.settle();
        // Clears what Main started while setting up, for the same reason as on the My tab.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static void pick(Activity main, int label, int row) {
        main.findViewById(label).performClick();
        // The area popup uses a different list id from the type and amount popups.
        ListView list = PopWindowUtil.getInstance().getmPopupWindow().getContentView()
                .findViewById(label == R.id.buss_address ? R.id.contacts_search_popup_listview : R.id.bus_pop_listview);
        shadowOf(list).performItemClick(row);
        HostedApp.settle();
    }

    @Test
    public void browseAndFilterProjects() {
        Activity main = businessTab();
        View list = main.findViewById(R.id.list_buniess);
        assertTrue(texts(list), texts(list).contains("新疆200MW光伏电站股权合作"));
        assertTrue(texts(list).contains("港口物流园区债权融资"));
        // Fewer than three quality projects: the carousel stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.high_head_recycler).getVisibility());

        // An area, then the area popup's first row (labelled 区域): projects of every area again.
        pick(main, R.id.buss_address, 2);
        assertEquals("上海市", ((TextView) main.findViewById(R.id.buss_address)).getText().toString());
        assertFalse(texts(list).contains("新疆200MW光伏电站股权合作"));
        pick(main, R.id.buss_address, 0);
        assertEquals("区域", ((TextView) main.findViewById(R.id.buss_address)).getText().toString());
        for (String p : new String[]{"新疆200MW光伏电站股权合作", "港口物流园区债权融资", "城市轨道交通配套项目转让"})
            assertTrue(texts(list), texts(list).contains(p));

        pick(main, R.id.buss_type, 2);
        assertEquals("债权融资", ((TextView) main.findViewById(R.id.buss_type)).getText().toString());
        assertTrue(texts(list), texts(list).contains("港口物流园区债权融资"));
        assertFalse(texts(list).contains("新疆200MW光伏电站股权合作"));

        // An amount below 10 million leaves nothing of that type: the list empties and says so.
        pick(main, R.id.buss_money, 1);
        assertFalse(texts(list).contains("港口物流园区债权融资"));
        assertEquals("抱歉，没有找到相关内容", toast());
    }

    @Test
    public void searchProjectsByKeywordWithHistory() {
        Activity main = businessTab();
        main.findViewById(R.id.sercher).performClick();
        Business_SearchActivity search = next(Business_SearchActivity.class);
        // An empty keyword is refused with a toast. The toast is read before settle.
        search.findViewById(R.id.business_search_gosearch).performClick();
        assertEquals("请输入关键字", toast());
        HostedApp.settle();

        ((EditText) search.findViewById(R.id.business_search_edit)).setText("港口");
        search.findViewById(R.id.business_search_gosearch).performClick();
        HostedApp.settle();
        View results = search.findViewById(R.id.business_history_recyclerview);
        assertTrue(texts(results), texts(results).contains("港口物流园区债权融资"));
        assertFalse(texts(results).contains("新疆200MW光伏电站股权合作"));

        ((EditText) search.findViewById(R.id.business_search_edit)).setText("月球基地");
        search.findViewById(R.id.business_search_gosearch).performClick();
        HostedApp.settle();
        assertEquals("抱歉，没有找到相关内容", ((TextView) search.findViewById(R.id.business_null_result)).getText().toString());

        // A new search screen lists both keywords, newest first; a tap on one searches it again.
        Business_SearchActivity again = Robolectric.buildActivity(Business_SearchActivity.class).setup().get();
        ListView history = again.findViewById(R.id.business_history_listview);
        // Newest first: 月球基地 must come before 港口.
        assertTrue(texts(history), texts(history).indexOf("月球基地") < texts(history).indexOf("港口"));
        // Position 2 holds 港口, as the filled search field below shows.
        shadowOf(history).performItemClick(2);
        HostedApp.settle();
        assertEquals("港口", ((EditText) again.findViewById(R.id.business_search_edit)).getText().toString());
        assertTrue(texts(again.findViewById(R.id.business_history_recyclerview)).contains("港口物流园区债权融资"));
    }

    @Test
    public void manageMyProjects() {
        HostedApp.logIn("13930000004");
        AtomicReference<Object> stored = new AtomicReference<>();
        // The project is stored through the model, not the form. The callback records either the
        // entity or the failure message, so the wait below ends on either outcome.
        new ReleaseProjectActivityModel().pro_store("洋山港四期集装箱码头合作", "港区扩建，寻求合作方。", "", "港口", "500", "300", "310000", "310100", "310115",
                "1", "1", "2", "22", "赵强", "13912345678", new ReleaseProjectActivityModel.ReleaseProCallBack() {
                    public void sucessAreaInfo(ReleaseEntity entity) { stored.set(entity); }
                    public void failAreaInfo(int code, String msg) { stored.set(msg); }
                });
        HostedApp.idleUntil(() -> stored.get() != null);

        // The new project waits for review: listed under 待审核 only; a long press deletes it.
        Activity mine = Robolectric.buildActivity(MyInforProjectActivity.class).setup().get();
        HostedApp.settle();
        ViewPager pager = mine.findViewById(R.id.vp_dynamic);
        // A project waiting for review is not on the first page.
        assertFalse(texts(pager.getChildAt(0)).contains("洋山港四期集装箱码头合作"));
        pager.setCurrentItem(1);
        HostedApp.settle();
        // instantiateItem hands back the fragment already made for page 1, so its view is the one
        // shown.
        View pending = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        assertTrue(texts(pending), texts(pending).contains("洋山港四期集装箱码头合作"));
        RecyclerView list = pending.findViewById(R.id.pull_project_recyclerView);
        // Long-presses every row with that title; the popup that opens offers delete.
        for (int n = 0; n < list.getChildCount(); n++)
            if (texts(list.getChildAt(n)).contains("洋山港四期集装箱码头合作")) list.getChildAt(n).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        HostedApp.settle();
        assertFalse(texts(pending).contains("洋山港四期集装箱码头合作"));
    }
}
