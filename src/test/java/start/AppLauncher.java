/*
 * Runs the app under Robolectric as one test. It goes from SplashActivity to HomeActivity to
 * MainActivity, and from there through the library tabs, a playing song, now playing, search and
 * settings. Each new activity is built from the intent the previous one recorded as started. After
 * each step, show idles the looper and prints the visible texts of the window in order. Before the
 * launch, the sample library is inserted and the metadata retriever shadow is primed for every
 * song, so playback can read durations and format without audio files. The helpers walk view trees
 * depth-first to find a clickable view, a list or texts.
 */
package start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.player.InProcessSessions;
import app.player.PlaybackService;
import com.mimera.audioplayer.R;
import com.mimera.audioplayer.HomeActivity;
import com.mimera.audioplayer.SplashActivity;
import com.mimera.audioplayer.ui.activities.MainActivity;
import com.mimera.audioplayer.ui.activities.SettingsActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (build/start.sh): runs the app under Robolectric from its launcher activity with the
 * sample library, goes through each screen once as a user would, and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {InProcessSessions.Manager.class, InProcessSessions.Controller.class})
public class AppLauncher {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void run() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), "/sdcard");
        // No sound output here: the audio engine reads each sample file's duration from its metadata,
        // now playing its format (MP3s of 44.1 kHz at 192 kbit/s).
        try (Cursor songs = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "duration"}, null, null, null)) {
            while (songs.moveToNext()) {
                // The key is built from the file URI, so lookups by path find these values; the
                // duration comes from the row, while bitrate 192000, "audio/mpeg" and sample rate
                // 44100 are the same for every song.
                DataSource file = DataSource.toDataSource(app, Uri.fromFile(new File(songs.getString(0))));
                ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_DURATION, songs.getString(1));
                ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_BITRATE, "192000");
                ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mpeg");
                ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_SAMPLERATE, "44100");
            }
        }
        // Binding to the playback service starts it, as the system would.
        PlaybackService service = InProcessSessions.bindPlaybackService(app);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("Splash", splash);
        // Advancing the looper clock by 2 s runs the splash's delayed work; the intent it then
        // records is used to build HomeActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show("Home", home);
        ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = main.findViewById(R.id.library_pager);
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab);
            show("Library: " + pager.getAdapter().getPageTitle(tab), main);
        }
        // Page 2 is the tab whose list is used for the click below.
        pager.setCurrentItem(2);
        idle();
        // instantiateItem gives the fragment for page 2, whose view holds the song list.
        Fragment songsTab = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        RecyclerView list = firstList(songsTab.getView());
        // The list is measured and laid out at a fixed 1080 by 2000 pixels so that its rows get
        // view holders; unlaid, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The row's click listener may sit on a child view, so clickable searches the row; a null
        // result would throw here.
        clickable(list.findViewHolderForAdapterPosition(1).itemView).performClick();
        show("Playing a song (mini player)", main);
        main.findViewById(R.id.bottom_controls).performClick();
        show("Now playing", main);
        main.onBackPressed();
        main.findViewById(R.id.search).performClick();
        show("Search", main);
        main.onBackPressed();
        // Item 1 of the power menu starts SettingsActivity, whose intent then builds the last
        // screen.
        main.powerMenu.invokeOnMenuListener(1);
        show("Settings", Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    /** Lets the main looper and the background loads run for a while. */
    private static void idle() {
        // Twenty rounds advance the looper clock by 1 s in total and sleep for about 200 ms of
        // real time, so that background loads can post their results and have them run.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the remaining rounds still
                // run.
                Thread.currentThread().interrupt();
            }
        }
    }

    // Returns the first view in depth-first pre-order, starting with view itself, that has a click
    // listener, or null if none has one.
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(String screen, Activity activity) {
        idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Prints "== <screen> (<activity class>)", then on an indented line the texts joined by "
        // | ".
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")\n   " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped along with its whole subtree, so hidden children of
        // a hidden parent are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are added, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // Returns the first RecyclerView met in depth-first pre-order, or null if the tree has none.
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
