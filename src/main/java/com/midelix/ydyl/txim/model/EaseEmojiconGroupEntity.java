package com.midelix.ydyl.txim.model;

import java.util.List;

/**
 * A group of emoticons with its tab icon and type.
 */
public class EaseEmojiconGroupEntity {

    private int icon;
    private List<EaseEmojicon> emojiconList;
    private EaseEmojicon.EmojicType type;

    /**
     * Null until setEmojiconList. The list is kept as given, not copied.
     */
    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setType(EaseEmojicon.EmojicType type) {
        this.type = type;
    }
}
