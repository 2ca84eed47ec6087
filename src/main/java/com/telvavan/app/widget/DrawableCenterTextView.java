/*
 * Centres the text together with its drawable by first aligning the content to the drawable's
 * edge, then shifting the canvas by half the free width. Only the left drawable, or the right one
 * when there is no left one, is taken into account.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView (a menu button) that centres its text together with its left or right drawable.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        Drawable drawable = left != null ? left : right;
        if (drawable != null) {
            // Left drawable: content starts at the left; right drawable: content ends at the
            // right.
            int gravity = (left != null ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
            // Changes gravity only when it differs, because onDraw runs on every frame and setting
            // it each time would trigger needless layout work.
            if (getGravity() != gravity) {
                setGravity(gravity);
            }
            // The width of text, icon and the gap between them.
            float bodyWidth = getPaint().measureText(getText().toString())
                    + drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            // Example: width 200 and body 120 give free 80, so the content moves 40 px right for a
            // left drawable or 40 px left for a right one.
            canvas.translate((left != null ? free : -free) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
