package com.midelix.ydyl.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.midelix.ydyl.txim.model.ProfilePicture;

// Written in the shape greenDAO 3.2.2's generator gives, for the entity ProfilePicture.
/** 
 * DAO for table "PROFILE_PICTURE".
*/
public class ProfilePictureDao extends AbstractDao<ProfilePicture, String> {

    public static final String TABLENAME = "PROFILE_PICTURE";

    /**
     * Properties of entity ProfilePicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the uid string, not a row id.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Face = new Property(1, String.class, "face", false, "FACE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public ProfilePictureDao(DaoConfig config) {
        super(config);
    }
    
    public ProfilePictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID is TEXT PRIMARY KEY NOT NULL: a second insert with the same uid fails with a
        // constraint error unless it goes through insertOrReplace.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILE_PICTURE\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"FACE\" TEXT," + // 1: face
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE_PICTURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfilePicture entity) {
        // The statement is reused; clearing makes a null field write NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String face = entity.getFace();
        if (face != null) {
            stmt.bindString(2, face);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProfilePicture entity) {
        stmt.clearBindings();
 
        // A null uid stays unbound, and the NOT NULL column then rejects the insert.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String face = entity.getFace();
        if (face != null) {
            stmt.bindString(2, face);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ProfilePicture readEntity(Cursor cursor, int offset) {
        ProfilePicture entity = new ProfilePicture( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // face
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProfilePicture entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFace(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ProfilePicture entity, long rowId) {
        // The key comes from the entity itself, so the SQLite row id is ignored and the uid is
        // returned unchanged.
        return entity.getUid();
    }
    
    @Override
    public String getKey(ProfilePicture entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProfilePicture entity) {
        // An entity without a uid counts as having no key.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
