package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the circular-progress-bar library's view (not served here): the platform's circular ProgressBar. */
public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
