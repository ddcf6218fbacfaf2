package app.ui;

import androidx.lifecycle.Observer;

import app.music.model.Notice;
import app.music.model.Song;

public final class CurrentSongObserver<T> implements Observer<Notice> {
    public final PlaybackFragment fragment;

    public CurrentSongObserver(PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
    }

    @Override
    public void onChanged(Notice notice) {
        // A song deleted from the device is no longer there to be the sheet's item.
        Song song = this.fragment.songViewModel.getValue().getSong(notice.id);
        if (song != null) this.fragment.setCurrentItem(song, kotlin.collections.CollectionsKt.emptyList(), 0L);
        PlaybackFragment.updateSongInfo(this.fragment, notice);
    }
}
