/*
 * Builds a KeyboardView with two layouts and lays it over the bottom of the activity's content
 * frame, hidden until showKeyboard is called; hideKeyboard and isShow work only through its
 * visibility. Each key goes to handleKey, which edits the EditText at the cursor. Delete removes
 * the character before the cursor, cancel hides the keyboard, and any other code is inserted as a
 * character. The first insert on the province layout switches to letters. Nothing here switches
 * back, so callers use changeKeyboard(false).
 */
package com.telvavan.app.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.telvavan.app.R;

/**
 * Number-plate keyboard shown at the bottom of the activity in place of the soft input: first
 * the province abbreviations, then letters and digits. Typing a province switches to letters;
 * an emptied field switches back (changeKeyboard(false)).
 */
public class KeyboardUtil {

    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard lettersKeyboard;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        provinceKeyboard = new Keyboard(activity, R.xml.kit_keyboard_province);
        lettersKeyboard = new Keyboard(activity, R.xml.kit_keyboard_letters);
        keyboardView = new KeyboardView(activity, null);
        keyboardView.setPreviewEnabled(false);
        // The starting layout follows the field's contents: an empty field opens on provinces,
        // anything else opens on letters.
        keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : lettersKeyboard);
        keyboardView.setVisibility(View.GONE);
        // Only onKey does any work; the other callbacks are required by the interface and left
        // empty.
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                handleKey(primaryCode);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The keyboard is added to the content FrameLayout with bottom gravity, so it covers the
        // lower part of the screen rather than resizing the layout.
        content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void handleKey(int primaryCode) {
        Editable text = editText.getText();
        // getSelectionStart is -1 when the field has no cursor; in that case delete does nothing
        // and insert clamps the position to 0.
        int start = editText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (text != null && start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            hideKeyboard();
        } else {
            // The key code is used as the character itself, so code 65 in the keyboard XML inserts
            // "A".
            text.insert(Math.max(start, 0), Character.toString((char) primaryCode));
            // A reference comparison is enough here, because the view only ever holds one of the
            // two Keyboard objects built in the constructor.
            if (keyboardView.getKeyboard() == provinceKeyboard) {
                changeKeyboard(true);
            }
        }
    }

    /** true: letters and digits; false: provinces. */
    public void changeKeyboard(boolean letters) {
        keyboardView.setKeyboard(letters ? lettersKeyboard : provinceKeyboard);
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /** Keeps the system soft input from opening for the plate field. */
    public void hideSoftInputMethod() {
        // Stops focus from opening the system keyboard, then closes it if it is already open.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
