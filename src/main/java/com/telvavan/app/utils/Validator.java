package com.telvavan.app.utils;

import java.util.regex.Pattern;

/**
 * Checks text against a regular expression.
 */
public class Validator {

    /** True when the whole text matches the expression. */
    public static boolean validate(String regex, String text) {
        return text != null && Pattern.matches(regex, text);
    }
}
