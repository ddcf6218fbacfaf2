package context;

/** Stand-in: kotlin.coroutines.Continuation under a made-up name; a real Continuation. */
public interface ContinuationHandle<T> extends kotlin.coroutines.Continuation<T> {
}
