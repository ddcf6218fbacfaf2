package bd;

import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.Tag;

/** Stand-in: jaudiotagger's Tag under an obfuscated name ({@code b} sets a field; hands on to the library's tag). */
public class j_2 {
    public final Tag tag;

    public j_2(Tag tag) {
        this.tag = tag;
    }

    public void b(c_2 key, String value) throws k_2 {
        try {
            tag.setField(key.key, value);
        } catch (FieldDataInvalidException e) {
            throw new k_2(e);
        }
    }
}
