package com.midelix.ydyl.txim.model;

/**
 * One emoticon of a group: its icon, big (animated) icon, name and identity code.
 */
public class EaseEmojicon {

    private int icon;
    private int bigIcon;
    private String emojiText;
    private String name;
    private EmojicType type;
    private String identityCode;
    /** Position within its group, starting at 0. */
    private int position;

    /**
     * name, bigIcon and identityCode stay unset until their setters are called. bigIcon is 0 until
     * then.
     */
    public EaseEmojicon(int icon, String emojiText, EmojicType type, int position) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
        this.position = position;
    }

    public int getIcon() {
        return icon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public enum EmojicType {
        /** 普通表情 */
        NORMAL,
        /** 大表情 */
        BIG_EXPRESSION
    }
}
