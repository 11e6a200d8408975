package com.midelix.ydyl;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midelix.ydyl.activity.AuthenticationActivity;
import com.midelix.ydyl.activity.BusinessCertificationActivity;
import com.midelix.ydyl.activity.CertificationIndustry2Activity;
import com.midelix.ydyl.activity.CertificationIndustryActivity;
import com.midelix.ydyl.activity.CertificationErroActivity;
import com.midelix.ydyl.activity.CertificationSucActivity;
import com.midelix.ydyl.activity.CultureCertificationActivity;
import com.midelix.ydyl.activity.GoInterNetActivity;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.activity.PaymentActivity;
import com.midelix.ydyl.activity.PaymentOptionsActivity;
import com.midelix.ydyl.activity.PersonalCenterActivity;
import com.midelix.ydyl.Widget.PayErroDialog;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.midelix.ydyl.ProjectJobsTest.next;
import static com.midelix.ydyl.JobsHelp.texts;
import static com.midelix.ydyl.JobsHelp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification (J58), fixing a rejected one (J59), membership payment (J62) and the payment screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class MembershipJobsTest {

    /** Logs in and opens the My tab; returns Main. */
    private static Activity myTab(String phone) {
        // Logging in before Main is built lets Main read the logged-in user when it starts.
        HostedApp.logIn(phone);
        return myTab();
    }

    /**
     * Opens Main on the My tab for whoever is logged in. Calls without a phone reuse the login
     * from an earlier certify or logIn.
     */
    private static Activity myTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fouradiobutton).performClick();
        HostedApp.settle();
        // Setting up Main can start activities. Clearing the queue makes the next next() see only
        // what a later tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only touchable views are searched. contentEquals compares the CharSequence as is, so styled
     * text needs no toString. A miss fails with every text on screen.
     */
    private static void clickText(View root, String text) {
        for (View v : root.getTouchables())
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) { v.performClick(); return; }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** The device gallery: one picture, listed with its file path as MediaStore lists it. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before the app queries the provider; photo() sets it before the picture is
         * tapped.
         */
        static File png;
        public boolean onCreate() { return true; }
        /**
         * The uri, projection and selection are ignored: every query answers one row whose DATA
         * column is the png's path.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{png.getPath()});
            return c;
        }
        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks a photo from the gallery for one picture of the form; it is uploaded. */
    private static void photo(Activity form, int picture) throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "media");
        // A real 60x40 PNG is written, so the app can open and decode the file at the path Gallery
        // reports.
        File png = Gallery.png = new File(form.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(picture).performClick();
        // Tapping the picture shows a popup; its gallery row starts an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo_pay_voucher).performClick();
        // Answers that request with RESULT_OK and a "media" uri. The row number in the uri does
        // not matter, since Gallery ignores it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Lets the upload finish before the next picture or submit.
        HostedApp.settle();
    }

    /** Confirms the form's sure-dialog and returns what the app started next. */
    private static void confirm() {
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        sure.findViewById(R.id.ok_btn).performClick();
        HostedApp.settle();
    }

    /** A new user certifies as a culture organisation through the My tab card; the form checks the ID number and photos. */
    private static void certify(String phone) throws Exception {
        // Storage permissions and a mounted external storage are set up front for the photo
        // picking below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = myTab(phone);
        main.findViewById(R.id.mine_layout_information).performClick();
        AuthenticationActivity types = next(AuthenticationActivity.class);
        ListView list = types.findViewById(R.id.authentication_listview);
        // Five certification types are listed; position 2 opens the culture form.
        assertEquals(5, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        CultureCertificationActivity form = next(CultureCertificationActivity.class);

        form.findViewById(R.id.et_cul_area).performClick();
        // The area field opens a picker dialog. Confirming it as it opens fills the area.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        set(form, R.id.et_cul_profession, "画家");
        set(form, R.id.ed_cul_name, "李文");
        set(form, R.id.et_cul_card, "110105194912310021");
        // The same number is rejected ending in 1 and accepted ending in X below. The form checks
        // the last character, not only the length.
        form.findViewById(R.id.bt_cul_submit).performClick();
        assertEquals("身份证号不正确", toast());
        set(form, R.id.et_cul_card, "11010519491231002X");
        form.findViewById(R.id.bt_cul_submit).performClick();
        // With a valid ID the first complaint names the front photo, so the ID is checked before
        // the photos.
        assertEquals("请上传手持身份证正面照片", toast());
        photo(form, R.id.iv_cul_pic_positive);
        photo(form, R.id.iv_cul_pic_opposite);
        photo(form, R.id.iv_cul_pic_work);
        form.findViewById(R.id.bt_cul_submit).performClick();
        // The success screen starts only after the sure-dialog's OK, so confirm() must come before
        // next().
        confirm();
        next(CertificationSucActivity.class);
    }

    /**
     * Logs in again and returns every text on the My tab.
     */
    private static String card(String phone) {
        return texts(myTab(phone).getWindow().getDecorView());
    }

    @Test
    public void certifyAsCultureOrganisation() throws Exception {
        certify("13930000001");
        assertTrue(card("13930000001").contains("认证审核中"));
    }

    /** The business form's industry picker keeps the tapped industry when a filter then narrows the list. */
    @Test
    public void businessIndustryTappedBeforeFilteringIsTheOneSaved() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        myTab("13930000006").findViewById(R.id.mine_layout_information).performClick();
        shadowOf((ListView) next(AuthenticationActivity.class).findViewById(R.id.authentication_listview)).performItemClick(1);
        next(BusinessCertificationActivity.class).findViewById(R.id.et_bus_work).performClick();
        shadowOf((ListView) next(CertificationIndustryActivity.class).findViewById(R.id.lv_certification)).performItemClick(0);
        CertificationIndustry2Activity industries = next(CertificationIndustry2Activity.class);
        ListView rows = industries.findViewById(R.id.lv_sortListView);
        assertTrue(texts(rows.getChildAt(1)).contains("新能源"));
        // The row is tapped before the filter narrows the list. After the filter its position may
        // hold another industry, so the check below compares the saved text.
        shadowOf(rows).performItemClick(1);
        set(industries, R.id.filter_edit, "新");
        industries.findViewById(R.id.ll_right).performClick();
        BusinessCertificationActivity form = next(BusinessCertificationActivity.class);
        assertEquals("新能源", ((TextView) form.findViewById(R.id.et_bus_work)).getText().toString());
    }

    @Test
    public void fixRejectedCertification() throws Exception {
        certify("13930000002");
        // The rejection comes after submission; myTab() then reuses the login from certify.
        HostedApp.server().rejectCertification("13930000002", "身份证照片不清晰");
        Activity main = myTab();
        main.findViewById(R.id.mine_layout_information).performClick();
        CertificationErroActivity error = next(CertificationErroActivity.class);
        assertEquals("身份证照片不清晰", ((TextView) error.findViewById(R.id.tv_erro_content)).getText().toString());
        error.findViewById(R.id.bt_erro_continue).performClick();
        CultureCertificationActivity form = next(CultureCertificationActivity.class);
        // The form reopens filled with the earlier answers. Re-uploading only the front photo is
        // enough to submit.
        assertEquals("李文", ((EditText) form.findViewById(R.id.ed_cul_name)).getText().toString());
        photo(form, R.id.iv_cul_pic_positive);
        form.findViewById(R.id.bt_cul_submit).performClick();
        confirm();
        next(CertificationSucActivity.class);
        assertTrue(card("13930000002").contains("认证审核中"));
    }

    @Test
    public void payForMembershipStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        HostedApp.logIn("13930000003");
        // Certification passes before Main is built; 待开通 then marks certified but unpaid.
        HostedApp.server().passCertification("13930000003");
        Activity main = myTab();
        assertTrue(texts(main.getWindow().getDecorView()).contains("待开通"));
        main.findViewById(R.id.mine_layout_information).performClick();
        PaymentOptionsActivity pay = next(PaymentOptionsActivity.class);
        // The label holds two spaces between the name and the price.
        assertEquals("年度会员  ¥3980.00", ((TextView) pay.findViewById(R.id.tv_pay_content)).getText().toString());

        // WeChat: an order is made, but no WeChat app answers; Alipay: its SDK cannot pay here.
        pay.findViewById(R.id.bt_pay_weixin).performClick();
        HostedApp.settle();
        // Constans.order_id holds the latest order made. It is read after settle so it holds the
        // WeChat order, and the Alipay tap must replace it.
        String wxOrder = Constans.order_id;
        assertFalse(wxOrder.isEmpty());
        pay.findViewById(R.id.bt_pay_zhifubao).performClick();
        HostedApp.settle();
        assertFalse(Constans.order_id.equals(wxOrder));
        // The Alipay SDK's PayTask finds no Alipay here and answers without success: the app shows its failure dialog.
        HostedApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayErroDialog && ShadowDialog.getLatestDialog().isShowing());
        // Drains every started activity. Neither failed payment may open the result screen on its
        // own.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertFalse(String.valueOf(i.getComponent()).contains("WXPayEntryActivity"));

        // The result screen asks the server: unpaid until the provider confirms the order.
        String order = Constans.order_id;
        // The result screen is opened directly for the Alipay order, the latest one.
        SwitchActivityManager.startWXPayEntryActivity(pay, order);
        WXPayEntryActivity result = next(WXPayEntryActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_err).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tv_suc).getVisibility());
        // The server marks the order paid only now. The back button makes the same screen ask
        // again and turn to success.
        HostedApp.server().markOrderPaid(order);
        result.findViewById(R.id.bt_back_app).performClick();
        HostedApp.settle();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_suc).getVisibility());
        assertTrue(card("13930000003").contains("已开通"));
    }

    @Test
    public void paymentScreensOfThePersonalCentreOpenBound() {
        HostedApp.logIn("13930000005");
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        HostedApp.settle();
        centre.findViewById(R.id.pay_money).performClick();
        assertTrue(texts(next(PaymentActivity.class).getWindow().getDecorView()).contains("支付"));
        centre.findViewById(R.id.go_internet).performClick();
        Activity net = next(GoInterNetActivity.class);
        assertTrue(texts(net.getWindow().getDecorView()).contains("上网"));
        assertNotNull(net.findViewById(R.id.no_image_network));
    }
}

