package bd;

/** Stand-in: jaudiotagger's FieldKey under an obfuscated name (the keys the app writes; {@code key} is the library's). */
public enum c_2 {
    /**
     * Only LYRICS here; jaudiotagger's FieldKey has many more keys.
     */
    LYRICS(org.jaudiotagger.tag.FieldKey.LYRICS);

    public final org.jaudiotagger.tag.FieldKey key;

    c_2(org.jaudiotagger.tag.FieldKey key) {
        this.key = key;
    }
}
