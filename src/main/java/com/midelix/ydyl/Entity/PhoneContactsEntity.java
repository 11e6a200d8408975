package com.midelix.ydyl.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One phone contact of the logged-in user (logingId), stored by greenDAO (PhoneContactsEntityDao)
 * and sent in the address-book upload. isShow "1" marks a contact still listed; userSate "1"
 * marks one who already uses the app; field1 holds the index letter.
 */
@Entity
public class PhoneContactsEntity {
    /**
     * greenDAO assigns the key on insert only while id is null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String phone;
    private String phoneName;
    /**
     * isShow and userSate are text flags, not booleans. Use "1".equals(...) so that a null value
     * reads as not set.
     */
    private String isShow;
    /**
     * logingId ties each row to one logged-in user. Queries must filter by it, or they also return
     * contacts stored for other accounts on the device.
     */
    private String logingId;
    private String userSate;
    private String field1;
    /** The phone book's contact id; only used while reading the phone book, not stored. */
    @Transient
    public String contactsId;

    /**
     * greenDAO uses this constructor when reading rows. Its parameters follow the stored field
     * order, so reordering the fields means regenerating it.
     */
    public PhoneContactsEntity(Long id, String name, String phone, String phoneName, String isShow,
                               String logingId, String userSate, String field1) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.phoneName = phoneName;
        this.isShow = isShow;
        this.logingId = logingId;
        this.userSate = userSate;
        this.field1 = field1;
    }

    /**
     * No-argument constructor, for greenDAO and for building a contact before it has an id.
     */
    public PhoneContactsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getLogingId() {
        return logingId;
    }

    public void setLogingId(String logingId) {
        this.logingId = logingId;
    }

    public String getUserSate() {
        return userSate;
    }

    public void setUserSate(String userSate) {
        this.userSate = userSate;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }
}
