/*
 * Robolectric tests of lyrics editing and display against a real tagged MP3 in a temporary folder.
 * song() writes a small silent MP3 and stores lyrics in its tag with jaudiotagger. editor()
 * registers that file in a media-store provider, binds the playback service, starts the main
 * activity and opens the lyrics editor for the new id. One test saves edited lyrics and has the
 * lyrics screen display them; the other saves against a file that is not audio and waits for the
 * error text anywhere in the window.
 */
package app.ui;

import static app.ui.Screens.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.test.core.app.ApplicationProvider;
import app.music.model.Notice;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;
import global.KoinHolder;
import java.io.File;
import java.io.FileOutputStream;
import mediastore.MediaStoreProvider;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.FormatUtil;

/** Lyrics edited in the editor go into the song file's tag, and the lyrics screen reads them from there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class LyricsScreensTest {
    // Each test's files live under this folder, and JUnit deletes it after the test.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // The field is static, so clearing it keeps this test's value out of the next test.
        KoinHolder.application = null;
    }

    /** An MP3 of ten silent frames (MPEG-1 layer III, 128 kbit/s, 44.1 kHz) whose tag holds lyrics. */
    private File song(String lyrics) throws Exception {
        // newFile throws if the name already exists, so song() can be called only once per test.
        File file = folder.newFile("Song.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 10; i++) {
                // Each of the ten 417-byte frames has its first four bytes set and the rest left
                // at zero.
                byte[] frame = new byte[417];
                frame[0] = (byte) 0xFF;
                frame[1] = (byte) 0xFB;
                frame[2] = (byte) 0x90;
                frame[3] = (byte) 0x44;
                out.write(frame);
            }
        }
        AudioFile audio = AudioFileIO.read(file);
        // getTagOrCreateAndSetDefault adds a tag when the file has none, and commit() writes it
        // back into the file on disk, which the editor later reads.
        audio.getTagOrCreateAndSetDefault().setField(FieldKey.LYRICS, lyrics);
        audio.commit();
        return file;
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private MainActivity activity;
    private PlaybackService service;

    /** Opens the editor as the song's action sheet opens it, for a song whose file is file. */
    private EditLyricsFragment editor(File file) throws Exception {
        // Registers the provider under the "media" authority, so the insert below and the app's
        // own queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContentValues values = new ContentValues();
        values.put("title", "Song");
        // "_data" holds the file's path, which is how the screens find the file whose tag they
        // read and write.
        values.put("_data", file.getPath());
        values.put("mime_type", "audio/mpeg");
        // The new row's id is the last segment of the returned uri and becomes the editor's
        // song_key argument.
        long id = ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        // The service is bound before the activity is built, so the activity's connection finds
        // it.
        service = InProcessSessions.bindPlaybackService(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putLong("song_key", id);
        EditLyricsFragment editor = new EditLyricsFragment();
        FormatUtil.addFragment(activity, R.id.nav_host_fragment, editor, "song_key", true, bundle);
        // The editor is used only once its view exists, because the tests read and write its
        // binding.
        idleUntil(() -> editor.getView() != null);
        return editor;
    }

    @Test
    public void lyricsSavedInTheEditorAreReadBackByTheLyricsScreen() throws Exception {
        EditLyricsFragment editor = editor(song("Old words"));
        long id = editor.requireArguments().getLong("song_key");
        // Waiting for the old words shows the editor loaded the tag from the file before the text
        // is replaced.
        idleUntil(() -> editor.getBinding().lyricsText.getText().toString().equals("Old words"));
        editor.getBinding().lyricsText.setText("New words");
        editor.getBinding().saveButton.performClick();

        LyricsFragment lyrics = new LyricsFragment();
        // The lyrics screen is added in the same container on top of the editor, with empty
        // arguments; the song reaches it through the observer below.
        FormatUtil.addFragment(activity, R.id.nav_host_fragment, lyrics, "lyrics", true, new Bundle());
        idleUntil(() -> lyrics.getView() != null);
        // The song playing now, as the shared view model hands it to the screen.
        new LyricsObserver<>(lyrics).onChanged(new Notice(id, "Song", "", "", 0, 1000, ""));
        // The new words can only come from the file's tag written by the save, since the notice
        // carries no lyrics.
        idleUntil(() -> "New words".equals(lyrics.getBinding().titleText.getText().toString()));
    }

    @Test
    public void aFileThatIsNoAudioShowsTheErrorMessage() throws Exception {
        File file = folder.newFile("Broken.mp3");
        // Plain text bytes under an .mp3 name, so jaudiotagger can't read the file as audio when
        // the editor saves.
        java.nio.file.Files.write(file.toPath(), "not audio".getBytes());
        EditLyricsFragment editor = editor(file);
        editor.getBinding().lyricsText.setText("New words");
        editor.getBinding().saveButton.performClick();

        String error = app.getString(R.string.lyrics_edit_error);
        // The error may show in any part of the window, so the whole decor view is searched.
        idleUntil(() -> shows(activity.getWindow().getDecorView(), error));
    }

    // Depth-first search. contentEquals compares characters only, so styled text still matches a
    // plain string.
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
