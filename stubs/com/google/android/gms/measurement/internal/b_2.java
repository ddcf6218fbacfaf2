package com.google.android.gms.measurement.internal;

import android.util.Log;

/** Stand-in: the Play services measurement monitor (its warning and error loggers) under an obfuscated name; hands on to android.util.Log. */
public class b_2 {
    public final Logger w = new Logger(Log.WARN);
    public final Logger t = new Logger(Log.ERROR);

    /** One log level of the monitor. */
    public static final class Logger {
        private final int level;

        Logger(int level) {
            this.level = level;
        }

        public void a(String message) {
            Log.println(level, "FA", message);
        }

        public void b(String message, Object arg) {
            Log.println(level, "FA", message + ": " + arg);
        }

        public void c(String message, Object arg1, Object arg2) {
            Log.println(level, "FA", message + ": " + arg1 + ", " + arg2);
        }
    }
}
