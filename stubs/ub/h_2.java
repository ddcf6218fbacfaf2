package ub;

/** Stand-in: kotlin.jvm.internal.Lambda under an obfuscated name; carries the lambda base for its other names. */
public abstract class h_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public h_2(int arity) {
        super(arity);
    }
}
