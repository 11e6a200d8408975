package com.midelix.ydyl.sortlistView;

import java.util.Comparator;

/**
 * Orders SortModels by section letter, "@" first and "#" last, then by the pinyin initials of
 * the name within a letter.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int result = compareLetters(o1.getSortLetters(), o2.getSortLetters());
        if (result != 0) return result;
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }

    /** Shared with ChoosePersonPinyinComparator: "@" before the letters, "#" after them. */
    static int compareLetters(String l1, String l2) {
        return Integer.compare(rank(l1), rank(l2));
    }

    private static int rank(String letter) {
        // null, empty and "#" all rank 27, after 'Z' (25), so rows without a letter go last.
        if (letter == null || letter.isEmpty() || letter.equals("#")) return 27;
        // -1 puts "@" ahead of 'A' (0).
        if (letter.equals("@")) return -1;
        // Only the first character counts, and it should be upper case: a lower-case "a" ranks 32,
        // after "#".
        return letter.charAt(0) - 'A';
    }
}
