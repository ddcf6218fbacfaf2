package adscore;

import dialog2.ri0;

/** Stand-in: Kotlin's null-check intrinsics under a made-up name; see {@link ri0}. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        ri0.f(value, name);
    }

    public static void checkValue(Object value, String expression) {
        ri0.e(value, expression);
    }
}
