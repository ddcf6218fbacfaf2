/*
 * Rebuilds the playback screen's queue carousel each time the playback queue changes. It looks up
 * the queue's ids in the SearchRepository from Koin, has keepInOrder arrange the result against
 * those ids and replaces the QueueState's songs with it. It then scrolls the pager to the current
 * song. Two queue observers, created once in the constructor, are also registered on the player
 * view model's songInfo and playbackState.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.music.model.Notice;
import app.music.model.PlaybackQueue;
import app.ui.adapter.QueuePlaybackObserver;
import app.ui.adapter.QueueSongObserver;
import app.ui.adapter.QueueState;
import dialog2.ri0;
import app.playlist.SearchRepository;
import util.AdsUtilsKt;
import util.FormatUtil;

public final class SongSelectionObserver<T> implements Observer<PlaybackQueue> {
    public final PlaybackFragment fragment;
    public final QueueState adapter;
    /**
     * Kept in fields so each registration in onChanged passes the same instance.
     */
    public final QueueSongObserver<Object> songObserver;
    public final QueuePlaybackObserver<Object> stateObserver;

    public SongSelectionObserver(PlaybackFragment playbackFragment, QueueState queueState) {
        this.fragment = playbackFragment;
        this.adapter = queueState;
        this.songObserver = new QueueSongObserver<>(queueState);
        this.stateObserver = new QueuePlaybackObserver<>(queueState);
    }

    @Override
    public void onChanged(PlaybackQueue playbackQueue) {
        Notice current = fragment.getSharedViewModel().songInfo.getValue();
        long currentId = current != null ? current.id : -1L;
        // For the queue 7, 3, 9 with song 3 current, position is 1; if the current id is not in
        // the queue, indexOf gives -1.
        int position = kotlin.collections.ArraysKt.indexOf(playbackQueue.queue, currentId);
        QueueState queueState = this.adapter;
        long[] queueIds = playbackQueue.queue;
        // The repository is fetched from Koin on each change rather than kept in a field.
        SearchRepository searchRepository = (SearchRepository) FormatUtil.getKoin(this.fragment).b.b(ub.n_2.a(SearchRepository.class), null, null);
        ri0.f(queueIds, "$this$toSongList");
        ri0.f(searchRepository, "songsRepository");
        // The queue ids are passed to keepInOrder along with the looked-up songs, so the result
        // can be arranged against the queue.
        List songs = AdsUtilsKt.keepInOrder(searchRepository.getSongsByIds(queueIds), queueIds);
        ri0.f(songs, "songsList");
        AdsUtilsKt.setAll(queueState.songs, songs);
        // notifies the adapter's observers that the data set changed
        queueState.notifyDataSetChanged();
        // These registrations run again on every queue change, with the same observers, so they
        // add none after the first.
        queueState.getPlayerViewModel().songInfo.observe(queueState.lifecycleOwner, songObserver);
        queueState.getPlayerViewModel().playbackState.observe(queueState.lifecycleOwner, stateObserver);
        // Runs after the adapter has the new songs, so the position refers to the new list.
        this.fragment.getBinding().pagerView.scrollToPosition(position);
    }
}
