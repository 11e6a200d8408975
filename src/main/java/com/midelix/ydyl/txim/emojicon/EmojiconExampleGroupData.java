/*
 * Builds a fixed group of sixteen big-expression emoticons once, when the class initializes, and
 * getData hands back that same instance each time. createData pairs each entry in icons with the
 * resource at the same index in bigIcons, a name from names and a "jy(...)" identity code, then
 * sets the group's label icon and BIG_EXPRESSION type.
 */
package com.midelix.ydyl.txim.emojicon;

import com.midelix.ydyl.R;
import com.midelix.ydyl.txim.model.EaseEmojicon;
import com.midelix.ydyl.txim.model.EaseEmojiconGroupEntity;

import java.util.Arrays;

public class EmojiconExampleGroupData {

    private static int[] icons = new int[]{
            R.mipmap.jy_onepng_01,
            R.mipmap.jy_onepng_02,
            R.mipmap.jy_onepng_03,
            R.mipmap.jy_onepng_04,
            R.mipmap.jy_onepng_05,
            R.mipmap.jy_onepng_06,
            R.mipmap.jy_onepng_07,
            R.mipmap.jy_onepng_08,
            R.mipmap.jy_onepng_09,
            R.mipmap.jy_onepng_10,
            R.mipmap.jy_onepng_11,
            R.mipmap.jy_onepng_12,
            R.mipmap.jy_onepng_13,
            R.mipmap.jy_onepng_14,
            R.mipmap.jy_onepng_15,
            R.mipmap.jy_onepng_16
    };

    private static int[] bigIcons = new int[]{
            R.mipmap.jy_onegif_01,
            R.mipmap.jy_onegif_02,
            R.mipmap.jy_onegif_03,
            R.mipmap.jy_onegif_04,
            R.mipmap.jy_onegif_05,
            R.mipmap.jy_onegif_06,
            R.mipmap.jy_onegif_07,
            R.mipmap.jy_onegif_08,
            R.mipmap.jy_onegif_09,
            R.mipmap.jy_onegif_10,
            R.mipmap.jy_onegif_11,
            R.mipmap.jy_onegif_12,
            R.mipmap.jy_onegif_13,
            R.mipmap.jy_onegif_14,
            R.mipmap.jy_onegif_15,
            R.mipmap.jy_onegif_16
    };

    /**
     * Has to follow the icons and bigIcons initializers. Static fields run top to bottom, and
     * createData reads both arrays.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity data = new EaseEmojiconGroupEntity();
        // icons.length sets both the array size and the loop bound, so bigIcons and names must
        // each hold at least that many entries to avoid an ArrayIndexOutOfBoundsException.
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];

        String[] names = new String[]{
                "仁义在",
                "聊项目",
                "珍惜合作",
                "您的慷慨",
                "缺钱最烦",
                "中国心",
                "一把火",
                "冬天的碳",
                "久仰大名",
                "合作愉快",
                "好官",
                "你厉害",
                "相信缘分",
                "你最有才",
                "这样定了",
                "靠朋友"
        };
        for (int i = 0; i < icons.length; i++) {
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.EmojicType.BIG_EXPRESSION, i);
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName(names[i]);
            // Index 0 yields "jy(1001)" and index 15 yields "jy(1016)". The 1000 base separates
            // these from EmojTwo's 2001–2016 codes.
            datas[i].setIdentityCode("jy(" + (1000 + i + 1) + ")");
        }
        data.setEmojiconList(Arrays.asList(datas));
        data.setIcon(R.mipmap.jy_onepng_label);
        data.setType(EaseEmojicon.EmojicType.BIG_EXPRESSION);

        return data;
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
