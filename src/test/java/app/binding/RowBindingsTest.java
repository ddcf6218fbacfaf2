/*
 * Robolectric test that inflates two list item layouts and the song picker under the app theme and
 * runs their pending bindings without setting any binding variable. It passes only if none of them
 * throws and the picker's header shows the select_tracks string.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import com.mimera.audioplayer.R;
import global.KoinHolder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bindings' first pass, which may run before their item or view model is set. */
@RunWith(RobolectricTestRunner.class)
public class RowBindingsTest {
    @After
    public void tearDown() {
        // Nulls the static holder after each test, so nothing kept there carries into the next
        // test.
        KoinHolder.application = null;
    }

    @Test
    public void aFirstPassWithNothingSetShowsNothingAndThePickersPrompt() {
        // Wraps the application context in AppTheme_Auto, so the layouts' theme attributes
        // resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme_Auto));
        DataBindingUtil.inflate(inflater, R.layout.album_item, null, false).executePendingBindings();
        DataBindingUtil.inflate(inflater, R.layout.favorite_item, null, false).executePendingBindings();
        SelectionBarBinding picker = DataBindingUtil.inflate(inflater, R.layout.activity_select_song, null, false);
        picker.executePendingBindings();

        assertEquals(inflater.getContext().getString(R.string.select_tracks), picker.headerTitle.getText().toString());
    }
}
