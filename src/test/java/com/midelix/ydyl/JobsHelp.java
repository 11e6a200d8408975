package com.midelix.ydyl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.PerfectInformationEntity;
import com.midelix.ydyl.Model.ContactFragmentModel;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.Model.PerfectInformationActivityModel;
import com.midelix.ydyl.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the gb job tests: a logged-in user with a profile, the main screen, started screens, shown texts. */
final class JobsHelp {
    /**
     * Static helpers only, never created.
     */
    private JobsHelp() { }

    /** Logs in (a new phone is a new user), fills the profile MainActivity asks for and follows the given uids. */
    static void user(String phone, String... follows) {
        HostedApp.logIn(phone);
        // Drains every start queued during login, so a later nextIntent sees only starts made by
        // the test itself.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        AtomicBoolean done = new AtomicBoolean();
        // The profile is stored through the model and not through the form screen. The arguments
        // are passed as they stand.
        new PerfectInformationActivityModel().store_user_base_info(new PerfectInformationActivityModel.Perfectbase_infoCallBack() {
            public void sucesssCommit(PerfectInformationEntity e) { done.set(true); }
            public void faisCommit(int code, String msg) { throw new AssertionError(msg); }
        }, "img/u10002.png", "测试员", 1, "测试公司", "职员", "");
        HostedApp.idleUntil(done::get);
        // Each follow waits for its reply before the next one, so the follows happen one at a
        // time, in the given order.
        for (String uid : follows) {
            AtomicBoolean followed = new AtomicBoolean();
            new ContactFragmentModel().getFollow(new FouseMeFragmentModel.FollowCallBack() {
                public void sucessInfo(AttentionEntity entity) { followed.set(true); }
                public void failInfo(int code, String msg) { throw new AssertionError(msg); }
            }, uid);
            HostedApp.idleUntil(followed::get);
        }
    }

    static FragmentActivity main(String phone, String... follows) {
        user(phone, follows);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets MainActivity's start requests and delayed tasks finish before the caller
        // looks at the screen.
        HostedApp.settle();
        return main;
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    static void click(View view) {
        view.performClick();
        // Idling after every tap lets the next tap in a row be taken and not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a tab of a PagerSlidingTabStrip. */
    static void tab(Activity activity, int stripId, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(stripId)).getChildAt(0)).getChildAt(index).performClick();
        // The strip's first child holds the tab views, and index counts from 0. settle then lets
        // the chosen page load its data.
        HostedApp.settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The match is on the exact class, so a subclass is not found. The first match wins.
            if (f.getClass() == cls) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Takes exactly the next start, so any other start queued ahead of it fails the check.
     * LiveJobsTest.next skips such starts instead.
     */
    static Intent nextIntent(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the app started last (as expected), brought up and settled. */
    static <T extends Activity> T next(Class<T> expected) {
        T activity = Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
        HostedApp.settle();
        return activity;
    }

    /** The texts a view shows (visible views only). */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden group hides its whole subtree, so no text under a GONE or INVISIBLE parent is
        // collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each text is put in brackets, e.g. "[预约][取消]", so a search can match one whole text.
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The latest toast's text: the app's own toast layout, or a plain toast. */
    static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        // A toast without a custom view gives its plain text. Otherwise the text is read from the
        // app layout's tv_diy_toast.
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v.findViewById(R.id.tv_diy_toast)).getText().toString();
    }
}
