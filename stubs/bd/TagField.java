package bd;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

/** Stand-in: jaudiotagger's TagField under a made-up name (hands on to the library's field). */
public class TagField {
    public final org.jaudiotagger.tag.TagField field;

    public TagField(org.jaudiotagger.tag.TagField field) {
        this.field = field;
    }

    public String getId() {
        return field.getId();
    }

    public byte[] getRawContent() throws UnsupportedEncodingException {
        return field.getRawContent();
    }

    /** The library's fields, each as a TagField. */
    public static Iterator<TagField> wrap(Iterator<org.jaudiotagger.tag.TagField> fields) {
        return new Iterator<TagField>() {
            @Override
            public boolean hasNext() {
                return fields.hasNext();
            }

            @Override
            public TagField next() {
                return new TagField(fields.next());
            }
        };
    }
}
