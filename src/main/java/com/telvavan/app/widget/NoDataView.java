/*
 * Centred text view whose default text is the no-data string; text from the layout or from
 * setNoDataText replaces it.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telvavan.app.R;

/**
 * The "no data" notice that lists show in place of an empty list.
 */
public class NoDataView extends AppCompatTextView {

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps any text given in the layout; only an empty view gets the default.
        if (getText().length() == 0) {
            setText(R.string.kit_no_data);
        }
        setGravity(Gravity.CENTER);
    }

    public void setNoDataText(CharSequence text) {
        setText(text);
    }
}
