package androidx.databinding;

/** Stand-in: the data-binding runtime's binding component under an obfuscated name (not served here); no member is called. */
public interface e_2 {
}
