package com.telvavan.app.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter of a free-text content field: emoji are dropped as in TextInputFilter and the text is
 * capped at the 500 characters that the field's counter shows.
 */
public class ContentInputFilter implements InputFilter {

    private static final int MAX_LENGTH = 500;

    private final InputFilter textFilter = new TextInputFilter();
    private final InputFilter lengthFilter = new InputFilter.LengthFilter(MAX_LENGTH);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence text = textFilter.filter(source, start, end, dest, dstart, dend);
        if (text != null) {
            source = text;
            start = 0;
            end = text.length();
        }
        CharSequence capped = lengthFilter.filter(source, start, end, dest, dstart, dend);
        return capped != null ? capped : text;
    }
}
