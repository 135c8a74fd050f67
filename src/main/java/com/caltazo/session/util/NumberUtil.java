/*
 * Formats ratios as percentages and draws random numbers.
 */
package com.caltazo.session.util;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 数字工具
 */
public class NumberUtil {

    /**
     * 0.1234 -> 12.34%
     */
    public static String parseDoubleToPercent(double value) {
        // DecimalFormat rounds half-even by default, so 0.123456 becomes 12.35%.
        return new DecimalFormat("0.00").format(value * 100) + "%";
    }

    /**
     * 极光设置别名用的序号
     */
    public static int randomNum() {
        // Returns a value from 0 to Integer.MAX_VALUE - 1.
        return new Random().nextInt(Integer.MAX_VALUE);
    }
}
