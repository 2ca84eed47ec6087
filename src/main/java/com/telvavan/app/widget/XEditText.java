/*
 * Keeps two filters, each optional, and setFilters is called again with whichever are set each
 * time one of them changes. The decimal filter builds the text the edit would produce and rejects
 * the edit if more than the allowed digits follow the first point. setFilters replaces the whole
 * filter list, so filters from the layout are dropped once either setter runs.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * ClearEditText whose input can be limited to a number of decimal places and to a maximum
 * length; both limits apply together.
 */
public class XEditText extends ClearEditText {

    private InputFilter decimalFilter;
    private InputFilter lengthFilter;

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** At most {@code digits} digits after the decimal point. */
    public void setDecimalFilter(final int digits) {
        decimalFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The text after the edit: the part before the change, the new input, then the
                // part after it.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int point = result.indexOf('.');
                // Example with digits 2: "12.34" plus "5" gives three digits after the point,
                // which is more than 2, so the edit is rejected.
                if (point >= 0 && result.length() - point - 1 > digits) {
                    // Returning the replaced span of dest leaves the text as it was, so the edit
                    // has no effect.
                    return dest.subSequence(dstart, dend);
                }
                // Null accepts the input unchanged.
                return null;
            }
        };
        applyFilters();
    }

    public void setMaxLengthFilter(int maxLength) {
        lengthFilter = new InputFilter.LengthFilter(maxLength);
        applyFilters();
    }

    private void applyFilters() {
        // With both set, the decimal check runs first, then the length cap.
        if (decimalFilter != null && lengthFilter != null) {
            setFilters(new InputFilter[]{decimalFilter, lengthFilter});
        } else {
            setFilters(new InputFilter[]{decimalFilter != null ? decimalFilter : lengthFilter});
        }
    }
}
