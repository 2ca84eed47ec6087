/*
 * Formats an amount in yuan up to 10000, and above that in units of ten thousand yuan, with at
 * most two decimals.
 */
package com.telvavan.app.module.datastatistics.util;

import java.text.DecimalFormat;

/**
 * 金额格式化
 */

public class MoneyFormatter {

    private DecimalFormat decimalFormat;

    public MoneyFormatter() {
        decimalFormat = new DecimalFormat("#0.##"); //格式化小数
    }

    public String format(double money) {
        // 10000 itself stays in 元, so it gives "10000元", while 12345.6 gives "1.23万元".
        if (money <= 10000) {
            return decimalFormat.format(money) + "元";
        } else {
            return decimalFormat.format(money / 10000) + "万元";
        }
    }

}
