package com.midelix.ydyl.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.txim.model.ProfilePicture;

import com.midelix.ydyl.greendao.gen.PhoneContactsEntityDao;
import com.midelix.ydyl.greendao.gen.ProfilePictureDao;

// Written in the shape greenDAO 3.2.2's generator gives, for the entities PhoneContactsEntity and ProfilePicture.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig phoneContactsEntityDaoConfig;
    private final DaoConfig profilePictureDaoConfig;

    private final PhoneContactsEntityDao phoneContactsEntityDao;
    private final ProfilePictureDao profilePictureDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that each session gets its own identity scope, and entities cached by one
        // session are never handed out by another.
        phoneContactsEntityDaoConfig = daoConfigMap.get(PhoneContactsEntityDao.class).clone();
        phoneContactsEntityDaoConfig.initIdentityScope(type);

        profilePictureDaoConfig = daoConfigMap.get(ProfilePictureDao.class).clone();
        profilePictureDaoConfig.initIdentityScope(type);

        phoneContactsEntityDao = new PhoneContactsEntityDao(phoneContactsEntityDaoConfig, this);
        profilePictureDao = new ProfilePictureDao(profilePictureDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find the DAO for an entity object.
        registerDao(PhoneContactsEntity.class, phoneContactsEntityDao);
        registerDao(ProfilePicture.class, profilePictureDao);
    }

    public PhoneContactsEntityDao getPhoneContactsEntityDao() {
        return phoneContactsEntityDao;
    }

    public ProfilePictureDao getProfilePictureDao() {
        return profilePictureDao;
    }

}
