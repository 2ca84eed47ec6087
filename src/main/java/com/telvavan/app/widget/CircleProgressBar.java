/*
 * Draws a ring in two passes: first a full grey circle, then an arc in the outside colour whose
 * sweep is proportional to the progress, starting at the top. The percentage is drawn centred
 * inside the ring. setProgress and setOutsideColor store their value and call invalidate, and
 * onDraw reads both on the next frame. Stroke width and text size are fixed in the constructor
 * from the screen density.
 */
package com.telvavan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (0-100) in its outside colour over a grey track, with the number in
 * the middle.
 */
public class CircleProgressBar extends View {

    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int outsideColor = 0xFF00A208;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // A stroke of 3 dp; at density 2 it is 6 px wide.
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp, so the number follows the user's font scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOutsideColor(int color) {
        this.outsideColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0-100, so 150 draws as 100% and -5 draws as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the outer edge of the ring inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(outsideColor);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 360 * 25 / 100 =
        // 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, ringPaint);
        textPaint.setColor(outsideColor);
        // Moves the baseline down by half the text's ascent-to-descent span so that the digits are
        // vertically centred rather than sitting on the middle line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
