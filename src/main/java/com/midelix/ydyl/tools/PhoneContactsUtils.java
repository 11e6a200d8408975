/*
 * Reads the device's phone-number entries into a list of PhoneContactsEntity, keeping one entry
 * per distinct cleaned number, and checks whether contacts can be read. getAllPhoneContacts walks
 * every Phone row and strips a leading +86 or 86, hyphens and spaces from each number. It skips
 * numbers already collected and fills each new entity with fixed flag values and the current user
 * id from ConfigUtils. Any exception during the read returns an empty list instead of an error.
 */
package com.midelix.ydyl.tools;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.ActivityCompat;

import com.midelix.ydyl.Entity.PhoneContactsEntity;

import java.util.ArrayList;
import java.util.Date;

public class PhoneContactsUtils {
    public static final int MY_PERMISSIONS_REQUEST_CODE = 10001;//定义请求常量


    public static ArrayList<PhoneContactsEntity> getAllPhoneContacts(Context context) {


        try {
            ArrayList<PhoneContactsEntity> phoneContacts = new ArrayList<PhoneContactsEntity>();
            ContentResolver resolver = context.getContentResolver();
            Cursor phoneCursor = null;
            Long start = new Date().getTime();
            // The fifth column is a sort key, and from API 19 the phonebook_label column is
            // requested in its place.
            String[] PHONES_PROJECTION = new String[]{Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_ID, Phone.SORT_KEY_PRIMARY};
            if (Build.VERSION.SDK_INT >= 19) {
                PHONES_PROJECTION = new String[]{Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_ID, "phonebook_label"};
            }

            phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);

            // A null cursor throws here, and the catch below turns that into an empty list.
            if (phoneCursor.getCount() > 0) {
                while (phoneCursor.moveToNext()) {
                    String contact_id = phoneCursor.getString(0);
                    // 得到手机号码
                    String phone_number = phoneCursor.getString(1);
                    // 得到联系人姓名
                    String contact_name = phoneCursor.getString(2);
                    // 取得联系人头像id
                    long photoid = phoneCursor.getLong(3);
                    // 联系人的header
                    String sort_key = phoneCursor.getString(4);

                    Cursor cur_photo = null;
                    if (photoid > 0) {
                        cur_photo = resolver.query(ContactsContract.RawContactsEntity.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO}, ContactsContract.RawContactsEntity.CONTACT_ID + " = ? and " + ContactsContract.RawContactsEntity.MIMETYPE + " = ? and " + ContactsContract.RawContacts.DELETED + " = ?", new String[]{contact_id, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, "0"}, null);
                        if (cur_photo.moveToNext()) {
                            cur_photo.getBlob(0);
                        }
                        cur_photo.close();
                    }
                    // The order matters: +86 is removed before 86, and each only at the very
                    // start. For example, "+86 138-0000-0000" becomes " 138-0000-0000" and then
                    // loses its hyphens and spaces to give "13800000000". A number that itself
                    // begins with 86 also loses those two digits.
                    phone_number = phone_number.replaceAll("^(\\+86)", "");
                    phone_number = phone_number.replaceAll("^(86)", "");
                    phone_number = phone_number.replaceAll("-", "");
                    phone_number = phone_number.replaceAll(" ", "");
                    phone_number = phone_number.trim();

                    // Duplicates are matched on the cleaned number by scanning the list built so
                    // far. The first contact seen for a number wins, and the work grows
                    // quadratically with the number of rows.
                    boolean isExist = false;
                    for (int i = 0; i < phoneContacts.size(); i++) {
                        if (phoneContacts.get(i).getPhone().equals(phone_number)) {
                            isExist = true;
                        }
                    }
                    if (isExist == false) {
                        // 联系人和电话号码的实体
                        PhoneContactsEntity newphoneContact = new PhoneContactsEntity();
                        newphoneContact.contactsId = contact_id;
                        newphoneContact.setName(contact_name);
                        newphoneContact.setPhone(phone_number);
                        // Joins the number and name with no separator, so 13800000000 and Home
                        // give 13800000000Home.
                        newphoneContact.setPhoneName(phone_number + contact_name);
                        newphoneContact.setIsShow("1");
                        newphoneContact.setLogingId(ConfigUtils.getUid());
                        newphoneContact.setUserSate("0");
                        newphoneContact.setField1("A");

                        phoneContacts.add(newphoneContact);
                    }

                }
            }

            phoneCursor.close();
            Long end = new Date().getTime();
            LogUtils.d("aa", "=======联系人的读取时间 " + (end - start) + " ms");
            return phoneContacts;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static boolean isReadContactCanUse(Context context) {

        // From API 16 only the granted permission is checked, while older versions use a trial
        // query instead.
        if (Build.VERSION.SDK_INT >= 16) {
            return ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        } else {
            try {
                ContentResolver cr = context.getContentResolver();
                Uri uri = Uri
                        .parse("content://com.android.contacts/raw_contacts");
                Uri dataUri = Uri.parse("content://com.android.contacts/data");
                Cursor cursor = cr.query(uri, null, null, null, null);
                // Returns true as soon as one raw contact row exists. An empty contacts store
                // reports false, and a null cursor or a failed query ends in the catch, which also
                // reports false.
                while (cursor.moveToNext()) {
                    cursor.close();
                    LogUtils.d("suyan", "========可读");
                    return true;
                }
                LogUtils.d("suyan", "========不可读1");
                cursor.close();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d("suyan", "========不可读2");
                return false;
            }
        }
    }


}
