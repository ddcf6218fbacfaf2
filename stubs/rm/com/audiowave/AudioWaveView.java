package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for the audiowave library's AudioWaveView (not served here): bars from raw bytes, played part in the wave colour, seeking by touch. */
public class AudioWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] raw = new byte[0];
    private int waveColor = Color.WHITE;
    private float progress;
    private boolean touched;
    private Function2<? super Float, ? super Boolean, Unit> onProgressChanged = (p, byUser) -> Unit.INSTANCE;
    private Function1<? super Float, Unit> onStartTracking = p -> Unit.INSTANCE;
    private Function1<? super Float, Unit> onStopTracking = p -> Unit.INSTANCE;

    public AudioWaveView(Context context, AttributeSet attrs) {
        // The attributes are passed on but never read, so wave settings given in a layout take no
        // effect, while the library's view reads its wave attributes from them.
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

    /** Progress in percent, 0 to 100; told to the progress listener, with whether a touch set it. */
    public void setProgress(float percent) {
        progress = Math.abs(percent);
        onProgressChanged.invoke(progress, touched);
        invalidate();
    }

    public void setOnProgressChanged(Function2<? super Float, ? super Boolean, Unit> listener) {
        onProgressChanged = listener;
    }

    public void setOnStartTracking(Function1<? super Float, Unit> listener) {
        onStartTracking = listener;
    }

    public void setOnStopTracking(Function1<? super Float, Unit> listener) {
        onStopTracking = listener;
    }

    /** Seeking by touch: down starts tracking, down and move set the progress from x, up stops tracking. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                setProgress(toProgress(event));
                onStartTracking.invoke(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                touched = true;
                setProgress(toProgress(event));
                return true;
            case MotionEvent.ACTION_UP:
                touched = false;
                onStopTracking.invoke(progress);
                return false;
            default:
                touched = false;
                return super.onTouchEvent(event);
        }
    }

    private float toProgress(MotionEvent event) {
        return Math.max(0f, Math.min(event.getX(), getWidth())) / Math.max(1, getWidth()) * 100f;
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
