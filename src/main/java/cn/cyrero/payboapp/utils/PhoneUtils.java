package cn.cyrero.payboapp.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of mainland China mobile numbers and resident ID numbers.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** An 11-digit mobile number starting with 13 to 19. */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPhoneNumber(String phone) {
        return isMobile(phone);
    }

    /** A 15-digit ID number, or an 18-character one whose last character is its check code. */
    public static boolean isValidIdCard(String id) {
        if (TextUtils.isEmpty(id)) return false;
        if (ID_15.matcher(id).matches()) return true;
        if (!ID_18.matcher(id).matches()) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
