/*
 * Helpers for an Activity's photo flow: they start the gallery picker, the camera or the system
 * crop screen with fixed request codes. They then turn the chosen Uri or captured File into a
 * bitmap rotated per its EXIF tag, show it in an ImageView and return it as JPEG bytes. The caller
 * starts a capture with selectPicFromCamera, keeps the returned File, and passes it to
 * decodeFileBitArray once onActivityResult fires; gallery results go through decodeUriBitArray
 * instead. Rotation reads the EXIF orientation from a file path, so a Uri is first mapped to a
 * path through MediaStore. The storage-path helpers return fixed file names in the app's external
 * pictures directory.
 */
package com.midelix.ydyl.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class OpenPhotoAlbum {


    /**
     * 从相册获取图片
     */

    public static void getPickFromGallery(Activity mActivity) {
        // The runtime check applies only on API 16 and above. When it fails, the user sees a
        // toast, no picker opens and no permission is requested.
        if (Build.VERSION.SDK_INT >= 16 && ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.setToast("请打开对应权限");
        } else {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 1000 must match the caller's onActivityResult branch for gallery picks.
            mActivity.startActivityForResult(pickIntent, 1000);
        }
    }

    public static File selectPicFromCamera(Activity mActivity, File mFile) {
        if (Build.VERSION.SDK_INT >= 16 && ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.setToast("请打开对应权限");
            return null;
        } else {

            File cameraFile = null;
            // Naming files by millisecond timestamp keeps successive captures from overwriting
            // each other in the shared DCIM folder.
            String fileName = System.currentTimeMillis() + ".jpg";
            String cameraPicRootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            cameraFile = new File(cameraPicRootPath, fileName);
            if (cameraFile == null) {
                LogUtils.d("suyan", "cameraFile=null");
            } else {
                if (cameraFile.getParentFile() == null) {
                    LogUtils.d("suyan", "cameraFile.getParentFile()=null");
                } else {
                    LogUtils.d("suyan", "cameraFile.getParentFile()不为空");
                    // Creates the DCIM directory if it is missing, so the camera app has somewhere
                    // to write the file.
                    cameraFile.getParentFile().mkdirs();
                }
            }
            Intent in_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                imageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                imageUri = Uri.fromFile(cameraFile);
            }

            in_camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            mActivity.startActivityForResult(in_camera, 1001);


            // The photo is written to the EXTRA_OUTPUT location rather than returned in the
            // result, so the caller needs this File to read the image after request 1001 returns.
            return cameraFile;
        }
    }

    public static byte[] decodeUriBitArray(Context mContext, Uri uri, ImageView mImageView) {
        if (uri == null && mImageView == null) {
            return null;
        }
        ContentResolver cr = mContext.getContentResolver();
        // The image is decoded from the Uri's resolved file path through AppUtils.getimage, while
        // the rotation angle comes from the same Uri's MediaStore DATA column.
        Bitmap bitmap = AppUtils.getimage(AppUtils.getRealFilePath(mContext, uri));//去压缩下图片

        // If decoding gave a null bitmap, setRotateImage returns null, and the method ends here
        // with null.
        Bitmap bitmapcq = setRotateImage(getAbsoluteImagePath(mContext, uri), bitmap);
        if (bitmapcq == null) {
            return null;
        }

        mImageView.setImageBitmap(bitmapcq);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the loss from re-encoding as JPEG minimal, so the byte size depends
        // mainly on the pixel size of the bitmap from AppUtils.getimage.
        bitmapcq.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] bytes = baos.toByteArray();

        return bytes;

    }

    /**
     * Returns null if the camera file is missing, for example when the user cancelled the capture,
     * or cannot be decoded.
     */
    public static byte[] decodeFileBitArray(Context mContext, File cameraFile, ImageView mImageView) {
        if (cameraFile != null && cameraFile.exists()) {
            LogUtils.d("suyan", "cameraFile != null");
            Bitmap bitmap = AppUtils.getimage(cameraFile.getAbsolutePath());//去压缩下图片

            // The angle comes from the captured file's own EXIF tag, so a shot stored sideways
            // with orientation 90 comes back upright.
            Bitmap bitmapcq = setRotateImage(cameraFile.getAbsolutePath(), bitmap);
            if (bitmapcq == null) {
                return null;
            }

            mImageView.setImageBitmap(bitmapcq);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmapcq.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] bytes = baos.toByteArray();
            return bytes;
        } else {
            return null;
        }
    }


    public static void CutPic(Activity mActivity, Uri uri, Uri mUri_cut) {
        // 调用系统的裁剪功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        // A 1:1 aspect with 1280x1280 output gives a square crop scaled to that size, and
        // scaleUpIfNeeded lets smaller selections be enlarged.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 1280);
        intent.putExtra("outputY", 1280);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri_cut);//裁剪后导出照片的Uri
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the crop app writes the result to mUri_cut instead of putting a
        // bitmap in the result intent. The caller therefore reads the image from that Uri after
        // request 3 returns.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        // These flags let the cropping app read the source Uri and write to the output Uri when
        // they are content Uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, 3);
        LogUtils.d("suyan", "========4");
    }

    public static void CutPic_Square(Activity mActivity, Uri uri, Uri mUri_cut, int width, int height) {
        // 调用系统的裁剪功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        // The given width and height serve as both the aspect ratio and the output size. For
        // example, 300 and 200 lock the frame to 3:2 and produce a 300x200 image, and the result
        // comes back under request code 1004.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri_cut);//裁剪后导出照片的Uri
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, 1004);
        LogUtils.d("suyan", "========4=====");
    }

    /**
     * 相机拍照的照片存放的本地路径 实名认证
     */


    public static File getImageStoragePath(Context mContext) {

        File tempFile = null;
        // SD card is mounted
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // The file name is fixed, so every call returns the same file, and a new capture
            // replaces the previous one.
            tempFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "certification.jpg");

            return tempFile;
        }
        // Returns null when external storage is not mounted, so callers must handle that before
        // using the path.
        return null;
    }

    /**
     * 裁剪图片的本地存放路径
     */


    public static File getcutImageStoragePath(Context mContext) {

        File tempFile = null;
        // SD card is mounted
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // Every crop result shares this one name, so each crop replaces the last.
            tempFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jycutimg.jpg");

            return tempFile;
        }
        return null;
    }


    /**
     * 完善信息裁剪图片的本地存放路径
     */


    public static File getperfectcutImageStoragePath(Context mContext) {

        File tempFile = null;
        // SD card is mounted
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // Uses a name separate from jycutimg.jpg, so this crop and the general crop do not
            // overwrite each other.
            tempFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "perfectInformationimg.jpg");

            return tempFile;
        }
        return null;
    }


    /**
     * 从Uri解码图片
     *
     * @param mContext
     * @param uri
     * @return
     */
    public static Bitmap decodeUriBitmap(Context mContext, Uri uri) {
        Bitmap bitmap = null;
        try {
            // Returns null when the Uri cannot be opened or does not hold a decodable image. No
            // downscaling is done, so large photos decode at full size.
            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            LogUtils.d("suyan", "orientation" + orientation);
            // Only the three pure rotations map to an angle. Normal, missing, mirrored and
            // transposed orientations all give 0, and so does an unreadable file.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param path 图片路径
     * @param bm   需要旋转的图片
     * @return 旋转后的图片
     */
    public static Bitmap setRotateImage(String path, Bitmap bm) {
        // 获取旋转角度
        int degree = getBitmapDegree(path);
        Bitmap returnBm = null;

        // 根据旋转角度生成旋转矩阵
        Matrix matrix = new Matrix();
        // A 90-degree rotation swaps the dimensions, so a 4000x3000 bitmap becomes 3000x4000; with
        // degree 0 the matrix is the identity.
        matrix.postRotate(degree);
        returnBm = bm;
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        if (bm != null) {
            // filter true smooths the resampling, and a null input skips this step and comes back
            // as null.
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        }
        return returnBm;
    }

    public static String getAbsoluteImagePath(Context mContext, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        ContentResolver cr = mContext.getContentResolver();
        // Returns null when the query gives no cursor or no row, and getColumnIndexOrThrow throws
        // if the provider has no DATA column.
        Cursor cursor = cr.query(uri, projection, null, null, null);
        String imageFilePath = null;
        if (cursor != null && cursor.moveToFirst()) {
            imageFilePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return imageFilePath;
    }
}
