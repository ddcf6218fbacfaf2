package app.font.table;

import java.util.ArrayList;
import java.util.Iterator;

import org.jaudiotagger.audio.flac.metadatablock.MetadataBlockDataPicture;

import app.audio.flac.metadata.FlacPicture;
import app.audio.tag.AudioTag;
import app.audio.vorbis.VorbisCommentTag;
import bd.TagField;

/** Stand-in: jaudiotagger's FlacTag under a made-up name (hands on to the library's tag; its fields are its Vorbis comment's, the pictures apart). */
public class FlacTag implements AudioTag {
    public final org.jaudiotagger.tag.flac.FlacTag tag;

    public FlacTag(VorbisCommentTag comment, ArrayList<FlacPicture> pictures) {
        ArrayList<MetadataBlockDataPicture> images = new ArrayList<>();
        for (FlacPicture picture : pictures) {
            images.add(picture.picture);
        }
        tag = new org.jaudiotagger.tag.flac.FlacTag(comment.tag, images);
    }

    public String getVendor() {
        return tag.getVorbisCommentTag().getVendor();
    }

    @Override
    public int getFieldCount() {
        return tag.getVorbisCommentTag().getFieldCount();
    }

    @Override
    public Iterator<TagField> getFields() {
        return TagField.wrap(tag.getVorbisCommentTag().getFields());
    }
}
