/*
 * A Robolectric test that changes three settings in SettingsActivity and checks that each is read
 * back where it is used. The extra-actions switch is checked on MainActivity's mini player, the
 * extra-info switch through ViewBindingAdapters.bindExtraInfo, and the forward/rewind choice
 * through PlaybackSettings in the KoinHolder graph. The playback service is bound and MainActivity
 * is built before SettingsActivity, so the main screen already exists when settings change. It
 * then picks up the changes on pause and resume.
 */
package com.mimera.audioplayer.ui.activities;

import static app.ui.Screens.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import app.common.PlaybackSettings;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import com.mimera.audioplayer.R;
import global.KoinHolder;
import mediastore.MediaStoreProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import ub.n_2;
import ui.binding.ViewBindingAdapters;

/** The settings screen stores each setting where the screen that uses it reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class SettingsActivityTest {
    /** Held for the test's length: the browser binder refers to its service only weakly. */
    private PlaybackService service;

    @After
    public void tearDown() {
        // Clears the static that the test reads PlaybackSettings from, so no later test sees this
        // test's application graph.
        KoinHolder.application = null;
    }

    @Test
    public void eachSettingIsReadBackByTheScreenThatUsesIt() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Binding comes before MainActivity is built, because the main screen's connection binds
        // to the service.
        service = InProcessSessions.bindPlaybackService(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.extraActionSwitch.performClick();
        settings.binding.extraInfoSwitch.performClick();
        // Opening the forward/rewind setting shows a list dialog, and getLatestDialog returns that
        // dialog.
        settings.findViewById(R.id.forward_rewind_time).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // This clicks the fourth choice (position 3, id 3), which the final assert expects to be
        // 30000 ms.
        choices.performItemClick(choices.getAdapter().getView(3, null, choices), 3, 3);

        // Back on the main screen, the mini player's shuffle and repeat buttons show; switched off, they hide.
        controller.pause().resume();
        // The resume reads the setting, and the buttons may update after later looper work, so
        // idleUntil keeps idling until shuffle shows.
        idleUntil(() -> main.binding.shuffleButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.binding.repeatButton.getVisibility());
        // A second click turns extra actions off again, so the next resume must hide the buttons.
        settings.binding.extraActionSwitch.performClick();
        controller.pause().resume();
        idleUntil(() -> main.binding.repeatButton.getVisibility() == View.GONE);
        // A song row's extra info stays hidden.
        LinearLayout row = new LinearLayout(main);
        TextView info = new TextView(main);
        row.addView(info);
        // bindExtraInfo takes the metadata as a JSON string. With extra info set as above, it
        // hides the parent row, which is why the TextView is placed in a LinearLayout.
        ViewBindingAdapters.bindExtraInfo(info, "{\"bitrate\":\"320kbps\",\"format\":\"mp3\",\"sampleRate\":\"44.1kHz\",\"path\":\"a.mp3\"}");
        assertEquals(View.GONE, row.getVisibility());
        // The player skips by 30 s.
        PlaybackSettings player = (PlaybackSettings) KoinHolder.application.a.b.b(n_2.a(PlaybackSettings.class), null, null);
        // PlaybackSettings from the KoinHolder graph reports the fourth choice as 30000 ms.
        assertEquals(30000, player.getForwardRewindTime());
    }
}
