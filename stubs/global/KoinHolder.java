package global;

import koin.KoinApplication;

/** Stand-in: holds the started DI container. */
public final class KoinHolder {
    public static KoinApplication application;
}
