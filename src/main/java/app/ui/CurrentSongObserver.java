package app.ui;

import androidx.lifecycle.Observer;

import app.music.model.Notice;
import app.music.model.Song;
import app.viewmodel.coroutines.SongViewModel;

public final class CurrentSongObserver<T> implements Observer<Notice> {
    public final PlaybackFragment viewModel;

    public CurrentSongObserver(PlaybackFragment playbackFragment) {
        this.viewModel = playbackFragment;
    }

    @Override
    public void onChanged(Notice notice) {
        // A song deleted from the device is no longer there to be the sheet's item.
        Song song = ((SongViewModel) this.viewModel.songViewModel.getValue()).getSong(notice.id);
        if (song != null) this.viewModel.setCurrentItem(song, kotlin.collections.CollectionsKt.emptyList(), 0L);
        PlaybackFragment.updateSongInfo(this.viewModel, notice);
    }
}
