package com.midelix.ydyl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.midelix.ydyl.Widget.RichTextEditor;
import com.midelix.ydyl.activity.LiveSettingActivity;
import com.midelix.ydyl.activity.MyInforProjectActivity;
import com.midelix.ydyl.activity.MyLiveListActivity;
import com.midelix.ydyl.activity.ReleaseLiveActivity;
import com.midelix.ydyl.activity.ReleaseProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.net.URL;
import java.util.function.Consumer;

import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing with a picture uploaded to the object store (the stand-in): a project (J21), a live's cover (J52). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class UploadJobsTest {

    /** A paid user (the staff's review and the app's own payment) whose screens may use storage, camera and microphone. */
    private static void member(String phone) {
        // Screens that check storage state or these permissions find them available and go ahead
        // without asking.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostedApp.logIn(phone);
        HostedApp.becomeMember(phone);
        // Logging in and paying may start activities; clearing them leaves the next started intent
        // to the test's own taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void tapText(View view, String text) {
        // Every TextView whose whole text equals the given text is clicked, not only the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) view.performClick();
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
    }

    private static String texts(View view) {
        // A '|' follows each text so neighbouring texts stay apart; hidden views are included,
        // unlike in the start test.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens a screen the way the app does (a tap, the started intent), then brings it up. */
    private static <T extends Activity> T open(Activity from, int tap, Class<T> cls) {
        tap(from, tap);
        HostedApp.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A wrong screen fails here with both class names, before anything is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the started intent so its extras reach the screen.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        HostedApp.settle();
        return screen;
    }

    /** A field the form edits on a screen of its own: the tap, that screen filled and confirmed, its result back to the form. */
    private static void field(Activity form, int tap, Consumer<Activity> fill, int ok) throws Exception {
        tap(form, tap);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The screen's class comes from the intent the tap started for a result.
        Activity screen = Robolectric.buildActivity(Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class), asked.intent).setup().get();
        fill.accept(screen);
        tap(screen, ok);
        HostedApp.settle();
        // The result goes back by hand with the screen's own code and data, as onActivityResult
        // would receive it.
        shadowOf(form).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void typed(Activity form, int tap, String text) throws Exception {
        // Plain text fields all use one edit screen: its edit_content box and twolevel_ok button.
        field(form, tap, s -> ((EditText) s.findViewById(R.id.edit_content)).setText(text), R.id.twolevel_ok);
    }

    /** A cover (or an avatar) from the gallery: the photo picker's answer, then the crop's picture written where the screen asked for it. */
    static void pickCover(Activity form, int cover) throws Exception {
        tap(form, cover);
        // This popup entry starts the gallery pick, as the ACTION_PICK check below requires.
        popup().findViewById(R.id.tv_photo_pay_voucher).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // The crop writes where EXTRA_OUTPUT points; a 64x30 PNG there gives the upload a
        // non-empty file.
        try (FileOutputStream file = new FileOutputStream(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(64, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // OK with an empty intent: the picture is read from the file, not from the result.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        HostedApp.settle();
    }

    /** The stand-in keeps an uploaded picture at the key of the address the app got for it. */
    static boolean stored(String url) throws Exception {
        // The key is the URL path without its leading '/': for ".../a/b.jpg" this fetches baseUrl
        // + "a/b.jpg". Only .jpg addresses with a non-empty body count.
        return url.endsWith(".jpg") && new URL(HostedApp.server().baseUrl() + new URL(url).getPath().substring(1)).openStream().readAllBytes().length > 0;
    }

    @Test
    public void j21PublishAProject() throws Exception {
        member("13970000001");
        MyInforProjectActivity mine = Robolectric.buildActivity(MyInforProjectActivity.class).setup().get();
        HostedApp.settle();
        ReleaseProjectActivity form = open(mine, R.id.ll_right, ReleaseProjectActivity.class);
        // Committing before a cover is chosen must stop at this toast.
        tap(form, R.id.release_commit);
        assertEquals("请上传封面图", toast());

        pickCover(form, R.id.release_project_cover);
        typed(form, R.id.project_name, "中亚光伏产业园二期合作");
        tap(form, R.id.project_type);
        shadowOf((ListView) popup().findViewById(R.id.pop_hot_listview)).performItemClick(1);
        field(form, R.id.project_classify, s -> {
            GridView grid = s.findViewById(R.id.twolevel_gridview);
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.twolevel_text_cloudlabel).performClick();
        }, R.id.twolevel_ok);
        tap(form, R.id.project_cooperation);
        shadowOf((ListView) popup().findViewById(R.id.pop_hot_listview)).performItemClick(0);
        tap(form, R.id.project_address);
        // The address dialog is confirmed with its default choice.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        typed(form, R.id.project_contact_name, "王五");
        typed(form, R.id.project_contact_phone, "13970000001");
        typed(form, R.id.project_money, "800");
        typed(form, R.id.project_analog_money, "300");
        typed(form, R.id.project_key_word, "光伏");
        field(form, R.id.project_introduce, s -> ((RichTextEditor) s.findViewById(R.id.release_pro_edit)).getFirstEdit().setText("园区二期寻求股权合作。"), R.id.release_pro_ok);

        tap(form, R.id.release_commit);
        // The commit asks for confirmation first; tapping 确定 sends it.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        HostedApp.settle();
        assertTrue(form.isFinishing());
        // The form's result is handed to the list screen by hand, so it reacts as it would after a
        // real return.
        shadowOf(mine).receiveResult(new Intent(mine, ReleaseProjectActivity.class), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        HostedApp.settle();
        ViewPager pager = mine.findViewById(R.id.vp_dynamic);
        // After publishing, the list shows its second page, whose texts must hold the new
        // project's name.
        assertEquals(1, pager.getCurrentItem());
        View pending = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // The page's texts are the failure message, so a miss shows what the page held.
        assertTrue(texts(pending), texts(pending).contains("中亚光伏产业园二期合作"));
    }

    @Test
    public void j52PrepareALive() throws Exception {
        member("13970000002");
        ReleaseLiveActivity form = open(Robolectric.buildActivity(MyLiveListActivity.class).setup().get(), R.id.ll_right, ReleaseLiveActivity.class);
        // The top-right button submits; with no cover yet it must stop at the cover toast.
        tap(form, R.id.ll_right);
        assertEquals("请添加封面图", toast());

        pickCover(form, R.id.releaselive_coverimg);
        ((EditText) form.findViewById(R.id.releaselive_titlename)).setText("丝路赌博风险讲座");
        tap(form, R.id.ll_right);
        assertEquals("请选择直播类型", toast());
        tap(form, R.id.live_type);
        // Accepts the wheel's current choice, which the type_id check below expects to be "1".
        popup().findViewById(R.id.loop_ok).performClick();
        ((EditText) form.findViewById(R.id.releaselive_content)).setText("讲解园区投资政策。");
        tap(form, R.id.ll_right);
        HostedApp.settle();
        // The first title must be refused with this dialog; it is dismissed before the title is
        // changed and submitted again.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("标题涉及到敏感词汇，不可提交"));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.releaselive_titlename)).setText("丝路园区政策讲座");
        tap(form, R.id.ll_right);
        HostedApp.settle();
        Intent setting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("丝路园区政策讲座", setting.getStringExtra("live_title"));
        assertEquals("讲解园区投资政策。", setting.getStringExtra("live_content"));
        assertEquals("1", setting.getStringExtra("type_id"));
        // The cover URL is the failure message; stored also checks that the picture reached the
        // hosted server.
        assertTrue(setting.getStringExtra("cover_url"), stored(setting.getStringExtra("cover_url")));
    }
}
