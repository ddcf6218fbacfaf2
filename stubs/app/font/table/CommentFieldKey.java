package app.font.table;

import org.jaudiotagger.tag.vorbiscomment.VorbisCommentFieldKey;

/** Stand-in: jaudiotagger's VorbisCommentFieldKey under a made-up name (the field names are the library's). */
public enum CommentFieldKey {
    VENDOR(VorbisCommentFieldKey.VENDOR);

    public final String fieldName;

    CommentFieldKey(VorbisCommentFieldKey key) {
        this.fieldName = key.getFieldName();
    }
}
