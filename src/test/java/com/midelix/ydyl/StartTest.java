package com.midelix.ydyl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midelix.ydyl.activity.AdvertiseActivity;
import com.midelix.ydyl.activity.LoginActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.SplashActivity;
import com.midelix.ydyl.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric creates the application, the manifest's LAUNCHER activity is started as Android
 * would, and the app routes itself. Each activity that comes up is printed with the texts it shows; the
 * last screen is saved under target/screenshots/.   mvn -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Uses the same launcher intent the home screen would, so the app picks its own route from the
     * splash screen.
     */
    private static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(launch);
    }

    /** Starts the activity an intent names, runs the main looper past its delays and prints what it shows. */
    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) {
        try {
            // The class is read from the intent's component, so both the launcher intent and
            // intents the app started can be brought up; a class that won't load fails the test.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            HostedApp.settle();
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("[start] " + cls.getSimpleName() + ":" + texts);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with all its children, so only what is on
        // screen gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the printed line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The activity the app started last, brought up in turn. */
    private static Activity next(Class<? extends Activity> expected) {
        // Each call consumes one started intent, so successive calls check successive starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return show(intent);
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots on the first run; an existing folder is left as it is.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screenshot " + out.getPath());
    }

    @Test
    public void firstRunShowsTheGuideThenLogsInToMain() throws Exception {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // A first run goes from the splash to the guide screen.
        Activity welcome = next(WelcomeActivity.class);
        welcome.findViewById(R.id.guide_ib_start).performClick();
        Activity login = next(LoginActivity.class);

        // The code typed below is the one the hosted server last issued for this number, so no
        // real message is needed.
        String phone = "13800000003";
        ((EditText) login.findViewById(R.id.login_ed_phonenumber)).setText(phone);
        login.findViewById(R.id.smsbutton).performClick();
        // Lets the code request finish before the code is read back.
        HostedApp.settle();
        ((EditText) login.findViewById(R.id.login_ed_verificationCode)).setText(HostedApp.server().lastSmsCode(phone));
        login.findViewById(R.id.login_btn_login).performClick();
        HostedApp.settle();
        Activity main = next(MainActivity.class);
        screenshot(main, "main");

        // Main cached the server's advert, so the next start shows it until its countdown ends.
        Activity again = launch();
        assertEquals(SplashActivity.class, again.getClass());
        next(AdvertiseActivity.class);
        next(MainActivity.class);
    }

    @Test
    public void loginWithEmptyFieldsSaysSo() {
        // Built directly rather than launched, so the login screen is tested without the splash
        // routing.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn_login).performClick();
        // Runs what the click posted before the toast is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.login_phonenumber_And_verificationCode_cant_empty), toast());
    }
}
