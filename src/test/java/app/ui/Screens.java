/*
 * Shared Robolectric helpers for the screen tests. sampleLibrary fills the media store and creates
 * matching empty files whose duration the metadata shadow reports. idleUntil pumps the main looper
 * until a condition holds, or fails the test. redraws counts change notifications on an adapter,
 * and findText walks a view tree depth first. Tests usually call sampleLibrary before building a
 * screen, then idleUntil to let loading finish.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import mediastore.MediaStoreProvider;
import mediastore.SampleLibrary;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Helpers the screen tests share: the sample library, running the main looper until a condition holds, finding a view by its text. */
public final class Screens {
    private Screens() {
    }

    /** Puts the sample library in the media store with its files under root, each ten minutes long for the player. */
    public static void sampleLibrary(Application app, File root) throws IOException {
        // Registers the in-test media store provider under the "media" authority, so the insert
        // below, made through the content resolver, lands in it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SampleLibrary.insert(app.getContentResolver(), root.getPath());
        for (String path : new String[]{"Music/Night Songs/01 Blue Hour.mp3", "Music/Night Songs/02 Late Train.mp3",
                "Music/Coastline/Harbor.mp3", "Music/Coastline/Tide.mp3", "Download/Open Road.mp3"}) {
            File file = new File(root, path);
            // mkdirs creates a folder the first time and its result is ignored when the folder
            // exists. createNewFile on an existing file returns false, so calling this twice with
            // one root does not throw.
            file.getParentFile().mkdirs();
            file.createNewFile();
            // Registers a duration of 600000 ms against the file's URI data source, so a
            // MediaMetadataRetriever pointed at that file in this test reads that value back.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(file)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        }
    }

    /** Runs the main looper until done holds (about two seconds at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds of one idle plus a 5 ms sleep, about two seconds in all. The
        // sleep lets background threads post results to the looper between idles. An already true
        // condition returns without idling.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checking again after the loop makes a condition still false after the last round fail
        // the test here, instead of letting the caller go on with stale data.
        assertTrue(done.getAsBoolean());
    }

    /** Counts the row redraws that adapter is told of from now on, in its first entry. */
    public static int[] redraws(RecyclerView.Adapter<?> adapter) {
        // A one-element array lets the anonymous observer increment the count while the caller
        // keeps reading the same object.
        int[] count = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int rows) {
                // Counts notifications, not rows, so one change over three rows adds one. The
                // payload overload's default in AdapterDataObserver calls this one, so both kinds
                // are counted.
                count[0]++;
            }
        });
        return count;
    }

    /** The first text view under view (itself included) that shows text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same letters
        // matches. text must not be null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched depth first in index order, and the first match stops the
            // walk. If two views show the same text, the earlier one in the tree wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
