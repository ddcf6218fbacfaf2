package bc;

import kotlin.jvm.functions.Function1;

/** Stand-in: kotlinx's CompletedWithCancellation (a result with its cancellation handler) under an obfuscated name. */
public final class r_2 {
    public final Object a;
    public final Function1<Throwable, kotlin.Unit> b;

    public r_2(Object result, Function1<Throwable, kotlin.Unit> onCancellation) {
        this.a = result;
        this.b = onCancellation;
    }
}
