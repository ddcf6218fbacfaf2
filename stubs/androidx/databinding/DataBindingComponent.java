package androidx.databinding;

/** Stand-in: the data-binding runtime's binding component (not served here); the constructors typed e_2 take it. */
public interface DataBindingComponent extends e_2 {
}
