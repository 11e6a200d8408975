package com.midelix.ydyl.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.BuildConfig;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.pullRecyView.PullToRefreshSwipeRecyclerView;
import com.midelix.ydyl.pullRecyView.SwipeMenuRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Shared helpers: network check, image loading (Glide), permissions, screen, input, hashing.
 */
public class AppUtils {
    private static final String LOCATION_INFO = "location_info";

    public static boolean isAccessNetwork(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    // ---------------- images ----------------

    private static void load(Context context, Object source, RequestOptions options, ImageView view) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(source).apply(options).into(view);
    }

    private static RequestOptions options(int res) {
        // The same drawable is shown while loading and when loading fails.
        return new RequestOptions().placeholder(res).error(res);
    }

    public static void loadBitmap(Context context, int res, String url, ImageView view) {
        load(context, url, options(res), view);
    }

    public static void loadBitmap(String url, ImageView view) {
        // No placeholder or error image is used.
        load(view.getContext(), url, new RequestOptions(), view);
    }

    /**
     * Same as loadBitmap; used by the list adapters.
     */
    public static void loadBitmapAdapter(Context context, int res, String url, ImageView view) {
        load(context, url, options(res).centerCrop(), view);
    }

    public static void loadAdvertiseBitmap(Context context, int res, String url, ImageView view) {
        load(context, url, options(res).centerCrop(), view);
    }

    public static void loadPersonalBitmap(Context context, int res, String url, ImageView view) {
        load(context, url, options(res), view);
    }

    public static void loadCirclePic(Context context, int res, String url, ImageView view) {
        load(context, url, options(res).circleCrop(), view);
    }

    public static void loadBitmapCicleIcon(Context context, int res, String url, ImageView view) {
        load(context, url, options(res).circleCrop(), view);
    }

    /**
     * A round head picture; the white frame is drawn by the view's background.
     */
    public static void WhiteImageroundframe(Context context, int res, String url, ImageView view) {
        load(context, url, options(res).circleCrop(), view);
    }

    public static void loadContactusCicleIcon(Context context, int res, int errorRes, ImageView view) {
        // Loads a local resource rather than a url; errorRes is shown only if res fails to load.
        load(context, res, new RequestOptions().placeholder(res).error(errorRes).circleCrop(), view);
    }

    /**
     * Decodes a picture file scaled down so that neither side exceeds 1280 px.
     */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // The sample size doubles until both sides fit: a 4000x3000 picture gives 2 (2000x1500,
        // still too big), then 4 (1000x750).
        while (opts.outWidth / sample > 1280 || opts.outHeight / sample > 1280) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Writes a scaled-down JPEG copy (quality lowered until about 200 KB) into the cache directory.
     */
    public static File compressImage(File file) {
        Bitmap bitmap = getimage(file.getAbsolutePath());
        // When the picture cannot be decoded, a fresh cache path is returned with nothing written
        // to it.
        if (bitmap == null) {
            return new File(MyApplication.getmApplication().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps down by 10 from 90 while the JPEG is over 200 KB and stops at 10, so the
        // result can still exceed 200 KB.
        while (baos.size() > 200 * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The name comes from the current milliseconds; two calls in the same millisecond get the
        // same name, and the later one overwrites the earlier.
        File out = new File(MyApplication.getmApplication().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * The file path of a file: or content: uri, null when it has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is asked for; a provider without it gives null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    public static String getFilePathByUri(Context context, Uri uri) {
        return getRealFilePath(context, uri);
    }

    // ---------------- lists and views ----------------

    public static void setListView(LRecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The swipe-menu list of MyDynamicActivity; itemHeight is the measured row height.
     */
    public static void setRecyListView(int itemHeight, Context context, SwipeMenuRecyclerView recyclerView, PullToRefreshSwipeRecyclerView pullView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Measures a view that has no parent yet, so that getMeasuredHeight() can be read.
     */
    public static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A fixed width is measured exactly. MATCH_PARENT and WRAP_CONTENT get an unspecified
        // width, since there is no parent to fill.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        // A positive fixed height is measured exactly; otherwise the view takes its natural
        // height.
        int heightSpec = p.height > 0 ? View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    public static int dip2px(Context context, float dpValue) {
        return UiSizeHelper.dip2px(context, dpValue);
    }

    public static void fullScreen(Activity activity) {
        WhitePublicTitleView.fullScreen(activity);
    }

    /**
     * Draws behind the status bar in the given color, e.g. "#ffffff", with dark icons.
     */
    public static void fullScreen(Activity activity, String color) {
        fullScreen(activity, Color.parseColor(color));
    }

    public static void fullScreen(Activity activity, int color) {
        // setStatusBarColor needs API 21 and light status bar icons need API 23, so nothing
        // changes below M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // This sets the visibility flags outright, replacing any set before.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps only letters, digits and Chinese characters in the field.
     */
    public static void limitEditText(String text, EditText editText) {
        // Keeps ASCII letters, digits and characters from U+4E00 to U+9FA5; everything else is
        // removed.
        String str = text.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", "");
        // Text is set only when something was removed, so a text listener that calls this does not
        // loop.
        if (!text.equals(str)) {
            editText.setText(str);
            // Moves the cursor to the end after the replacement.
            editText.setSelection(str.length());
        }
    }

    // ---------------- permissions ----------------

    public static boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True when all are granted; otherwise asks for them (the answer comes to the activity's
     * onRequestPermissionsResult with the code) and returns false.
     */
    private static boolean request(Activity activity, int requestCode, String... permissions) {
        // Below M, permissions are granted at install, so the answer is true.
        if (afterM()) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The whole set is requested as soon as one permission is missing.
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean requestStorage(Activity activity, int requestCode) {
        return request(activity, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestVideo(Activity activity, int requestCode) {
        return request(activity, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Phone-call permission, request code 2001.
     */
    public static boolean requestPhone(Activity activity) {
        return request(activity, 2001, Manifest.permission.CALL_PHONE);
    }

    // ---------------- text ----------------

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lower-case hex digits per byte, 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 must exist on every Java platform, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String MD5encrypt(String text) {
        return MD5(text);
    }

    /**
     * AES of content with the key (see AESUtils).
     */
    public static String Encrypt(String content, String key) throws Exception {
        return AESUtils.Encrypt(content, key);
    }

    /**
     * A random id made once per installation and kept in the settings.
     */
    public static String getUUID() {
        String id = ConfigUtils.getDeviceIdStr();
        // An empty id means none has been stored yet; once saved, the same id is returned on every
        // call.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            ConfigUtils.saveDeviceId(id);
        }
        return id;
    }

    public static String getUserAgent() {
        // The system http.agent followed by application id and version name.
        return System.getProperty("http.agent") + " " + BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME;
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits, a 1 then 3 to 9, e.g. "13812345678".
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A phone number with its middle four digits hidden, e.g. "138****5678".
     */
    public static String getPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and those from index 7, so "13812345678" gives
        // "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A count: below 10000 as is, otherwise in 万 with one decimal ("+" appended when plus is set).
     */
    public static String formatNum(String num, boolean plus) {
        // num must be a decimal integer; anything else, including null, throws
        // NumberFormatException. For example, "123456" gives "12.3万".
        long n = Long.parseLong(num);
        if (n < 10000) {
            return num;
        }
        return String.format(Locale.US, "%.1f万", n / 10000f) + (plus ? "+" : "");
    }

    /**
     * A post time: a time in seconds as "刚刚", "N分钟前", "N小时前" or the date; other text as given.
     */
    public static String formatTime(String time) {
        if (time == null || !time.matches("\\d+")) {
            return time;
        }
        // Seconds become milliseconds. A diff of 7200 s gives "2小时前"; a time in the future gives a
        // negative diff and so "刚刚".
        long millis = Long.parseLong(time) * 1000;
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        }
        // Anything a day old or more shows as a date in the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    // ---------------- stored location data ----------------

    public static void savelocation_info(Context context, String json) {
        // Stored under LOCATION_INFO; loadLocation_info returns "" until something is saved.
        SpUtils.put(LOCATION_INFO, json);
    }

    public static String loadLocation_info(Context context) {
        return (String) SpUtils.get(LOCATION_INFO, "");
    }
}
