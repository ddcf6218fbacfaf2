package anim;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in: an animation options holder (duration and interpolator) under a made-up name; start() runs the blocks given to animate(), then its end actions once the duration has passed, unless a later start() animated one of its views. */
public class AnimationOptions {
    public long duration;
    public Interpolator interpolator;
    /** The end actions. */
    public final List<Function1<AnimationOptions, Unit>> postponedInterruptionTime = new ArrayList<>();
    private final List<Function0<Unit>> blocks = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    /** The options last started on each view. */
    private static final Map<View, AnimationOptions> latest = new WeakHashMap<>();

    public void animate(View view, Function0<Unit> block) {
        views.add(view);
        blocks.add(block);
    }

    public void start() {
        for (View view : views) {
            latest.put(view, this);
        }
        for (Function0<Unit> block : blocks) {
            block.invoke();
        }
        if (!postponedInterruptionTime.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // A later animation of a view cancels this one, and its end actions with it.
                for (View view : views) {
                    if (latest.get(view) != this) {
                        return;
                    }
                }
                for (Function1<AnimationOptions, Unit> action : postponedInterruptionTime) {
                    action.invoke(this);
                }
            }, duration);
        }
    }
}
