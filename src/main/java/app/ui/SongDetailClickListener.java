/*
 * Opens the lyrics editor for the song the shared view model reports as current. It replaces the
 * nav host content with a new EditLyricsFragment, whose bundle holds that song's id under
 * "song_key", which is also the string passed as the fragment tag.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mimera.audioplayer.R;

import app.music.model.Notice;
import androidx.core.os.BundleKt;
import dialog2.ri0;
import util.FormatUtil;

public final class SongDetailClickListener implements View.OnClickListener {
    public final LyricsFragment fragment;

    public SongDetailClickListener(LyricsFragment lyricsFragment) {
        this.fragment = lyricsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.requireActivity();
        EditLyricsFragment editLyricsFragment = new EditLyricsFragment();
        Object current = this.fragment.getSharedViewModel().songInfo.getValue();
        ri0.d(current);
        // The cast expects songInfo to hold a Notice, and the id is boxed to a Long for the
        // bundle.
        Long songId = ((Notice) current).id;
        FormatUtil.replaceFragment(activity, R.id.nav_host_fragment, editLyricsFragment, "song_key", true, BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("song_key", songId)}));
    }
}
