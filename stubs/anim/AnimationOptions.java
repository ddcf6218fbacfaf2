package anim;

import android.view.View;
import android.view.animation.Interpolator;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in: an animation options holder (duration and interpolator) under a made-up name; start() runs the blocks given to animate(). */
public class AnimationOptions {
    public long duration;
    public Interpolator interpolator;
    private final List<Function0<Unit>> blocks = new ArrayList<>();

    public void animate(View view, Function0<Unit> block) {
        blocks.add(block);
    }

    public void start() {
        for (Function0<Unit> block : blocks) {
            block.invoke();
        }
    }
}
