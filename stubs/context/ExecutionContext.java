package context;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: kotlin.coroutines.CoroutineContext under a made-up name: a view of a real context whose
 * {@link #get} hands out the interceptor ({@link ContextInterceptor.Key#INSTANCE}) and the job ({@code async.WorkHandle.KEY}).
 */
public final class ExecutionContext {
    public final CoroutineContext real;

    public ExecutionContext(CoroutineContext real) {
        this.real = real;
    }

    /** An element of the context (CoroutineContext.Element). */
    public interface Entry {
    }

    /** The key of an element, with the view that wraps the real element. */
    public interface Key<E extends Entry> {
        E wrap(CoroutineContext context);
    }

    public <E extends Entry> E get(Key<E> key) {
        return key.wrap(real);
    }
}
