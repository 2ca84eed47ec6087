/*
 * Stacks a borderless EditText above a 1 px divider in a vertical layout. The layout's attributes
 * are passed to the inner EditText, so the XML text attributes apply to the field. getText and
 * addTextChangedListener forward to the inner field.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvavan.app.R;

/**
 * A text field over a thin line. The field takes the layout's text attributes (hint,
 * inputType, maxLength); getText gives its text as a String.
 */
public class LineEditText extends LinearLayout {

    private final EditText editText;

    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The same attrs also carry this view's layout attributes, which the EditText reads as
        // well.
        editText = new AppCompatEditText(context, attrs);
        // attrs include this layout's android:id; clearing it keeps the inner field from carrying
        // the same id.
        editText.setId(View.NO_ID);
        // Removes the default EditText underline, so the added line is the only one.
        editText.setBackground(null);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.kit_divider));
        // One pixel tall on every density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public String getText() {
        // Copies the current text into a String, so later edits don't change the returned value.
        return editText.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
