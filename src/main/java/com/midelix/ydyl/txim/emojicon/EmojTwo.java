/*
 * Builds a fixed group of sixteen big-expression emoticons once, when the class initializes, and
 * getData returns that same group object to every caller. createData walks icons by index, pairing
 * each entry with the resource at the same index in bigIcons, a display name and a "jy(...)"
 * identity code, then sets the group's label icon and type.
 */
package com.midelix.ydyl.txim.emojicon;

import com.midelix.ydyl.R;
import com.midelix.ydyl.txim.model.EaseEmojicon;
import com.midelix.ydyl.txim.model.EaseEmojiconGroupEntity;

import java.util.Arrays;

public class EmojTwo {
    /**
     * Small icons in display order. This array's length sets the group size, so bigIcons and names
     * in createData must each hold at least as many entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] icons = new int[]{
            R.mipmap.jy_twopng_01,
            R.mipmap.jy_twopng_02,
            R.mipmap.jy_twopng_03,
            R.mipmap.jy_twopng_04,
            R.mipmap.jy_twopng_05,
            R.mipmap.jy_twopng_06,
            R.mipmap.jy_twopng_07,
            R.mipmap.jy_twopng_08,
            R.mipmap.jy_twopng_09,
            R.mipmap.jy_twopng_10,
            R.mipmap.jy_twopng_11,
            R.mipmap.jy_twopng_12,
            R.mipmap.jy_twopng_13,
            R.mipmap.jy_twopng_14,
            R.mipmap.jy_twopng_15,
            R.mipmap.jy_twopng_16
    };

    private static int[] bigIcons = new int[]{
            R.mipmap.jy_twogif_01,
            R.mipmap.jy_twogif_02,
            R.mipmap.jy_twogif_03,
            R.mipmap.jy_twogif_04,
            R.mipmap.jy_twogif_05,
            R.mipmap.jy_twogif_06,
            R.mipmap.jy_twogif_07,
            R.mipmap.jy_twogif_08,
            R.mipmap.jy_twogif_09,
            R.mipmap.jy_twogif_10,
            R.mipmap.jy_twogif_11,
            R.mipmap.jy_twogif_12,
            R.mipmap.jy_twogif_13,
            R.mipmap.jy_twogif_14,
            R.mipmap.jy_twogif_15,
            R.mipmap.jy_twogif_16
    };

    /**
     * Must stay below icons and bigIcons. Static fields initialize top to bottom, so above them
     * createData would read null arrays and throw NullPointerException.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity data = new EaseEmojiconGroupEntity();
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        String  [] names={
                "您好",
                "OK!",
                "太感谢了",
                "尴尬",
                "有魄力",
                "儒商",
                "方便吗",
                "够意思",
                "请多关照",
                "打扰您了",
                "回头再聊",
                "期待",
                "长见识了",
                "懵",
                "真的吗",
                "合作愉快"
        };
        for (int i = 0; i < icons.length; i++) {
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.EmojicType.BIG_EXPRESSION, i);
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName(names[i]);
            // Codes start at 2001, so index 0 becomes "jy(2001)" and index 15 becomes "jy(2016)".
            // The 2000 base keeps them apart from the 1001–1016 codes built in
            // EmojiconExampleGroupData.
            datas[i].setIdentityCode("jy(" + (2000+i + 1) + ")");
        }
        data.setEmojiconList(Arrays.asList(datas));
        data.setIcon(R.mipmap.jy_twopng_label);
        data.setType(EaseEmojicon.EmojicType.BIG_EXPRESSION);
        return data;
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
