package runtime;

/** Stand-in: kotlin.jvm.internal.Lambda under a made-up name; see {@link ub.h_2}. */
public abstract class Lambda<R> extends ub.h_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
