package util;

import android.content.ComponentCallbacks;
import global.KoinHolder;
import koin.KoinContext;

/** Stand-in: the DI container's getKoin() for an Android component, under an obfuscated name. */
public final class c_2 {
    public static KoinContext i(ComponentCallbacks component) {
        return KoinHolder.application.a;
    }

    /** Checks that {@code args} holds exactly {@code count} arguments for {@code name}. */
    public static void n(String name, int count, java.util.List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s requires %s parameters found %s", name, count, args.size()));
        }
    }
}
