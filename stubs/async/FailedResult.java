package async;

/** Stand-in: kotlinx's CompletedExceptionally (a call's state when it failed) under a made-up name. */
public final class FailedResult {
    public final Throwable cause;

    public FailedResult(Throwable cause) {
        this.cause = cause;
    }
}
