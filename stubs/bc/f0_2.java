package bc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx.coroutines.Dispatchers under an obfuscated name: {@code b} is Dispatchers.IO. */
public final class f0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private f0_2() {
    }
}
