/*
 * Builder collects the texts and the button listeners. create() inflates the layout, fills the
 * title and message views, and wires the two buttons. A part whose text is null or empty is
 * hidden. A click on a wired button either calls its listener with the dialog and the button
 * constant, or closes the dialog when no listener was given. create() does not show the dialog;
 * the caller calls show() on the result.
 */
package com.telvavan.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvavan.app.R;

/**
 * The app's prompt dialog: a title, a message and up to two buttons, built with {@link Builder}.
 * A button's listener decides whether the dialog closes; a button without a listener just closes
 * it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns this so that calls can be chained; a later call to the same setter
     * replaces the earlier value.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resource-id overloads resolve the text with Context.getText, so styled string resources
         * keep their spans.
         */
        public Builder setTitle(int title) {
            return setTitle(context.getText(title));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getText(message));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(text), listener);
        }

        /**
         * A null listener means the button just closes the dialog.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, because the Dialog API rejects window feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.kit_dialog_custom);
            show(dialog.findViewById(R.id.kit_dialog_title), title);
            show(dialog.findViewById(R.id.kit_dialog_message), message);
            // The layout must hold TextViews with the framework ids button1 for the positive
            // button and button2 for the negative one.
            bind(dialog, (TextView) dialog.findViewById(android.R.id.button1), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (TextView) dialog.findViewById(android.R.id.button2), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void show(View view, CharSequence text) {
            // GONE rather than INVISIBLE, so a missing title, message or button takes no space.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            ((TextView) view).setText(text);
        }

        private static void bind(final CustomDialog dialog, TextView button, CharSequence text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            show(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog stays open unless the listener dismisses it,
                    // which allows checking input before closing.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
