package anim;

import android.view.animation.Interpolator;

/** Stand-in: an animation options holder (duration and interpolator) under a made-up name. */
public class AnimationOptions {
    public long duration;
    public Interpolator interpolator;
}
