package util;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import global.KoinHolder;
import koin.KoinContext;

/** Stand-in under an obfuscated name: the DI container's getKoin() for an Android component, and the add-fragment helper (hands on to util.FormatUtil). */
public final class c_2 {
    public static KoinContext i(ComponentCallbacks component) {
        // The component argument is ignored and the application's container is always returned,
        // whereas Koin first uses a KoinComponent's own container.
        return KoinHolder.application.a;
    }

    /** Checks that {@code args} holds exactly {@code count} arguments for {@code name}. */
    public static void n(String name, int count, java.util.List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s requires %s parameters found %s", name, count, args.size()));
        }
    }

    /** app.extensions.addFragment in its default-argument form: bit 16 of {@code mask} leaves the bundle out. */
    public static void b(FragmentActivity activity, int containerViewId, Fragment fragment, String tag, boolean addToBackStack, Bundle bundle, int mask) {
        util.FormatUtil.addFragment(activity, containerViewId, fragment, tag, addToBackStack, (mask & 16) != 0 ? null : bundle);
    }
}
