// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), which no registry serves: a
// platform RatingBar showing five stars, setRating(float) filling that many.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {
    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(true);
    }
}
