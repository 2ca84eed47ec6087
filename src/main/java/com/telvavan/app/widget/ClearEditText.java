/*
 * Shows the clear icon as the right compound drawable only while three conditions hold: clearing
 * is allowed, the field has focus, and it holds text. updateClearIcon works this out again after
 * each text change, focus change and setClearIconVisible call. A release over the right padding
 * area while the icon is set empties the text, and the text watcher then hides the icon. Focus
 * changes also go to the custom listener, after the icon has been updated.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvavan.app.R;

/**
 * EditText with a clear icon at its right end, shown while it has focus and holds text; a tap on
 * the icon empties it. Focus changes are also reported to an OnCustomFocusChangeListener, which
 * leaves setOnFocusChangeListener free for callers.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnCustomFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    private Drawable clearDrawable;
    private boolean clearable = true;
    private OnCustomFocusChangeListener onCustomFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.kit_ic_clear);
        // The icon is 1.2 times the text size. It needs explicit bounds because
        // setCompoundDrawables draws a drawable at the bounds it already has.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the icon appears with the first character and disappears
                // when the text becomes empty.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state; with no focus yet, no icon is shown.
        updateClearIcon();
    }

    public void setOnCustomFocusChangeListener(OnCustomFocusChangeListener listener) {
        this.onCustomFocusChangeListener = listener;
    }

    /** Allows or hides the clear icon. */
    public void setClearIconVisible(boolean visible) {
        clearable = visible;
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearable && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables set by callers are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon follows focus: it is shown on gaining focus if there is text, and hidden on
        // losing focus.
        updateClearIcon();
        if (onCustomFocusChangeListener != null) {
            onCustomFocusChangeListener.onFocusChange(this, focused);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release counts as a tap. The hit area is every point from the start of the
        // right padding, which includes the icon, to the right edge.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text fires onTextChanged, which hides the icon.
            setText("");
            // Consumes the tap so that the base EditText does not also handle it, for example by
            // moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
