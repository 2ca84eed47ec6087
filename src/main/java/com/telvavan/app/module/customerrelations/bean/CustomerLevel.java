/*
 * Level codes 1 to 6, and a helper that turns a code into its display string from the
 * customer_level string array.
 */
package com.telvavan.app.module.customerrelations.bean;

import android.content.Context;

import com.telvavan.app.R;

/**
 * Describe:客户等级
 */

public class CustomerLevel {
    public static final int H = 1;
    public static final int A = 2;
    public static final int B = 3;
    public static final int C = 4;
    public static final int O = 5;
    public static final int F = 6;

    //根据等级code 获取等级展示字段
    public static String getLevelStr(Context context, int level) {
        String[] customerLevelStr = context.getResources()
                .getStringArray(R.array.customer_level);
        // Codes start at 1 but the array starts at 0, so level 3 (B) reads index 2; a level below
        // 1 or past the array's end throws ArrayIndexOutOfBoundsException.
        return customerLevelStr[level - 1];
    }
}
