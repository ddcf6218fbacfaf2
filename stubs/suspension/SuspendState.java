package suspension;

/** Stand-in: Kotlin's COROUTINE_SUSPENDED marker under a made-up name; the real marker. */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
