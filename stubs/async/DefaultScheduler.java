package async;

/** Stand-in: kotlinx's DefaultExecutor (the delay scheduler of last resort) under a made-up name. */
public final class DefaultScheduler extends DelayScheduler {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private DefaultScheduler() {
        super(kotlinx.coroutines.DefaultExecutor.INSTANCE);
    }
}
