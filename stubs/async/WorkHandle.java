package async;

import context.ExecutionContext;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/** Stand-in: kotlinx.coroutines.Job under a made-up name: a view of the context's real job. */
public final class WorkHandle implements ExecutionContext.Entry {
    /**
     * Each lookup gives a new wrapper, not the same Job object.
     */
    public static final ExecutionContext.Key<WorkHandle> KEY = context -> {
        Job job = (Job) context.get(Job.Key);
        return job == null ? null : new WorkHandle(job);
    };

    public final Job job;

    public WorkHandle(Job job) {
        this.job = job;
    }

    public boolean isActive() {
        return job.isActive();
    }

    public CancellationException cancellationCause() {
        return job.getCancellationException();
    }
}
