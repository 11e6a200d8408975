/*
 * Stores the phone contacts of the logged-in user in a greenDAO table and keeps that table in step
 * with a fresh contact list. Reads go through the DAO's query builder, filtered on the LOGING_ID
 * column with ConfigUtils.getUid(). Bulk writes build raw SQL strings and run them on the session
 * database, with each value passed through escapeSql. getAddDeleteContentDate compares an incoming
 * list with the stored rows, setContactsToDao replaces the user's rows, and the update methods
 * switch the IS_SHOW and USER_SATE flags by phone.
 */
package com.midelix.ydyl.tools;

import android.text.TextUtils;

import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.greendao.gen.DaoSession;
import com.midelix.ydyl.greendao.gen.PhoneContactsEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLiteUtils {

    private static SQLiteUtils instance;

    /**
     * Both fields are taken from the application's DaoSession when the singleton is built, so the
     * application and its session must exist before the first getInstance call.
     */
    PhoneContactsEntityDao phoneContactsEntityDao=MyApplication.getmApplication().getDaoSession().getPhoneContactsEntityDao();
    DaoSession daoSession=MyApplication.getmApplication().getDaoSession();

    private SQLiteUtils() {
    }

    public static SQLiteUtils getInstance() {
        if (instance == null) {
            synchronized (SQLiteUtils.class) {
                if (instance == null) instance = new SQLiteUtils();
            }
        }
        return instance;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(Object value){
        // Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
        // becomes O''Neil; a null value becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 添加联系人
     */
    public void addContacts(PhoneContactsEntity phoneContacts){
        phoneContactsEntityDao.insert(phoneContacts);

    }

    /**
     * 删除联系人
     */
    public void deleteContacts(PhoneContactsEntity phoneContacts){
        phoneContactsEntityDao.delete(phoneContacts);
    }

    /**
     * 更新联系人
     */
    public void updateContacts(PhoneContactsEntity phoneContacts){
        phoneContactsEntityDao.update(phoneContacts);
    }

    /**
     * 查询所有联系人
     */
    public List selectAllContacts(){
        // detachAll clears the DAO's identity scope, so the query returns entities freshly loaded
        // from the table rather than cached instances.
        phoneContactsEntityDao.detachAll();
        List<PhoneContactsEntity> list=phoneContactsEntityDao.queryBuilder().where(PhoneContactsEntityDao.Properties.LogingId.eq(ConfigUtils.getUid())).build().list();
        if (list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * 条件查询所有
     */
    public List selectwhereContacts(String where){
        phoneContactsEntityDao.detachAll();
        List<PhoneContactsEntity> list=phoneContactsEntityDao
                .queryBuilder()
                .whereOr(PhoneContactsEntityDao.Properties.Phone.like("%" + where + "%"),
                        PhoneContactsEntityDao.Properties.Name.like("%" + where + "%"))
                .where(PhoneContactsEntityDao.Properties.IsShow.eq("1")
                        ,PhoneContactsEntityDao.Properties.LogingId.eq(ConfigUtils.getUid()))
                .build()
                .list();

        if (list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * 删除全部
     */
    public void deleteAllContact(){
        // Unlike the other methods, this is not limited to the current login id and empties the
        // whole table.
        phoneContactsEntityDao.deleteAll();
    }

    /**
     * 检验电话号码是否存在
     */
    public boolean selectPhoneContact(String phone){
        phoneContactsEntityDao.detachAll();
         List<PhoneContactsEntity> list=phoneContactsEntityDao.queryBuilder()
                 .where(PhoneContactsEntityDao.Properties.Phone.eq(phone)
                         ,PhoneContactsEntityDao.Properties.LogingId.eq(ConfigUtils.getUid()))
                 .build()
                 .list();
        // True when at least one row of the current user has exactly this phone.
        if (list.size()==0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 获得删除和新增列表
     */
    public ArrayList<ArrayList<PhoneContactsEntity>> getAddDeleteContentDate(List<PhoneContactsEntity> phoneContactEntityList){
        ArrayList<PhoneContactsEntity> contentMessageVosAdd=new ArrayList<>();
        HashMap<String ,String > phonemap=new HashMap<>();
        // Runs one selectPhoneContact query per incoming contact; contacts whose phone has no row
        // for the current user go to the add list.
        for (int i = 0; i <phoneContactEntityList.size() ; i++) {
            //如果不存在的话需新增
           if (!this.selectPhoneContact(phoneContactEntityList.get(i).getPhone())){
               contentMessageVosAdd.add(phoneContactEntityList.get(i));
           }

            phonemap.put(phoneContactEntityList.get(i).getPhone(),phoneContactEntityList.get(i).getName());
        }

        // Stored rows of the user whose phone is not a key of phonemap form the delete list; the
        // result holds the add list at index 0 and this list at index 1.
        ArrayList<PhoneContactsEntity> contentMessageVosLess=this.getDeleteContentDate(phonemap);

        ArrayList<ArrayList<PhoneContactsEntity>> returnlist =new ArrayList<>();
        returnlist.add(contentMessageVosAdd);
        returnlist.add(contentMessageVosLess);






        return returnlist;
    }

    /**
     * 获取删除的数据列表
     */
    public  ArrayList<PhoneContactsEntity> getDeleteContentDate(HashMap<String ,String > hashMap){
        ArrayList<PhoneContactsEntity> contentMessageVos=new ArrayList<>();

        List<PhoneContactsEntity> allList= this.selectAllContacts();

        for (int j = 0; j < allList.size(); j++) {
            if(hashMap.get(allList.get(j).getPhone())==null){
                contentMessageVos.add(allList.get(j));
            }
        }
        return contentMessageVos;
    }

    /**
     * 批量添加
     */
    public void setContactsToDao(List<PhoneContactsEntity> phoneContactsEntityList){
        String  table="";
        String  sqlvalue="";
        String  lastsqlInfo="";
        table = phoneContactsEntityDao.getTablename();

        daoSession.getDatabase().beginTransaction();
        try {
         lastsqlInfo="delete from `"+table+"` where `LOGING_ID` = '"+escapeSql(ConfigUtils.getUid())+"'";
        // Deletion and insert run in one transaction, so a failing insert leaves the user's rows
        // in place.
        daoSession.getDatabase().execSQL(lastsqlInfo);
        lastsqlInfo="";

        for (int i = 0; i < phoneContactsEntityList.size(); i++) {
            PhoneContactsEntity phoneContactsEntity=phoneContactsEntityList.get(i);
            // Builds one parenthesized, quoted tuple per contact in the column order given by
            // sqlvalue below. LOGING_ID comes from each entity's getLogingId, not from the login
            // id used in the delete above.
            sqlvalue="('" + escapeSql(phoneContactsEntity.getName()) + "','" + escapeSql(phoneContactsEntity.getPhone())
                    + "','" + escapeSql(phoneContactsEntity.getIsShow()) + "','"+escapeSql(phoneContactsEntity.getLogingId())+"','"
                    + escapeSql(phoneContactsEntity.getUserSate()) + "','"+escapeSql(phoneContactsEntity.getField1())+"')";
            // Tuples are comma-joined, e.g. two contacts give ('A','1',...),('B','2',...), so all
            // rows go in with a single INSERT.
            if (i == 0) {
                lastsqlInfo = sqlvalue;
            } else {

                lastsqlInfo = lastsqlInfo+","+sqlvalue;
            }
        }


        sqlvalue="NAME,PHONE,IS_SHOW,LOGING_ID,USER_SATE,FIELD1";
        // An empty list leaves only the delete, which still commits and clears the user's rows.
        if (!TextUtils.isEmpty(lastsqlInfo)) {
            lastsqlInfo = "INSERT INTO  `" + table + "` (" + sqlvalue + ") VALUES " + lastsqlInfo;
            LogUtils.d("suyan", "======sqlInfo======"+lastsqlInfo);
            daoSession.getDatabase().execSQL(lastsqlInfo);

        }
        // Reached only when both statements succeed; without this call endTransaction would roll
        // everything back.
        daoSession.getDatabase().setTransactionSuccessful();
        } finally {
            daoSession.getDatabase().endTransaction();
        }
    }

    /**
     * 批量更改联系人状态
     */
    public void setShowSataContacts(ArrayList<PhoneContactsEntity > list){
        String  table="";
        String  sqlInfo="";
        String  lastsqlInfo="";
        table = phoneContactsEntityDao.getTablename();
        // Builds a comma-separated list of quoted phones, e.g. 111 and 222 give '111','222'.
        for (int i = 0; i <list.size(); i++) {
            if (i==0){
                lastsqlInfo="'"+escapeSql(list.get(i).getPhone())+"'";
            }else{
                lastsqlInfo=lastsqlInfo+",'"+escapeSql(list.get(i).getPhone())+"'";
            }
        }

        // With an empty list no statement runs. Otherwise matching rows of the current user get
        // IS_SHOW set to '0', which hides them from selectShowContacts and selectwhereContacts.
        if (!TextUtils.isEmpty(lastsqlInfo)){
            sqlInfo="update `"+table+"` set `IS_SHOW` = '0' where `LOGING_ID` = '"+escapeSql(ConfigUtils.getUid())+"'" +
                    " and PHONE IN ("+lastsqlInfo+")"
                    ;
            LogUtils.d("suyan","======啦啦======="+sqlInfo);
            daoSession.getDatabase().execSQL(sqlInfo);
        }
    }

    /**
     * 查询显示的联系人
     */
    public List selectShowContacts(){
        phoneContactsEntityDao.detachAll();
        List<PhoneContactsEntity> list=phoneContactsEntityDao.queryBuilder()
                .where(PhoneContactsEntityDao.Properties.LogingId.eq(ConfigUtils.getUid())
                        ,PhoneContactsEntityDao.Properties.IsShow.eq("1"))
                .build().list();
        if (list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * 批量更该可用状态用户
     */
    public void upSateContacts(ArrayList<PhoneContactsEntity> phoneContactsEntityList){

        String  sqlInfo="";
        // Runs one UPDATE per contact outside any transaction, setting USER_SATE to '1' for that
        // phone under the current login id; an empty list does nothing.
        for (int i = 0; i < phoneContactsEntityList.size(); i++) {
           sqlInfo="update `"+phoneContactsEntityDao.getTablename()
                   +"` set `USER_SATE` = '1' where `LOGING_ID` = '"+escapeSql(ConfigUtils.getUid())+"'"
                   +" and PHONE='"+escapeSql(phoneContactsEntityList.get(i).getPhone())+"'"
               ;
            LogUtils.d("suyan",sqlInfo);
            daoSession.getDatabase().execSQL(sqlInfo);
        }
    }

    /**
     * 修改全部用户状态
     */
    public void upAllSateContacts(){
        // Sets USER_SATE to '1' for every row of the current user in one statement.
        String sqlInfo="update `"+phoneContactsEntityDao.getTablename()+
                "` set `USER_SATE` = '1' where `LOGING_ID` = '"+escapeSql(ConfigUtils.getUid())+"'";
        LogUtils.d("suyan",sqlInfo);
        daoSession.getDatabase().execSQL(sqlInfo);
    }

}
