package bd;

import java.util.Iterator;

/** Stand-in: jaudiotagger's Tag under a made-up name: its field count and fields. */
public interface AudioTag {
    int getFieldCount();

    Iterator<TagField> getFields();
}
