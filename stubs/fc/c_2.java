package fc;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.TagException;

/** Stand-in: jaudiotagger's AudioFileIO under an obfuscated name ({@code a} reads a file; hands on to the library). */
public class c_2 {
    public static a_2 a(File file) throws nc.a_2, IOException, bd.k_2, nc.i_2, nc.d_2 {
        try {
            return new a_2(AudioFileIO.read(file));
        } catch (CannotReadException e) {
            throw new nc.a_2(e);
        } catch (TagException e) {
            throw new bd.k_2(e);
        } catch (ReadOnlyFileException e) {
            throw new nc.i_2(e);
        } catch (InvalidAudioFrameException e) {
            throw new nc.d_2(e);
        }
    }
}
