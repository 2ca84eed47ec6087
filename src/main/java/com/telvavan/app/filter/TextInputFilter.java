/*
 * Strips characters from the inserted text, building a copy only once a dropped character appears;
 * returning null accepts the input unchanged.
 */
package com.telvavan.app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and other symbols) from typed or pasted text; other text passes.
 */
public class TextInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean emoji = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
            if (emoji && kept == null) {
                // Copies what came before the first dropped character: for "ab😀c", both surrogates
                // are dropped and "c" is appended, giving "abc".
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
