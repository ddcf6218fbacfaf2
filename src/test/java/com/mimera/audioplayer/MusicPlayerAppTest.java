/*
 * Checks the application class as Robolectric starts it. Its container returns the app itself for
 * Application and Context, holds the playlist database and a session controls implementation, and
 * the crash-report flag has been stored as true. The test then fills the media store with the
 * sample library and waits for the song view model to load all five songs.
 */
package com.mimera.audioplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.player.SessionControls;
import app.playlist.PlaylistDatabase;
import app.viewmodel.coroutines.SongViewModel;
import global.KoinHolder;
import java.util.List;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ub.n_2;

/** The app as Robolectric starts it: MusicPlayerApp's container, crash-report flag and modules. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerAppTest {
    @After
    public void tearDown() {
        // The container may start once a process; each test's app starts it again.
        KoinHolder.application = null;
    }

    /**
     * Reads from the container the app stored in the holder when it started.
     */
    private static Object get(Class<?> type) {
        return KoinHolder.application.a.b.b(n_2.a(type), null, null);
    }

    @Test
    public void startsTheContainerWithItsModulesAndStoresTheCrashReportFlag() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // No @Config application is given here, so the app Robolectric builds is the one the app
        // declares.
        assertTrue(app instanceof MusicPlayerApp);
        assertSame(app, get(Application.class));
        assertSame(app, get(Context.class));
        // With false as the default, this passes only if the app wrote true.
        assertTrue(app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .getBoolean("firebase_crashlytics_collection_enabled", false));
        assertTrue(get(PlaylistDatabase.class) instanceof PlaylistDatabase);
        assertTrue(get(SessionControls.class) instanceof app.player.PlayerController);

        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), "/sdcard");
        SongViewModel songs = (SongViewModel) get(SongViewModel.class);
        // before is compared by reference, so the loop ends on any new list. After 400 rounds of
        // about 5 ms it gives up, and the size check below fails.
        Object before = songs.getSongs().getValue();
        songs.update();
        for (int i = 0; i < 400 && songs.getSongs().getValue() == before; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        List<?> loaded = songs.getSongs().getValue();
        assertEquals(5, loaded.size());
    }
}
