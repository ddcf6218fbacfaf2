package theme;

import context.ContinuationHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stand-in: Kotlin's {@code Continuation.intercepted()} under a made-up name; hands on to kotlin-stdlib. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static <T> ContinuationHandle<T> intercepted(ContinuationHandle<T> continuation) {
        Continuation<T> real = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
        if (real instanceof ContinuationHandle) {
            return (ContinuationHandle<T>) real;
        }
        return new ContinuationHandle<T>() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
