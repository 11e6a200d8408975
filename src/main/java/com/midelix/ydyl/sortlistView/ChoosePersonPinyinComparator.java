package com.midelix.ydyl.sortlistView;

import com.midelix.ydyl.Entity.MyFouseEntity;

import java.util.Comparator;

/**
 * Orders contacts by section letter, "@" first and "#" last, then by the pinyin initials of the
 * name within a letter.
 */
public class ChoosePersonPinyinComparator implements Comparator<MyFouseEntity.ContentBean> {

    @Override
    public int compare(MyFouseEntity.ContentBean o1, MyFouseEntity.ContentBean o2) {
        // Uses the same section order as PinyinComparator, so both lists group their rows alike.
        int result = PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
        if (result != 0) return result;
        CharacterParser parser = CharacterParser.getInstance();
        // Names whose initials match compare equal, so their order depends on the sort used.
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }
}
