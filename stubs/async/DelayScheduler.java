package async;

import context.ExecutionContext;
import kotlinx.coroutines.Delay;

/** Stand-in: kotlinx.coroutines.Delay under a made-up name; hands the timed resume on to a real Delay. */
public class DelayScheduler implements ExecutionContext.Entry {
    public final Delay delay;

    public DelayScheduler(Delay delay) {
        this.delay = delay;
    }

    public void scheduleResume(long timeMillis, CancellableCall call) {
        delay.invokeOnTimeout(timeMillis, () -> call.resume(kotlin.Unit.INSTANCE, null), call.context.real);
    }
}
