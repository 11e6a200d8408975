package com.midelix.ydyl.lookpic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.midelix.ydyl.tools.OpenPhotoAlbum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen-less step behind ImageSelectorUtils.openPhoto: asks the system gallery for pictures and
 * hands their file paths back in "select_result".
 */
public class ImageSelectorActivity extends Activity {
    static final String EXTRA_SINGLE = "is_single";
    static final String EXTRA_MAX_COUNT = "max_select_count";
    private static final String SELECT_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreate, such as a rotation, the gallery request is
        // still pending and its result still arrives here.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // Multiple selection is asked for unless in single mode. The gallery may ignore the
            // flag, so the count is capped again when results come in.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, false));
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // Several picks come back in ClipData; a single pick may come only in getData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // Single mode forces a cap of 1; without the extra, the cap defaults to 9.
        int max = getIntent().getBooleanExtra(EXTRA_SINGLE, false) ? 1 : getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Stops once the cap is reached: 12 picked with a cap of 9 returns the first 9 that
            // yield a path.
            if (paths.size() >= max) break;
            // The index keeps cache copies made in the same millisecond from sharing a file name.
            String path = toPath(uri, paths.size());
            if (path != null) paths.add(path);
        }
        // A cancelled pick and a pick with nothing readable both report RESULT_CANCELED, with no
        // extras.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, paths));
        }
        finish();
    }

    /**
     * The picture's file path from the media store or, for a picture that has none (e.g. from a
     * document provider), a copy in the cache directory. Null if it cannot be read.
     */
    private String toPath(Uri uri, int index) {
        // A file URI already carries the path.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try {
            String path = OpenPhotoAlbum.getAbsoluteImagePath(this, uri);
            if (path != null && new File(path).canRead()) return path;
        } catch (Exception ignored) {
            // Providers without a DATA column fall through to the copy.
        }
        // The copy is always named .jpg, whatever the picture's real format.
        File copy = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) return null;
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            } finally {
                out.close();
                in.close();
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
