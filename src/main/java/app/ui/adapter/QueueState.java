/*
 * The adapter for the cover carousel, with one page per song in songs. QueueSongObserver keeps
 * currentPosition on the playing song and QueuePlaybackObserver redraws that page. Every page
 * binds its song together with the same player view model and lifecycle owner, so LiveData inside
 * the page layout updates while that owner is active.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.PlayerBindingBase;
import app.music.model.Song;
import app.viewmodel.coroutines.SongDetailViewModel;

/**
 * The now-playing cover carousel's adapter: one song_detail_item page for each song of the
 * playback queue, in queue order.
 */
public final class QueueState extends RecyclerView.Adapter<QueueState.CoverViewHolder> {
    /**
     * Public and changed from outside. The adapter is not notified on its own, so whoever changes
     * the list must call the notify methods.
     */
    public final List<Song> songs = new ArrayList<>();

    /** The position of the current song in the queue, or -1 while it is not queued. */
    public int currentPosition = -1;

    /**
     * Given to every page binding, so that LiveData used in the layout is observed for this
     * owner's lifetime.
     */
    public final LifecycleOwner lifecycleOwner;

    private final SongDetailViewModel playerViewModel;

    public QueueState(LifecycleOwner lifecycleOwner, SongDetailViewModel playerViewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.playerViewModel = playerViewModel;
    }

    public SongDetailViewModel getPlayerViewModel() {
        return playerViewModel;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayerBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.song_detail_item, parent, false);
        return new CoverViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        PlayerBindingBase binding = holder.binding;
        // Each page gets its own song but shares the one view model with every other page.
        binding.setSongInfo(songs.get(position));
        binding.setPlayerViewModel(playerViewModel);
        binding.setLifecycleOwner(lifecycleOwner);
        // Binds now, so a page shows its song before it is first drawn.
        binding.executePendingBindings();
    }

    /**
     * Keeps the binding, so a rebind only sets new values instead of looking up views again.
     */
    public static final class CoverViewHolder extends RecyclerView.ViewHolder {
        public final PlayerBindingBase binding;

        public CoverViewHolder(PlayerBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
