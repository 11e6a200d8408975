package com.midelix.ydyl.sortlistView;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into the pinyin initials of its characters, e.g. "张三" gives "zs". Other
 * characters are kept as they are, so an English name gives itself.
 * The first-level GB2312 characters (the 3755 common ones) are ordered by pinyin, so a character's
 * initial follows from which range its GB2312 code falls in; a few common surnames outside that
 * level are listed separately. Any other character is kept unchanged.
 */
public class CharacterParser {
    /** First GB2312 code of each initial in INITIALS. */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private static final int LAST_CODE = 55289;
    /** Second-level surnames and their initials, in pairs. */
    private static final String EXTRA = "褚c窦d奚x岑c滕t邬w臧z闵m裘q缪m嵇j荀x芮r羿y宓m栾l郜g邰t蔺l胥x郦l濮p扈h晏y瞿q庾y阙q晁c阚k蒯k竺z逯l闫y覃q";
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private char initialOf(char c) {
        int extra = EXTRA.indexOf(c);
        // Only an even index holds a character; the letter right after it is that character's
        // initial.
        if (extra >= 0 && extra % 2 == 0) return EXTRA.charAt(extra + 1);
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // The two GB2312 bytes are combined high byte first. The & 0xff undoes Java's signed
            // bytes.
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            if (code >= CODES[0] && code <= LAST_CODE) {
                // CODES is ascending and lines up one to one with INITIALS. Searching from the
                // end, the first start not above the code gives the initial.
                for (int i = CODES.length - 1; i >= 0; i--) {
                    if (code >= CODES[i]) return INITIALS.charAt(i);
                }
            }
        }
        return c;
    }

    /**
     * @return the text with each Chinese character replaced by its lower-case pinyin initial
     */
    public String getSelling(String chs) {
        // null gives an empty string, so the comparators can pass names without checking them.
        if (chs == null) return "";
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII passes through unchanged, which is why an English name gives itself.
            buffer.append(c < 128 ? c : initialOf(c));
        }
        return buffer.toString();
    }
}
