/*
 * Fills a rectangle from the left edge to progress percent of the width, in the primary colour.
 * setNormalProgress jumps to a value. setCurProgress animates from the current value to a target,
 * and the listener is called only if that run finishes without being cancelled. Both methods
 * cancel any run still going first, so a new call always takes over the bar.
 */
package com.telvavan.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.app.R;

/**
 * Thin horizontal loading bar over a web page: progress 0-100, set at once or run to a value
 * over a time with a listener told at the end.
 */
public class HProgressBarLoading extends View {

    public interface OnEndListener {
        void onEnd();
    }

    private final Paint paint = new Paint();
    private int progress;
    /**
     * Holds the current run, if any, so the next call can cancel it.
     */
    private ValueAnimator animator;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setNormalProgress(int progress) {
        // Without this cancel, a run still going would overwrite the value on its next frame.
        if (animator != null) {
            animator.cancel();
        }
        // The value is not clamped; anything over 100 draws past the right edge.
        this.progress = progress;
        invalidate();
    }

    /** Runs the bar from where it is to {@code target} over {@code duration} ms, then calls the listener. */
    public void setCurProgress(int target, long duration, final OnEndListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current progress, so a new run continues smoothly from where the bar is.
        animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The Animator API calls onAnimationEnd after onAnimationCancel too; this flag keeps a
            // replaced run from calling its listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 300 and progress 40 give a bar 120 px wide.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
