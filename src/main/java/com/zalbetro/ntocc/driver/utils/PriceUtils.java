/*
 * Turns an amount into short display text.
 */
package com.zalbetro.ntocc.driver.utils;

import java.text.DecimalFormat;

/**
 * Price formatting.
 */
public class PriceUtils {

    /**
     * 金额最多两位小数，去掉末尾的0，如 12.50 → "12.5"
     */
    public static String formatPriceNoZero(double price) {
        // Rounds half-even, so 0.125 gives "0.12" and 12.0 gives "12".
        return new DecimalFormat("0.##").format(price);
    }
}
