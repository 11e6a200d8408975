package com.midelix.ydyl.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland resident identity card number: 18 characters with a valid birth date and check
 * digit, or the old 15-digit form with a valid birth date.
 */
public class IdcardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase();
        // The 15-digit form has a two-digit year at 6-11, read as 19xx, and no check digit.
        if (card.matches("\\d{15}")) {
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[\\dX]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only the first 17 characters are summed; the regex has already made them all digits.
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the expected last character, where 'X' stands for 10.
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient, so 19900230 is rejected instead of rolling into March. Future dates fail
        // too.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
