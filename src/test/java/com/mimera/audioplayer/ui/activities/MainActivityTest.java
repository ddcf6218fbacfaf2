/*
 * Robolectric tests that drive MainActivity's overflow menu, theme restart and mini player, with
 * the shadowed in-process media session classes in place. setUp registers MediaStoreProvider for
 * the "media" authority and binds the playback service before any activity is built, because the
 * main screen's connection binds to that service. Each test builds the activity through its
 * lifecycle, idles the main looper so that posted work runs, and then checks views, started
 * intents or the media controller's playback state. tearDown clears the static
 * KoinHolder.application, which the tests read objects from, so that no test sees the one an
 * earlier test left.
 */
package com.mimera.audioplayer.ui.activities;

import static android.os.Looper.getMainLooper;
import static app.ui.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.media.MediaControllerSource;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import app.ui.PlaybackFragment;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.SplashActivity;
import global.KoinHolder;
import java.io.File;
import mediastore.MediaStoreProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import ub.n_2;

/** The main screen's shell: overflow menu, theme, mini player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class MainActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /** Held for the test's length: the browser binder refers to its service only weakly. */
    private PlaybackService service;

    @Before
    public void setUp() {
        // MediaStore's content URIs use the "media" authority, so every query and insert on
        // MediaStore.Audio in these tests reaches this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The main screen's connection binds to the playback service.
        service = InProcessSessions.bindPlaybackService(app);
    }

    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    @Test
    public void theMenuWarnsWithoutAnEqualizerOpensSettingsAndClosesOnBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, such as the service connection,
        // before the menu is touched.
        shadowOf(getMainLooper()).idle();

        main.findViewById(R.id.menu).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.powerMenu.isShowing());
        // Back first dismisses the open power menu; the asserts check that the activity does not
        // finish on this press.
        main.onBackPressed();
        assertFalse(main.powerMenu.isShowing());
        assertFalse(main.isFinishing());

        // Item 0 here shows the no_eq message, which is found by its text anywhere in the decor
        // view.
        main.powerMenu.invokeOnMenuListener(0);
        shadowOf(getMainLooper()).idle();
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.no_eq)));
        main.powerMenu.invokeOnMenuListener(1);
        // getNextStartedActivity returns the intent that item 1 recorded, so the target is checked
        // without starting SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThemeChangeRestartsTheAppInTheDarkTheme() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With no "theme" preference stored, the activity starts in AppTheme_Auto.
        assertEquals(R.style.AppTheme_Auto, (int) shadowOf(main).callGetThemeResId());

        // commit() writes synchronously, so the value is stored before the resume below reads it.
        app.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putString("theme", "dark_theme").commit();
        // Pause then resume makes the activity compare the stored theme with its own, which leads
        // to the restart.
        controller.pause().resume();

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the whole flag set also fails if any flag beyond NEW_TASK and CLEAR_TASK
        // is added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(main.isFinishing());
        // A fresh activity reads "dark_theme" from the same preferences and applies AppTheme_Dark.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.style.AppTheme_Dark, (int) shadowOf(again).callGetThemeResId());
    }

    @Test
    public void theMiniPlayerShowsThePlayingSongPausesItAndOpensNowPlaying() {
        String path = "/sdcard/Music/Blue Hour.mp3";
        // The shadow retriever returns 60000 ms as the duration for this file's URI, so the player
        // can read a duration for a path that does not exist on disk.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(new File(path))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ContentValues values = new ContentValues();
        values.put("title", "Blue Hour");
        values.put("artist", "Ana Lima");
        values.put("album", "Night Songs");
        values.put("duration", 60000);
        values.put("_data", path);
        // The row goes through the provider registered in setUp; parseId takes the new row's id
        // from the end of the returned URI.
        long id = ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The controller comes from the app's MediaControllerSource in the KoinHolder graph, which
        // only exists after the activity setup above.
        MediaControllerCompat controller = ((MediaControllerSource) KoinHolder.application.a.b.b(n_2.a(MediaControllerSource.class), null, null))
                .getMediaController();

        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", new long[]{id});
        extras.putString("song_list_name", "All songs");
        // The media id is "Song|" plus the row id plus "|"; for id 1 it is "Song|1|". The extras
        // carry a one-song queue and its list name.
        controller.getTransportControls().playFromMediaId("Song|" + id + "|", extras);
        shadowOf(getMainLooper()).idle();
        // Idling delivers the new metadata to the mini player, whose title view then shows the
        // inserted title.
        assertEquals("Blue Hour", main.binding.titleText.getText().toString());
        // Shuffle and repeat wait for the extra-actions setting.
        assertEquals(View.GONE, main.binding.shuffleButton.getVisibility());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        // With the song playing, the mini player's play button pauses it.
        main.binding.playButton.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        // A click on the mini player opens the now-playing screen.
        main.binding.artworkCard.performClick();
        shadowOf(getMainLooper()).idle();
        // The nav host's current fragment is the now-playing screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof PlaybackFragment);
    }
}
