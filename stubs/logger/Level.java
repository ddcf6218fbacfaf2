package logger;

/** Stand-in: the DI container's log levels. */
public enum Level {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
