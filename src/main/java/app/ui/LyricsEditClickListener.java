/*
 * On a click, stores a new LyricsSaveTask as the editor's refreshCallback and then calls
 * requestDeletePermission with the id of the bound song.
 */
package app.ui;

import android.view.View;

import app.music.model.Song;
import dialog2.ri0;

public final class LyricsEditClickListener implements View.OnClickListener {
    public final EditLyricsFragment fragment;

    public LyricsEditClickListener(EditLyricsFragment editLyricsFragment) {
        this.fragment = editLyricsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditLyricsFragment editLyricsFragment = this.fragment;
        LyricsSaveTask lyricsSaveTask = new LyricsSaveTask(editLyricsFragment);
        ri0.f(lyricsSaveTask, "callback");
        // Set before the request, so the callback is already in place when the request's outcome
        // arrives.
        editLyricsFragment.refreshCallback = lyricsSaveTask;
        Song song = editLyricsFragment.getBinding().mSong;
        // With no song bound, the fallback id -7173 is passed; LyricsSaveTask builds its URI with
        // the same fallback.
        editLyricsFragment.requestDeletePermission(song != null ? song.id : -7173L);
    }
}
