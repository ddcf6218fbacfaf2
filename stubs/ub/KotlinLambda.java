package ub;

/** Stand-in: kotlin.jvm.internal.Lambda under a made-up name; see {@link h_2}. */
public abstract class KotlinLambda<R> extends h_2<R> {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
