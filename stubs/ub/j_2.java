package ub;

/** Stand-in: kotlin.jvm.internal.PropertyReference1Impl under an obfuscated name; a real property reference. */
public class j_2 extends kotlin.jvm.internal.PropertyReference1Impl implements yb.g_2 {
    public j_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
