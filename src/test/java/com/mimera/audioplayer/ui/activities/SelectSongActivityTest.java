/*
 * A Robolectric test of SelectSongActivity, the song picker that a new playlist opens. It fills
 * MediaStoreProvider with SampleLibrary's songs and starts the picker with the playlist name in
 * the "play_list_detail" extra. It waits for the list to load, toggles rows and checks the header
 * count. Pressing the header button then finishes the activity with RESULT_OK and leaves a
 * playlist of that name in PlaylistRepository.
 */
package com.mimera.audioplayer.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.music.model.Folder;
import app.playlist.PlaylistRepository;
import global.KoinHolder;
import java.time.Duration;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ub.n_2;

/** The song picker of a new playlist. */
@RunWith(RobolectricTestRunner.class)
public class SelectSongActivityTest {
    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    @Test
    public void theCheckedSongsMakeTheNamedPlaylist() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), "/sdcard");
        Intent intent = new Intent(app, SelectSongActivity.class).putExtra("play_list_detail", "Road trip");
        SelectSongActivity picker = Robolectric.buildActivity(SelectSongActivity.class, intent).setup().get();
        // The songs load off the main thread, so this loop alternates looper idles with 5 ms real
        // sleeps until the adapter holds at least 5 items, giving up after 400 rounds (at least 2
        // s). If the loop gives up, the clicks below may find no view holder.
        for (int i = 0; i < 400 && picker.adapter.getItemCount() < 5; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A frame lays the list out.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        // The clicks check 0, check 2, uncheck 2 and check 1, so the second click on a row undoes
        // the first and rows 0 and 1 end checked.
        picker.binding.headerList.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.binding.headerList.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.binding.headerList.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.binding.headerList.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Two checked rows give "2 songs selected".
        assertEquals("2 songs selected", picker.binding.headerTitle.getText().toString());
        picker.binding.headerButton.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        PlaylistRepository playlists = (PlaylistRepository) KoinHolder.application.a.b.b(n_2.a(PlaylistRepository.class), null, null);
        // get() throws if no playlist is named "Road trip", which fails the test.
        Folder created = playlists.getAllPlaylists().stream().filter(folder -> folder.name.equals("Road trip")).findFirst().get();
        assertEquals(2, playlists.getSongs(created.id).size());
    }
}
