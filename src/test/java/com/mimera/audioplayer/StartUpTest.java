/*
 * Drives start-up from the launcher to the library. The splash hands over to home after its delay,
 * and home's button opens the main screen. The main screen shows six tabs, reopens on the last
 * tab, requests storage access on first start, and creates the favorites list. setUp fills the
 * media store and binds the playback service before any activity starts, and tearDown clears the
 * container so each test's app starts it afresh.
 */
package com.mimera.audioplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import app.playlist.FavoritesDatabase;
import com.google.android.material.tabs.TabLayout;
import com.mimera.audioplayer.ui.activities.MainActivity;
import global.KoinHolder;
import java.time.Duration;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ub.n_2;

/** From the launcher to the main screen: splash, home, and the main screen's first start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class StartUpTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /** Held for the test's length: the browser binder refers to its service only weakly. */
    private PlaybackService service;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), "/sdcard");
        // The main screen's connection binds to the playback service.
        service = InProcessSessions.bindPlaybackService(app);
    }

    @After
    public void tearDown() {
        KoinHolder.application = null;
    }

    private static TabLayout tabs(MainActivity main) {
        // Idling runs what the activity's start-up posted before its tabs are read.
        shadowOf(getMainLooper()).idle();
        return main.findViewById(R.id.tabs_container);
    }

    @Test
    public void theSplashOpensHomeAfterTwoSecondsWhenNoAdLoaded() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // At 1900 ms nothing has started yet. The next 100 ms reaches 2000 ms, when the splash
        // starts home and finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homesButtonOpensTheMainScreenWithTheLibraryTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup content = home.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        TabLayout tabs = tabs(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        // The main screen has six tabs, with Favorites first and Songs selected on this start.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Favorites", tabs.getTabAt(0).getText().toString());
        assertEquals("Songs", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void theLibraryReopensOnTheLastTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs(main);
        ((ViewPager) main.findViewById(R.id.library_pager)).setCurrentItem(4);

        TabLayout tabs = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());

        assertEquals("Artists", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void theFirstStartAsksForStorageAndCreatesTheFavoritesList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The test passes this same request code back in the answer below.
        assertEquals(7444, shadowOf(main).getLastRequestedPermission().requestCode);
        // One request for both: a second one made while the first is pending would get no answer.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The favorites list already exists after the first start, before any permission answer,
        // with id -7440 and type Favorite.
        FavoritesDatabase favorites = (FavoritesDatabase) KoinHolder.application.a.b.b(n_2.a(FavoritesDatabase.class), null, null);
        assertEquals("Favorite", favorites.getPlaylist(-7440L).type);
        // A single grant for read, where 0 is PackageManager.PERMISSION_GRANTED, is enough to set
        // permissionsGranted.
        main.onRequestPermissionsResult(7444, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertTrue(main.permissionsGranted);
    }
}
