/*
 * Handles a loaded PlaybackQueue for the playback fragment's queue list. It resolves the queue's
 * song ids to Song objects through a SearchRepository taken from Koin, puts them in the queue
 * adapter in queue order and redraws the list. It then registers the adapter's current-song and
 * playback-state observers. Last, it sets up a snap that moves the list to the adapter's current
 * position once its RecyclerView is non-null and idle. Both observers are built once per lambda
 * and reused on every call.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Objects;

import app.music.model.PlaybackQueue;
import app.music.model.Song;
import app.playlist.SearchRepository;
import app.ui.adapter.CurrentSongObserver;
import app.ui.adapter.IdleRecyclerViewFilter;
import app.ui.adapter.NonNullRecyclerViewFilter;
import app.ui.adapter.QueueAdapter;
import app.ui.adapter.QueueRefreshObserver;
import app.ui.adapter.SnapToPositionObserver;
import app.ui.util.LiveDataTransforms;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.AdsUtilsKt;
import util.FormatUtil;

public final class QueueLoadLambda extends Lambda implements Function1 {
  public QueueLoadLambda(PlaybackFragment fragment, QueueAdapter queueAdapter) {
    super(1);
    this.fragment = fragment;
    this.queueAdapter = queueAdapter;
    // These two observers are bound to this adapter. LiveData throws IllegalArgumentException if
    // the same observer is later observed with a different lifecycle owner.
    this.songObserver = new CurrentSongObserver<>(queueAdapter);
    this.stateObserver = new QueueRefreshObserver<>(queueAdapter);
  }@Override
  public Object invoke(Object obj) {
    PlaybackQueue t = (PlaybackQueue) obj;
    Intrinsics.checkNotNullParameter(t, "queue");
    QueueAdapter q = queueAdapter;
    long[] ids = t.queue;
    // Koin lookup by Kotlin class with no qualifier or parameters. The cast requires the bound
    // instance to be a SearchRepository.
    SearchRepository searchRepository = (SearchRepository) FormatUtil.getKoin(fragment).b.b(
        Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null);
    Intrinsics.checkNotNullParameter(ids, "$this$toSongList");
    Intrinsics.checkNotNullParameter(searchRepository, "songsRepository");
    // The ids are passed twice: once to fetch the songs and once as the order keepInOrder should
    // follow.
    List<Song> sortByQueueOrder = AdsUtilsKt.keepInOrder(searchRepository.getSongsByIds(ids), ids);
    Objects.requireNonNull(q);
    Intrinsics.checkNotNullParameter(sortByQueueOrder, "newList");
    // The songs are replaced before notifyDataSetChanged, so the redraw binds the new queue.
    AdsUtilsKt.setAll(q.songs,
        lb.e_2.D(sortByQueueOrder));
    q.notifyDataSetChanged();
    // The same observers each time, so a later load adds none. LiveData removes them when
    // lifecycleOwner is destroyed.
    q.songDetailViewModel.songInfo.observe(q.lifecycleOwner, songObserver);
    q.songDetailViewModel.playbackState.observe(q.lifecycleOwner, stateObserver);
    // Captured now and passed by value. The snap therefore targets the position the adapter held
    // at this call, even if currentPosition changes before the RecyclerView goes idle.
    int currentPosition = q.currentPosition;
    // Two filters are chained before the snap observer receives the RecyclerView. The previous
    // load's snap is dropped, so only the latest position is snapped to.
    if (snap != null) snap.removeObservers(q.lifecycleOwner);
    snap = LiveDataTransforms.filter(LiveDataTransforms.filter(q.recyclerViewLiveData, NonNullRecyclerViewFilter.INSTANCE), IdleRecyclerViewFilter.INSTANCE);
    snap.observe(q.lifecycleOwner, new SnapToPositionObserver<>(q, currentPosition));
    return Unit.INSTANCE;
  }

  public final PlaybackFragment fragment;
  public final QueueAdapter queueAdapter;
  public final CurrentSongObserver<Object> songObserver;
  public final QueueRefreshObserver<Object> stateObserver;
  /**
   * Filtered LiveData from the previous load, kept so the next load can remove its observer. It is
   * null until the first call.
   */
  public LiveData<RecyclerView> snap;
}
