package com.midelix.ydyl.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.midelix.ydyl.Entity.PhoneContactsEntity;

// Written in the shape greenDAO 3.2.2's generator gives, for the entity PhoneContactsEntity.
/** 
 * DAO for table "PHONE_CONTACTS_ENTITY".
*/
public class PhoneContactsEntityDao extends AbstractDao<PhoneContactsEntity, Long> {

    public static final String TABLENAME = "PHONE_CONTACTS_ENTITY";

    /**
     * Properties of entity PhoneContactsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals follow the column order in createTable, the bind indexes minus one,
         * and the cursor offsets in readEntity; reordering one means changing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property PhoneName = new Property(3, String.class, "phoneName", false, "PHONE_NAME");
        public final static Property IsShow = new Property(4, String.class, "isShow", false, "IS_SHOW");
        public final static Property LogingId = new Property(5, String.class, "logingId", false, "LOGING_ID");
        public final static Property UserSate = new Property(6, String.class, "userSate", false, "USER_SATE");
        public final static Property Field1 = new Property(7, String.class, "field1", false, "FIELD1");
    }


    public PhoneContactsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PhoneContactsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the row id of a deleted row in this table. Every
        // other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_CONTACTS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"PHONE_NAME\" TEXT," + // 3: phoneName
                "\"IS_SHOW\" TEXT," + // 4: isShow
                "\"LOGING_ID\" TEXT," + // 5: logingId
                "\"USER_SATE\" TEXT," + // 6: userSate
                "\"FIELD1\" TEXT);"); // 7: field1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_CONTACTS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneContactsEntity entity) {
        // The statement is reused, and a null field skips its bind, so without clearing it would
        // keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so on insert SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String phoneName = entity.getPhoneName();
        if (phoneName != null) {
            stmt.bindString(4, phoneName);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(5, isShow);
        }
 
        String logingId = entity.getLogingId();
        if (logingId != null) {
            stmt.bindString(6, logingId);
        }
 
        String userSate = entity.getUserSate();
        if (userSate != null) {
            stmt.bindString(7, userSate);
        }
 
        String field1 = entity.getField1();
        if (field1 != null) {
            stmt.bindString(8, field1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneContactsEntity entity) {
        // Same binding as the DatabaseStatement version above; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String phoneName = entity.getPhoneName();
        if (phoneName != null) {
            stmt.bindString(4, phoneName);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(5, isShow);
        }
 
        String logingId = entity.getLogingId();
        if (logingId != null) {
            stmt.bindString(6, logingId);
        }
 
        String userSate = entity.getUserSate();
        if (userSate != null) {
            stmt.bindString(7, userSate);
        }
 
        String field1 = entity.getField1();
        if (field1 != null) {
            stmt.bindString(8, field1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code reads rows
        // whose columns do not begin at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhoneContactsEntity readEntity(Cursor cursor, int offset) {
        // Values go to the constructor in column order, 0 to 7.
        PhoneContactsEntity entity = new PhoneContactsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phoneName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isShow
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logingId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userSate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // field1
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneContactsEntity entity, int offset) {
        // Refills an existing object in place rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsShow(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogingId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserSate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setField1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhoneContactsEntity entity, long rowId) {
        // Copies SQLite's row id into the entity, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneContactsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneContactsEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
