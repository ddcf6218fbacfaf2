package app.ui;

import androidx.lifecycle.Observer;

import app.music.model.Notice;
import app.viewmodel.coroutines.SongViewModel;

public final class CurrentSongObserver<T> implements Observer<Notice> {
    public final PlaybackFragment viewModel;

    public CurrentSongObserver(PlaybackFragment playbackFragment) {
        this.viewModel = playbackFragment;
    }

    @Override
    public void onChanged(Notice notice) {
        this.viewModel.setCurrentItem(((SongViewModel) this.viewModel.songViewModel.getValue()).getSong(notice.id), lb.g_2.o, 0L);
        PlaybackFragment.updateSongInfo(this.viewModel, notice);
    }
}
