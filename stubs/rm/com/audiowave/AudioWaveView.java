package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the audiowave library's AudioWaveView (not served here): bars from raw bytes, played part in the wave colour. */
public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] raw = new byte[0];
    private int waveColor = Color.WHITE;
    private float progress;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRawData(byte[] data) {
        raw = data;
        invalidate();
    }

    public void setWaveColor(int color) {
        waveColor = color;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float percent) {
        progress = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = Math.min(raw.length, Math.max(1, getWidth() / 4));
        float step = getWidth() / (float) Math.max(1, bars);
        float mid = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            float h = Math.abs(raw[i * raw.length / bars]) / 128f * mid;
            paint.setColor(i * 100f / bars < progress ? waveColor : Color.GRAY);
            canvas.drawRect(i * step, mid - h, i * step + step * 0.6f, mid + h, paint);
        }
    }
}
