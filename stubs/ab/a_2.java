/*
 * Launches via BuildersKt; a null context or start gets the default, mask ignored.
 */
package ab;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in: kotlinx-coroutines' launch with its default arguments under an obfuscated name; hands on to kotlinx-coroutines. */
public final class a_2 {
    private a_2() {
    }

    /** launch$default: a null context or start takes the default; mask and marker are the compiler's. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
