package util;

/** Stand-in: kotlinx's {@code isCancellableMode} under a made-up name (modes 1 and 2 are cancellable). */
public final class ResumeModes {
    private ResumeModes() {
    }

    public static boolean isCancellable(int mode) {
        return mode == 1 || mode == 2;
    }
}
