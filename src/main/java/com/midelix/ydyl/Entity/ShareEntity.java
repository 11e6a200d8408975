package com.midelix.ydyl.Entity;

import java.io.Serializable;

/**
 * What to share in a chat. Serializable because it is passed as the "entity" Intent extra.
 */
public class ShareEntity implements Serializable {
    /**
     * Every field is a String, so the whole object serializes into the extra; a field of a type
     * that is not Serializable would make writing the extra fail.
     */
    private String titstr;
    private String description;
    private String pic;
    private String type;
    private String shareLink;
    /**
     * uid is text here, while UserCommentEntity keeps it as an int.
     */
    private String uid;

    public String getTitstr() {
        return titstr;
    }

    public void setTitstr(String titstr) {
        this.titstr = titstr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
