package context;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: kotlin.coroutines.ContinuationInterceptor's key under a made-up name. The interceptor comes out
 * as an {@code async.DelayScheduler} when it can schedule delays (a kotlinx Delay), else as a plain entry.
 */
public final class ContextInterceptor {
    public static final int ID = 0;

    private ContextInterceptor() {
    }

    public static final class Key implements ExecutionContext.Key<ExecutionContext.Entry> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }

        @Override
        public ExecutionContext.Entry wrap(CoroutineContext context) {
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            if (element == null) {
                return null;
            }
            return element instanceof kotlinx.coroutines.Delay
                    ? new async.DelayScheduler((kotlinx.coroutines.Delay) element) : new ExecutionContext.Entry() { };
        }
    }
}
