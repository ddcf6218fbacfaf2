/*
 * Lists the saved playlists and handles taps and long presses on them. onCreateView inflates the
 * data-bound layout. onViewCreated then builds a PlaylistAdapter with this fragment as its
 * listener, attaches it to the list, observes the view model's playlists through a
 * PlaylistListObserver and wires the create-playlist button in the main layout. A tap replaces the
 * nav host content with a PlaylistDetailFragment carrying the playlist's id, and a long press
 * deletes the playlist at once and reports the result. The FolderSongsViewModel is fetched from
 * Koin through PlaylistViewModelLazy.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import java.util.HashMap;
import java.util.List;

import app.binding.SongListBinding;
import app.music.model.Folder;
import app.music.model.MediaItem;
import app.calnoro.CalnoRoFragment;
import app.ui.adapter.PlaylistAdapter;
import app.ui.util.ViewAnimUtils;
import app.viewmodel.coroutines.FolderSongsViewModel;
import androidx.core.os.BundleKt;
import dialog2.ri0;
import util.FormatUtil;
import util.SupportUtils;

public final class PlaylistFragment extends CalnoRoFragment<Folder> {
    public static final int defaultFlags = 0;
    /**
     * Created by the first findCachedView call; it stays null until then.
     */
    public HashMap viewCache;
    /**
     * The view model is resolved on the first getPlaylistsViewModel call and reused after that.
     */
    public final kotlin.Lazy viewModelLazy = SupportUtils.lazy(new PlaylistViewModelLazy(this, null, null));
    /**
     * Assigned in onViewCreated before the list or any callback uses it.
     */
    public PlaylistAdapter playlistAdapter;
    /**
     * Assigned in onCreateView; onViewCreated reads it, so it depends on that call coming first.
     */
    public SongListBinding binding;

    private final FolderSongsViewModel getPlaylistsViewModel() {
        return (FolderSongsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id with no matching view is searched again on each
        // call.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before onCreateView or after the view is destroyed there is nothing to search, and
        // nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ri0.f(layoutInflater, "inflater");
        SongListBinding songListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_playlist, viewGroup, false);
        this.binding = songListBinding;
        View view = songListBinding.e;
        ri0.e(view, "binding.root");
        return view;
    }

    public void openPlaylistDetail(View view, Folder folder) {
        ri0.f(view, "view");
        ri0.f(folder, "item");
        // The playlist id travels in the bundle under "play_list_detail", which is also the string
        // passed as the fragment tag.
        FormatUtil.replaceFragmentWithFlags(requireActivity(), R.id.nav_host_fragment, new PlaylistDetailFragment(), "play_list_detail", false, BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("play_list_detail", folder.id)}), 8);
    }

    /**
     * Deletes the playlist, loads the list again and reports the result. A return of -1 counts as failure. In that case
     * the snackbar's retry action calls this method again with the same arguments, so each failed
     * retry shows another error snackbar.
     */
    public void showDeleteResult(final View view, final int i, final Folder folder, final List<Folder> itemList) {
        ri0.f(view, "view");
        ri0.f(folder, "item");
        ri0.f(itemList, "itemList");
        // -1 is the only value treated as failure; any other result, 0 included, takes the success
        // branch.
        if (getPlaylistsViewModel().getRepository().deletePlaylist(folder.id) != -1) {
            ConstraintLayout constraintLayout = getSongViewModel().getMainBinding().rootLayout;
            String message = getString(R.string.playlist_deleted_success, folder.name);
            ri0.e(message, "getString(R.string.playl…leted_success, item.name)");
            ViewAnimUtils.showSnackbar(constraintLayout, "com.androidstore.sound.SUCCESS", message, -1, 0, null, null, 56);
            // Called only to reload the list; its return value is not used here.
            getPlaylistsViewModel().getPlaylists();
            return;
        }
        ConstraintLayout constraintLayout2 = getSongViewModel().getMainBinding().rootLayout;
        String errorMessage = getString(R.string.playlist_deleted_error, folder.name);
        ri0.e(errorMessage, "getString(R.string.playl…deleted_error, item.name)");
        // The parameters are final so that the anonymous retry listener can capture them.
        ViewAnimUtils.showSnackbar(constraintLayout2, "com.androidstore.sound.ERROR", errorMessage, -1, 0, getString(R.string.retry), new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                PlaylistFragment.this.showDeleteResult(view, i, folder, itemList);
            }
        }, 8);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        ri0.f(view, "view");
        PlaylistAdapter playlistAdapter = new PlaylistAdapter();
        playlistAdapter.listener = this;
        this.playlistAdapter = playlistAdapter;
        // Runs after onCreateView, so getView is set; the view with id list has to be a
        // RecyclerView or the cast throws.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        PlaylistAdapter playlistAdapter2 = this.playlistAdapter;
        if (playlistAdapter2 == null) {
            ri0.k("playlistAdapter");
            throw null;
        }
        recyclerView.setAdapter(playlistAdapter2);
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));
        getPlaylistsViewModel().getPlaylists().observe(getViewLifecycleOwner(), new PlaylistListObserver<>(this));
        // The create-playlist button is in the activity's main layout, not in this fragment's;
        // setOnClickListener replaces any listener set by an earlier onViewCreated.
        getSongViewModel().getMainBinding().getRoot().findViewById(R.id.create_playList).setOnClickListener(new CreatePlaylistClickListener(this));
        SongListBinding songListBinding = this.binding;
        if (songListBinding == null) {
            ri0.k("binding");
            throw null;
        }
        // Gives the layout the view model and the view's lifecycle owner, then applies the
        // bindings right away.
        songListBinding.setPlaylistViewModel(getPlaylistsViewModel());
        songListBinding.setLifecycleOwner(getViewLifecycleOwner());
        songListBinding.executePendingBindings();
    }

    @Override
    public void onItemClick(View view, int i, Folder item) {
        openPlaylistDetail(view, (Folder) item);
    }

    @Override
    public void onSongLongClick(View view, int i, Folder item, List list) {
        // A long press leads straight to deletion, with no confirmation step in this class.
        showDeleteResult(view, i, (Folder) item, list);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so a new view starts with fresh
        // lookups.
        clearViewCache();
    }
}
