package com.telvavan.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five-star rating in whole stars; a change by the user is reported with the new mark and the
 * number of stars lit.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int position);
    }

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1);
    }

    public void setmOnStarChangeListener(final OnStarChangeListener listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.OnStarChanged(rating, (int) rating);
                }
            }
        });
    }
}
