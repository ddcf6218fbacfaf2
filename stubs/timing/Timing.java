package timing;

import kotlin.jvm.functions.Function0;

/** Stand-in: times an action in milliseconds. */
public final class Timing {
    public static double measureMillis(Function0<?> action) {
        long start = System.nanoTime();
        action.invoke();
        return (System.nanoTime() - start) / 1_000_000.0;
    }
}
