package com.mimera.audioplayer.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mimera.audioplayer.R;

import util.ContextUtils;

/** The playing song's mark in a list: three bars that rise and fall while the view is shown. */
public class MusicVisualizer extends View {
    private static final int BARS = 3;
    private static final long FRAME_MS = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            if (isShown()) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextUtils.resolveColor(context, R.attr.colorAccent));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(step);
        if (isShown()) {
            post(step);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // Each bar runs through the heights 1/4 .. 4/4 on its own phase.
            float height = getHeight() * (1 + (frame + i * 2) % 4) / 4f;
            canvas.drawRect(i * 2 * width, getHeight() - height, (i * 2 + 1) * width, getHeight(), paint);
        }
    }
}
