package app.audio.vorbis;

/** Stand-in: jaudiotagger's VorbisCommentTag under a made-up name (hands on to the library's tag). */
public class VorbisCommentTag {
    public final org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag tag;

    public VorbisCommentTag(org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag tag) {
        this.tag = tag;
    }

    public static VorbisCommentTag createEmpty() {
        return new VorbisCommentTag(org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag.createNewTag());
    }
}
