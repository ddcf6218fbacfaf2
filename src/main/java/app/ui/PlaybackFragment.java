/*
 * All wiring happens in onViewCreated against the shared SongDetailViewModel and the view's
 * lifecycle owner. songInfo feeds the carousel item, current-song and favorite observers,
 * getNowPlaying feeds the carousel selection and the queue list, and playbackState and getPosition
 * feed the wave. User input goes back out through MainActivity's playPause, skip, toggleShuffle
 * and nextRepeatMode, through the transport controls' swap_action on a drop, and through playSong
 * on a row tap. updateSongInfo writes the duration text and hands the song file's bytes to
 * setArtwork from a background thread, while the getArtwork observer passes its values to
 * setWaveform. binding and queueAdapter stay null until the view is created.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.binding.FragmentSongDetailBinding;
import app.calnoro.CalnoRoFragment;
import app.common.DurationFormatter;
import app.music.model.Notice;
import app.music.model.PlaybackQueue;
import app.music.model.Song;
import app.ui.adapter.QueueAdapter;
import app.ui.adapter.QueueState;
import app.viewmodel.coroutines.SongDetailViewModel;
import app.viewmodel.coroutines.SongViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import koin.KoinExtensions;
import listeners.ItemMoveListener;
import kotlin.reflect.KProperty;
import ui.binding.ViewBindingAdapters;
import util.FormatUtil;

/**
 * The now-playing screen (fragment_song_detail): a cover carousel over the playback queue that
 * follows the current song, the wave that shows the position and seeks, share, save the queue as a
 * playlist, the sleep timer, the lyrics, and the queue list, whose rows are dragged to reorder the
 * session's queue.
 */
public final class PlaybackFragment extends CalnoRoFragment<Song> implements ItemMoveListener {
    /** Read by the sleep timer items; this screen delegates no properties of its own. */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /**
     * Koin resolves SongViewModel on the first getValue(), and it is used to find a Song by id.
     */
    public final Lazy<SongViewModel> songViewModel = LazyKt.lazy(() -> KoinExtensions.get(JvmClassMappingKt.getKotlinClass(SongViewModel.class)));

    public final Lazy<SongViewModel> searchViewModelHolder = LazyKt.lazy(() -> KoinExtensions.get(JvmClassMappingKt.getKotlinClass(SongViewModel.class)));

    /**
     * Null until onCreateView, and updateSongInfo and every listener below dereference it.
     */
    private FragmentSongDetailBinding binding;

    /**
     * Built in onViewCreated with this fragment as both row listener and move listener.
     */
    public QueueAdapter queueAdapter;

    public final FragmentSongDetailBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the root to container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class's view setup runs before this screen's wiring.
        super.onViewCreated(view, savedInstanceState);
        SongDetailViewModel viewModel = getSharedViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        binding.setPlayingViewModel(viewModel);
        binding.setLifecycleOwner(owner);

        // The cover carousel: filled from the queue, kept on the current song, and a swipe plays
        // the song it comes to.
        QueueState queueState = new QueueState(owner, viewModel);
        // One QueueState is the pager's adapter and is shared with the item-changed listener and
        // the observers, so all of them act on the same state.
        binding.pagerView.setAdapter(queueState);
        binding.pagerView.addOnItemChangedListener(new CarouselItemSelectedListener<>(this, queueState));
        viewModel.songInfo.observe(owner, new CurrentSongObserver<>(this));
        viewModel.songInfo.observe(owner, new CurrentItemObserver<>(this, queueState));
        viewModel.getNowPlaying().observe(owner, new SongSelectionObserver<>(this, queueState));

        // The queue list; a dropped row moves the song in the session's queue.
        queueAdapter = new QueueAdapter(owner, viewModel);
        queueAdapter.listener = this;
        // With moveListener set to this fragment, dropped rows arrive in onItemMove.
        queueAdapter.moveListener = this;
        RecyclerView queueList = view.findViewById(R.id.queue_list);
        queueList.setLayoutManager(new LinearLayoutManager(requireContext()));
        queueList.setAdapter(queueAdapter);
        QueueLoadLambda loadQueue = new QueueLoadLambda(this, queueAdapter);
        // The method reference adapts QueueLoadLambda.invoke into an Observer of the playback
        // queue.
        viewModel.getNowPlaying().observe(owner, loadQueue::invoke);

        // The position: polled while playing, shown on the wave, and a drag on the wave seeks.
        viewModel.playbackState.observe(owner, new PlaybackStateObserver<>(this));
        viewModel.getPosition().observe(owner, new WaveProgressObserver<>(this));
        viewModel.getArtwork().observe(owner, raw -> ViewBindingAdapters.setWaveform(binding.waveView, raw));
        binding.waveView.setOnStartTracking(new PlaybackStateLambda(this));
        binding.waveView.setOnProgressChanged(new SeekCommitLambda(this));
        binding.waveView.setOnStopTracking(new SeekPositionLambda(this));

        // The controls act on the session as the mini player's do.
        MainActivity main = (MainActivity) requireActivity();
        binding.playButton.setOnClickListener(v -> main.playPause());
        binding.nextButton.setOnClickListener(v -> main.skip(true));
        binding.prevButton.setOnClickListener(v -> main.skip(false));
        binding.shuffleButton.setOnClickListener(v -> main.toggleShuffle());
        binding.repeatButton.setOnClickListener(v -> main.nextRepeatMode());
        // The favorite button shows whether the playing song is in the favorites; a click adds it
        // there (as the song sheet's favorites item does) or removes it.
        Observer<Boolean> showFavorite = favorite -> ViewBindingAdapters.setFavoriteIcon(binding.favoriteButton, favorite);
        // Each song emission calls getSongFav with the new id and observes its result with
        // showFavorite until the view is destroyed.
        viewModel.songInfo.observe(owner, song -> viewModel.getSongFav(song.id).observe(owner, showFavorite));
        binding.favoriteButton.setOnClickListener(v -> {
            // Before any song is published, the click does nothing.
            Notice song = viewModel.songInfo.getValue();
            if (song != null) {
                if (getListViewModel().isFavorite(song.id)) {
                    getListViewModel().removeFavorites(new long[]{song.id});
                } else {
                    // The playing song is added, not the one of the queue row whose sheet was opened last.
                    Song playing = songViewModel.getValue().getSong(song.id);
                    // A song that SongViewModel doesn't know is not staged, yet
                    // notifyAddSongResult still runs.
                    if (playing != null) setCurrentItem(playing, null, 0L);
                    notifyAddSongResult();
                }
                viewModel.getSongFav(song.id);
            }
        });

        view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        view.findViewById(R.id.save_queue).setOnClickListener(v -> {
            // Nothing is saved until a queue has been published.
            PlaybackQueue queue = viewModel.getNowPlaying().getValue();
            if (queue != null) {
                new EnqueueSongsLambda(this).invoke(queue);
            }
        });
        view.findViewById(R.id.sleep_timer).setOnClickListener(new SleepTimerClickListener(this));
        // LyricsFragment goes into nav_host_fragment under the tag lyrics_fragment.
        view.findViewById(R.id.lyrics).setOnClickListener(v -> FormatUtil.addFragment(
                requireActivity(), R.id.nav_host_fragment, new LyricsFragment(), "lyrics_fragment", true, null));
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    /** A tapped queue row plays its song; the action sheet's rows come here too. */
    @Override
    public void onItemClick(View view, int position, Song item) {
        if (view.getId() == R.id.option_container) {
            handleSongAction(item);
            return;
        }
        // Unlike the list screens, the request carries the file path and no queue bundle.
        getSongViewModel().playSong(item.getPath(), null);
    }

    /** Moves the dropped song in the session's queue. */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Bundle extras = new Bundle();
        // Positions are adapter indices, e.g. dropping row 0 at position 3 sends 0 and 3.
        extras.putInt("from_position_key", fromPosition);
        extras.putInt("to_position_key", toPosition);
        getSongViewModel().getTransportControls().sendCustomAction("swap_action", extras);
    }

    /**
     * Shows the current song's length and reads its file, off the main thread, for the waveform.
     */
    public static void updateSongInfo(PlaybackFragment fragment, Notice notice) {
        // The duration text is set even when the song lookup below finds nothing.
        fragment.binding.timeView.setText(DurationFormatter.formatter.format(notice.duration));
        Song song = fragment.songViewModel.getValue().getSong(notice.id);
        // Without a Song there is no path to read, so the waveform keeps its previous data.
        if (song == null) {
            return;
        }
        SongDetailViewModel viewModel = fragment.getSharedViewModel();
        // Each call starts a new thread, and setArtwork is called from that thread, not from the
        // main thread.
        new Thread(() -> {
            try {
                // The whole file is read into memory before setArtwork gets it.
                viewModel.setArtwork(Files.readAllBytes(new File(song.getPath()).toPath()));
            } catch (IOException error) {
                // An unreadable file leaves the last waveform.
            }
        }).start();
    }
}
