package util;

import android.content.ComponentCallbacks;
import global.KoinHolder;
import koin.KoinContext;

/** Stand-in: the DI container's getKoin() for an Android component, under an obfuscated name. */
public final class c_2 {
    public static KoinContext i(ComponentCallbacks component) {
        return KoinHolder.application.a;
    }
}
