package logger;

import android.util.Log;

/** Stand-in: the DI container's logger; writes to android.util.Log at or above its level. */
public final class Logger {
    private final Level level;

    public Logger(Level level) {
        this.level = level;
    }

    public boolean c(Level at) {
        return level.compareTo(at) <= 0;
    }

    public void a(String message) {
        if (c(Level.DEBUG)) Log.d("Koin", message);
    }

    public void b(String message) {
        if (c(Level.INFO)) Log.i("Koin", message);
    }
}
