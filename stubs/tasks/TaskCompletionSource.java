package tasks;

/** Stand-in: a task result that can be set once (a task completion source under a made-up name). */
public final class TaskCompletionSource<T> {
    private boolean complete;
    private T result;

    /** Sets the result unless it is set already; true when this call set it. */
    public synchronized boolean b(T value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }
}
