/*
 * Limits the field to numeric input of at most six characters and calls the listener with the text
 * whenever, after an edit, it is exactly six long. Because the check runs after every change,
 * deleting a digit and typing it again calls the listener a second time, and a setText of six
 * digits calls it too.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Input of a 6-digit SMS verification code; the listener gets the code once all digits are in.
 */
public class VerificationCodeInput extends AppCompatEditText {

    public interface Listener {
        void onComplete(String code);
    }

    private static final int CODE_LENGTH = 6;
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Also replaces any filters set in the layout, so longer pasted or typed text is cut to
        // six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check sits in afterTextChanged so it sees the final text after the length
                // filter has cut it.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
