package async;

import context.ExecutionContext;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * Stand-in: kotlinx's CancellableContinuationImpl under a made-up name, as far as its callers use it. The caller
 * decides suspension through {@code _decision} (0 undecided, 1 suspended, 2 resumed) and {@link #DECISION};
 * {@link #resume} stores the state and, once the caller has suspended, resumes the delegate. A cancelled job
 * resumes it with the job's CancellationException.
 */
public final class CancellableCall {
    public static final AtomicIntegerFieldUpdater<CancellableCall> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(CancellableCall.class, "_decision");

    public final Continuation<Object> delegate;
    public final ExecutionContext context;
    public final int resumeMode;
    public volatile int _decision;
    public volatile Object _state;
    private boolean cancellable;

    public CancellableCall(Continuation<?> delegate, int resumeMode) {
        this.delegate = (Continuation<Object>) delegate;
        this.context = new ExecutionContext(delegate.getContext());
        this.resumeMode = resumeMode;
    }

    public void prepareCancellation() {
        Job job = (Job) context.real.get(Job.Key);
        if (job == null || cancellable) {
            return;
        }
        cancellable = true;
        job.invokeOnCompletion(cause -> {
            if (cause != null) {
                resume(null, cause instanceof CancellationException ? cause : job.getCancellationException());
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Resumes with {@code value}, or with {@code failure} when it is not null; only the first resume counts. */
    public void resume(Object value, Throwable failure) {
        // A second resume is silently dropped here, while kotlinx throws IllegalStateException
        // when a continuation that was not cancelled is resumed twice.
        synchronized (this) {
            if (_state != null) {
                return;
            }
            _state = failure != null ? new FailedResult(failure) : value;
        }
        if (DECISION.compareAndSet(this, 0, 2)) {
            return;
        }
        delegate.resumeWith(failure != null ? kotlin.ResultKt.createFailure(failure) : value);
    }

    /**
     * This stub does nothing here, whereas kotlinx runs the cancellation handler stored with a
     * completed result.
     */
    public void cancelResult(Object state, CancellationException cause) {
    }

    /**
     * This stub gives the state back as it is, whereas kotlinx takes the result out of a state
     * that holds one.
     */
    public Object unwrapResult(Object state) {
        return state;
    }
}
