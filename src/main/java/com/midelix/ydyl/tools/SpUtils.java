package com.midelix.ydyl.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.BusinessEntiy;
import com.midelix.ydyl.Entity.BusinessHistoryEntiity;
import com.midelix.ydyl.Entity.ContactsHistoryEntity;
import com.midelix.ydyl.Entity.FindSearchHistoryEntity;
import com.midelix.ydyl.Entity.ProjectClassifyEntity;
import com.midelix.ydyl.application.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's SharedPreferences file (ConfigUtils stores its settings here too). Objects, lists and maps
 * are stored as JSON.
 */
public class SpUtils {
    /**
     * Renaming this file orphans every stored value, ConfigUtils' settings included.
     */
    public static final String FILE_NAME = "share_data";

    /**
     * These key strings are what is on disk; renaming one drops the value saved under the old key.
     */
    private static final String BUSINESS_CERTIFICATION = "business_certification";
    private static final String FIN_CERTIFICATION = "fin_certification";
    private static final String GOVEN_CERTIFICATION = "goven_certification";
    private static final String CULTURE_CERTIFICATION = "culture_certification";
    private static final String HISTORY_LIST = "business_history_list";
    private static final String FIND_HISTORY_LIST = "find_history_list";
    private static final String CONTACTS_HISTORY_LIST = "contacts_history_list";
    private static final String ADDRESS_OBJECT = "address_object";
    private static final String PROJECT_CLASSIFY = "project_classify";
    private static final String PRO_SIGNA = "pro_signa";
    private static final String INVOICE_URL = "invoice_url";
    private static final String NOTICE_URL = "notice_url";
    private static final String VISITOR_IS_SEE = "visitor_is_see";

    /**
     * Gson instances are thread-safe, so one is shared.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences sp() {
        return MyApplication.getmApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long; anything else is stored as its toString().
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null object stores null, which SharedPreferences treats as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply();
    }

    /**
     * Reads the value with the type of the default.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // The default's type picks the getter. A default of another type than the one stored
        // throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, null included, reads a String. A non-String default other than null
        // fails this cast.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        // Clears the whole file, so ConfigUtils' settings go too.
        sp().edit().clear().apply();
    }

    public static void setObject(String key, Object object) {
        // A null object is stored as the JSON text "null", which getObject reads back as null.
        put(key, gson.toJson(object));
    }

    public static <T> T getObject(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        // An absent key gives null. JSON that does not fit cls throws JsonSyntaxException.
        return json == null ? null : gson.fromJson(json, cls);
    }

    private static <T> List<T> getList(String key, Type type) {
        String json = sp().getString(key, null);
        // The TypeToken carries the element type; without it Gson would build maps, not entities.
        List<T> list = json == null ? null : gson.<List<T>>fromJson(json, type);
        // Never null: an absent key or a stored "null" gives a new empty list.
        return list == null ? new ArrayList<T>() : list;
    }

    public static void putMap(String key, HashMap<String, Boolean> map) {
        setObject(key, map);
    }

    public static Map<String, Boolean> getMap(String key) {
        String json = sp().getString(key, null);
        // Unlike getList, an absent key gives null, not an empty map.
        return json == null ? null : gson.<Map<String, Boolean>>fromJson(json, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
    }

    /**
     * The four certification kinds share BusinessEntiy but each has its own key.
     */
    public static void setBusinessCertification(BusinessEntiy entity) {
        setObject(BUSINESS_CERTIFICATION, entity);
    }

    public static BusinessEntiy getBusinessCertification() {
        return getObject(BUSINESS_CERTIFICATION, BusinessEntiy.class);
    }

    public static void setFinCertification(BusinessEntiy entity) {
        setObject(FIN_CERTIFICATION, entity);
    }

    public static BusinessEntiy getFinCertification() {
        return getObject(FIN_CERTIFICATION, BusinessEntiy.class);
    }

    public static void setGovencertification(BusinessEntiy entity) {
        setObject(GOVEN_CERTIFICATION, entity);
    }

    public static BusinessEntiy getGovencertification() {
        return getObject(GOVEN_CERTIFICATION, BusinessEntiy.class);
    }

    public static void setCultureCertification(BusinessEntiy entity) {
        setObject(CULTURE_CERTIFICATION, entity);
    }

    public static BusinessEntiy getCultureCertification() {
        return getObject(CULTURE_CERTIFICATION, BusinessEntiy.class);
    }

    public static void setHistoryList(List<BusinessHistoryEntiity> list) {
        // The whole list is rewritten as one JSON string on every save.
        setObject(HISTORY_LIST, list);
    }

    public static List<BusinessHistoryEntiity> getHistoryList() {
        return getList(HISTORY_LIST, new TypeToken<List<BusinessHistoryEntiity>>() {
        }.getType());
    }

    public static void setFindHistoryList(List<FindSearchHistoryEntity> list) {
        setObject(FIND_HISTORY_LIST, list);
    }

    public static List<FindSearchHistoryEntity> getFindHistoryList() {
        return getList(FIND_HISTORY_LIST, new TypeToken<List<FindSearchHistoryEntity>>() {
        }.getType());
    }

    public static void setContactsHistoryList(List<ContactsHistoryEntity> list) {
        setObject(CONTACTS_HISTORY_LIST, list);
    }

    public static List<ContactsHistoryEntity> getContactsHistoryList() {
        return getList(CONTACTS_HISTORY_LIST, new TypeToken<List<ContactsHistoryEntity>>() {
        }.getType());
    }

    public static void setAddressObject(AddressDtailsEntity entity) {
        setObject(ADDRESS_OBJECT, entity);
    }

    public static AddressDtailsEntity getAddressObject() {
        return getObject(ADDRESS_OBJECT, AddressDtailsEntity.class);
    }

    public static void setProjectClassify(ProjectClassifyEntity entity) {
        setObject(PROJECT_CLASSIFY, entity);
    }

    public static void savaProSigna(String signature) {
        // A null signature removes the key, and getProSigna then gives "".
        put(PRO_SIGNA, signature);
    }

    public static String getProSigna() {
        // Gives "" until a value is saved.
        return (String) get(PRO_SIGNA, "");
    }

    public static void savaInvoice_Url(String url) {
        put(INVOICE_URL, url);
    }

    public static String getInvoice_Url() {
        return (String) get(INVOICE_URL, "");
    }

    public static void savaNotice_Url(String url) {
        put(NOTICE_URL, url);
    }

    public static String getNotice_Url() {
        return (String) get(NOTICE_URL, "");
    }

    public static void savaVisitorIsSee(boolean isSee) {
        put(VISITOR_IS_SEE, isSee);
    }

    public static boolean getVisitorIsSee() {
        // Unboxes the stored Boolean; false until first saved.
        return (boolean) get(VISITOR_IS_SEE, false);
    }
}
