/*
 * Writes the text from the lyrics editor into the current song's audio file and reports the
 * outcome in a snackbar. The content behind the song's URI is copied into a temporary cache file,
 * the text goes to that file's tag object under the LYRICS key, and the temporary file is then
 * copied back over the song's URI and deleted. A missing stream leaves the result false. So does
 * any of the exceptions listed in the catch, each of which is passed to fe.a_2.b.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.mimera.audioplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.music.model.Song;
import app.ui.util.ViewAnimUtils;
import app.common.DurationFormatter;
import dialog2.ri0;
import app.util.IoUtils;

public final class LyricsSaveTask extends ub.h_2 implements tb.a_2 {
    public final EditLyricsFragment fragment;

    public LyricsSaveTask(EditLyricsFragment editLyricsFragment) {
        super(0);
        this.fragment = editLyricsFragment;
    }

    @Override
    public Object a() {
        saveLyrics();
        return kb.k_2.a;
    }

    public final void saveLyrics() {
        Context context = this.fragment.requireContext();
        Song song = this.fragment.getBinding().mSong;
        // Builds the URI from the same -7173 fallback id that LyricsEditClickListener uses when no
        // song is bound.
        Uri songUri = DurationFormatter.getSongUri(song != null ? song.id : -7173L);
        bd.c_2 fieldKey = bd.c_2.LYRICS;
        EditText editText = this.fragment.getBinding().lyricsText;
        ri0.e(editText, "binding.lyricsTextArea");
        String lyrics = editText.getText().toString();
        ri0.f(context, "context");
        ri0.f(songUri, "uri");
        ri0.f(fieldKey, "key");
        ri0.f(lyrics, "value");
        int duration = 0;
        boolean saved;
        try {
            // lets the catch below name this checked exception
            if (false) {
                throw (nc.i_2) null;
            }
            // The extension comes from the URI's MIME type, so audio/mpeg gives a temporary file
            // ending in .mp3.
            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(songUri));
            InputStream openInputStream = context.getContentResolver().openInputStream(songUri);
            if (openInputStream != null) {
                ri0.e(openInputStream, "context.contentResolver.…ream(uri) ?: return false");
                // The temporary file sits in the app's cache directory and gets a generated unique
                // name.
                File createTempFile = File.createTempFile("tmpBeatFile", "." + extensionFromMimeType, context.getCacheDir());
                ri0.e(createTempFile, "outputFile");
                IoUtils.copy(openInputStream, new FileOutputStream(createTempFile), true);
                fc.a_2 audioFile = fc.c_2.a(createTempFile);
                ri0.e(audioFile, "audioFile");
                bd.j_2 tag = audioFile.c;
                // Set to true before the tag calls; if one of them throws, the catch sets it back
                // to false.
                saved = true;
                tag.b(fieldKey, lyrics);
                audioFile.b();
                // The edited temporary file is read back through the content resolver, using a
                // file URI.
                InputStream openInputStream2 = context.getContentResolver().openInputStream(Uri.fromFile(createTempFile));
                if (openInputStream2 != null) {
                    ri0.e(openInputStream2, "context.contentResolver.…putFile)) ?: return false");
                    OutputStream openOutputStream = context.getContentResolver().openOutputStream(songUri);
                    if (openOutputStream != null) {
                        ri0.e(openOutputStream, "context.contentResolver.…ream(uri) ?: return false");
                        // The song's content is written only here, after the temporary copy has
                        // been edited, so a failure at any earlier step leaves the original as it
                        // was.
                        IoUtils.copy(openInputStream2, openOutputStream, true);
                    } else {
                        saved = false;
                    }
                } else {
                    saved = false;
                }
                // The edited copy has been copied back, or could not be: the cache keeps no copy.
                createTempFile.delete();
            } else {
                saved = false;
            }
        } catch (nc.a_2 | IOException | bd.k_2 | nc.i_2 | nc.d_2 | IllegalArgumentException | nc.c_2 exception) {
            fe.a_2.b(exception);
            saved = false;
        }
        View root;
        String message;
        String type;
        if (saved) {
            root = this.fragment.getBinding().e;
            message = this.fragment.getString(R.string.lyrics_edit_success);
            ri0.e(message, "getString(R.string.lyrics_edit_success)");
            // Only the success branch sets the duration to -1; the error branch keeps 0.
            duration = -1;
            type = "com.androidstore.sound.SUCCESS";
        } else {
            root = this.fragment.getBinding().e;
            message = this.fragment.getString(R.string.lyrics_edit_error);
            ri0.e(message, "getString(R.string.lyrics_edit_error)");
            type = "com.androidstore.sound.ERROR";
        }
        // Both outcomes use the binding's root view and differ only in message, type string and
        // duration.
        ViewAnimUtils.showSnackbar(root, type, message, duration, 0, null, null, 56);
    }
}
