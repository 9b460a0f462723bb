// Stand-in for the com.willy.ratingbar library (not served here): the platform RatingBar, a row of
// stars with a rating.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The library's bar is a row of star views, not a RatingBar; its srb_ attributes are ignored here.
 */
public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
