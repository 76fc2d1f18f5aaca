/*
 * Money helpers that route doubles through BigDecimal for add, multiply, subtract and divide, and
 * format amounts as text with at most two decimals. The arithmetic methods catch failures of the
 * operation itself and return zero instead. The string formatters share trimTrailingZeros.
 */
package cn.cyrero.payboapp.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalUtils {

    /**
     * 数字加操作
     */
    public static String addToPlainString(double op1, double op2) {
        // Each operand is first rounded to two decimals, so 0.1 + 0.2 becomes 0.10 + 0.20 and
        // returns "0.30" with both decimals kept.
        BigDecimal decimal1 = new BigDecimal(formatTwoDecimals(op1));
        BigDecimal decimal2 = new BigDecimal(formatTwoDecimals(op2));

        try {
            return decimal1.add(decimal2).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 数字乘操作
     */
    public static double multiply(double op1, double op2) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(op1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(op2));
        try {
            return decimal1.multiply(decimal2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double subtract(double op1, double op2) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(op1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(op2));
        try {
            return decimal1.subtract(decimal2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.00;
    }

    public static double divide(double op1, double op2, int scale) {
        BigDecimal decimal1 = new BigDecimal(Double.toString(op1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(op2));
        try {
            // ROUND_DOWN truncates toward zero at the given scale, e.g. 2 / 3 at scale 2 gives
            // 0.66. A zero divisor throws inside the try and yields 0.
            return decimal1.divide(decimal2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.00;
    }

    public static String formatMoney(double money) {
        // new BigDecimal(double) takes the exact binary value, then mode 4 (half up) rounds to two
        // places and zeros are trimmed: 2.5 gives "2.5", 3.0 gives "3".
        return trimTrailingZeros(new BigDecimal(money).setScale(2, 4).toPlainString());
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double roundTo2Decimals(double money) {
        return (Math.round(money * 100) / 100.00);
    }

    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) return "";
        try {
            return new BigDecimal(money).setScale(2, 4).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }

    public static String trimTrailingZeros(String str) {
        // Trailing zeros go only when a dot follows the first character, so "12.500" gives "12.5",
        // "3.00" gives "3", and "100" stays.
        if (!TextUtils.isEmpty(str) && str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

    public static String formatTwoDecimals(double money) {
        // Locale.ROOT keeps the dot as decimal separator on every device, so the text parses back
        // through BigDecimal.
        DecimalFormat f = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return f.format(money);
    }

    /**
     * 小数：保留两位
     * 整型：不变
     */
    public static String parseMoneyText(String money) {
        if (TextUtils.isEmpty(money)) return "";
        try {
            double num = Double.parseDouble(money);
            money = formatMoney(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return money;
    }
}
