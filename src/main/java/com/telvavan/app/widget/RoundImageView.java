/*
 * Clips the canvas to a rounded rectangle the size of the view before the image draws, so the
 * image is cut at the corners.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose corners are rounded (radius in dp, set with setRectAdius).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectAdius(int radiusDp) {
        // dp to px: 8 at density 2 gives 16 px.
        this.radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less leaves the image unclipped.
        if (radius > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // The clip must be set before super.onDraw, or the image would draw square.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
