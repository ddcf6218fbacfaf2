/*
 * Returns n_2.a(clazz) for the given class and ignores the other three arguments.
 */
package app.media;

import ub.n_2;

public final class ClassBindings {
    public static yb.b_2 bindClass(Class clazz, ud.a_2 definition, String receiverName, String clazzName) {
        return n_2.a(clazz);
    }
}
