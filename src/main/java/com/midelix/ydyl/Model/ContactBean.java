/*
 * Plain contact holder with name, Phone, contactsId and firstHeadLetter, readable both as public
 * fields and through accessors.
 */
package com.midelix.ydyl.Model;

public class ContactBean {
    /**
     * Fields start as "", so getters return empty text rather than null unless a setter is given
     * null.
     */
    public String name = "";
    public String Phone = "";
    public String contactsId = "";
    public String firstHeadLetter = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getFirstHeadLetter() {
        return firstHeadLetter;
    }

    public void setFirstHeadLetter(String firstHeadLetter) {
        this.firstHeadLetter = firstHeadLetter;
    }
}
