/*
 * Static helpers that turn values into display or storage strings: scaled amounts, countdowns,
 * percentages, grouped money, id lists, a SHA-1 Base64 digest and a first-number highlight, plus a
 * random color and the app's storage folder. No state is kept between calls.
 */
package com.telvavan.app.session;

import android.graphics.Color;
import android.text.TextUtils;

import com.telvavan.app.config.AppConstants;
import com.telvavan.app.utils.Base64;
import com.telvavan.app.utils.SDCardUtils;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化工具类
 */

public class FormatUtils {

    /**
     * 金额转换(amount*10000)
     */
    public static long toScaledLong(String amount) {
        // Scales by 10000 through string edits, not arithmetic: the fraction is padded or cut to
        // four digits and the point removed, e.g. 12.5 gives 125000 and 3 gives 30000. Non-numeric
        // input makes Long.valueOf throw NumberFormatException.
        String str = "";
        if (amount.contains(".")) {
            String prefix = amount.substring(0, amount.indexOf("."));
            String suffix = amount.substring(amount.indexOf(".") + 1);
            // A fraction over four digits is cut to four, so "1.23456" gives 12345.
            int zerosCount = 4 - suffix.length();
            if (zerosCount > 0) {
                suffix += zeros(zerosCount);
                prefix += ".";
            } else {
                suffix = suffix.substring(0, 4);
                prefix += ".";
            }
            str = (prefix + suffix).replace(".", "");
        } else {
            str = amount + "0000";
        }
        return Long.valueOf(str);
    }

    /**
     * Returns n zero characters; n of 0 gives an empty string.
     */
    public static String zeros(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * 计算剩余时间
     */
    public static String formatCountdown(long endTime) {
        // Gives the gap between now and endTime as hours:minutes and an apostrophe, with seconds
        // dropped and hours not capped at 24, e.g. 5430 seconds ahead gives 01:30'. A passed
        // endTime gets a leading minus, and a non-positive endTime returns 00:00' at once.
        StringBuilder string = new StringBuilder();
        if (endTime <= 0) {
            return "00:00'";
        }
        if (endTime - System.currentTimeMillis() < 0) {
            //已经过去了
            string.append("-");
        }
        long cdSec = Math.abs(endTime - System.currentTimeMillis()) / 1000;
        string.append(new DecimalFormat("00").format(cdSec / 60 / 60)).append(":")
                .append(new DecimalFormat("00").format((cdSec % 3600 / 60))).append("'");
        return string.toString();
    }

    public static String formatPercent(int fz, int fm) {
        // A zero denominator returns 0.0% instead of dividing.
        if (fm == 0) {
            return "0.0%";
        }
        DecimalFormat df = new DecimalFormat("##0.#");
        // "##0.#" keeps at most one decimal and drops a trailing zero: 1 of 3 gives "33.3%", 1 of
        // 2 gives "50%".
        return df.format((double) fz / (double) fm * 100) + "%";
    }

    /**
     * Each channel is drawn from 0 to 255 and the color is fully opaque.
     */
    public static int randomColor() {
        Random r = new Random();
        return Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    /**
     * Creates the folder when missing and returns its path, or null if mkdirs fails; an existing
     * folder is returned as is.
     */
    public static String getAppDirectory() {
        String path = SDCardUtils.getSDCardPath() + File.separator + AppConstants.APP_DIRECTORY;
        File file = new File(path);
        if (!file.exists()) {
            boolean result = file.mkdirs();
            if (!result) {
                return null;
            }
        }
        return path;
    }

    /**
     * Prepends the current millisecond time with no separator.
     */
    public static String withTimestamp(String str) {
        return Long.valueOf(System.currentTimeMillis()).toString() + str;
    }

    /**
     * The SHA algorithm name means SHA-1 in standard Java; the input is hashed as UTF-8 bytes and
     * the digest is Base64-encoded.
     */
    public static String sha1Base64(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(str.getBytes(StandardCharsets.UTF_8));
        byte[] encode = md.digest();
        return Base64.encodeBytes(encode);
    }

    public static String joinIds(Long[] ids) {
        return joinIdsWithSeparator(ids, null);
    }

    /**
     * A null or empty sep falls back to a comma, which is all joinIds uses, e.g. {1, 2, 3} gives
     * 1,2,3 and an empty array gives an empty string. Null elements are written as null.
     */
    public static String joinIdsWithSeparator(Long[] ids, String sep) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i == ids.length - 1) {
                sb.append(ids[i]);
            } else {
                sb.append(ids[i]);
                if (TextUtils.isEmpty(sep)) {
                    sb.append(",");
                } else {
                    sb.append(sep);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 格式化金额 0.00
     */
    public static String formatAmount(String str) {
        // The pattern groups by three and always shows two decimals, e.g. 1234567.5 gives
        // 1,234,567.50; a non-numeric str makes BigDecimal throw NumberFormatException.
        BigDecimal bd = new BigDecimal(str);
        return new DecimalFormat(",###,##0.00").format(bd);
    }

    /**
     * 第一段数字标红
     */
    public static String highlightDigits(String content) {
        // Only the first run of digits is looked for, but String.replace wraps every occurrence of
        // its text, e.g. in 12 of 120 both the 12 and the first two digits of 120 are marked.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            content = content.replace(matcher.group(), "<font color='#FF0000'>" + matcher.group() + "</font>");
        }
        return content;
    }
}
