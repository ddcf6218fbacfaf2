package ub;

/** Stand-in: kotlin.jvm.internal.PropertyReference1Impl under a made-up name; see {@link j_2}. */
public class BindingPropertyReference extends j_2 implements transform.KProperty {
    public BindingPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
