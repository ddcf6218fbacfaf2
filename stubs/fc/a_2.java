package fc;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.exceptions.CannotWriteException;

import bd.j_2;

/** Stand-in: jaudiotagger's AudioFile under an obfuscated name: {@code c} its tag (made if the file has none), {@code b()} writes it back (hands on to the library). */
public class a_2 {
    public final AudioFile file;
    public final j_2 c;

    public a_2(AudioFile file) {
        this.file = file;
        this.c = new j_2(file.getTagOrCreateAndSetDefault());
    }

    public void b() throws nc.c_2 {
        try {
            file.commit();
        } catch (CannotWriteException e) {
            throw new nc.c_2(e);
        }
    }
}
