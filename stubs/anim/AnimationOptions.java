package anim;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in: an animation options holder (duration and interpolator) under a made-up name; start() runs the blocks given to animate(), then its end actions once the duration has passed. */
public class AnimationOptions {
    public long duration;
    public Interpolator interpolator;
    /** The end actions. */
    public final List<Function1<AnimationOptions, Unit>> postponedInterruptionTime = new ArrayList<>();
    private final List<Function0<Unit>> blocks = new ArrayList<>();

    public void animate(View view, Function0<Unit> block) {
        blocks.add(block);
    }

    public void start() {
        for (Function0<Unit> block : blocks) {
            block.invoke();
        }
        if (!postponedInterruptionTime.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                for (Function1<AnimationOptions, Unit> action : postponedInterruptionTime) {
                    action.invoke(this);
                }
            }, duration);
        }
    }
}
