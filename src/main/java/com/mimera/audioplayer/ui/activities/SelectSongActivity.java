/*
 * Shows every song with a checkbox, keeps the checked ones in SongViewModel's filtered list and
 * writes them as a new playlist. The observer resets each delivered song to unchecked, and
 * onItemClick rebuilds the filtered list after each tap. createPlaylist reads that list, reports
 * success to MainActivity and closes.
 */
package com.mimera.audioplayer.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SelectionBarBinding;
import app.music.model.Song;
import app.ui.adapter.SelectSongAdapter;
import app.ui.base.ItemClickListener;
import app.viewmodel.coroutines.FolderSongsViewModel;
import app.viewmodel.coroutines.SongViewModel;

import com.mimera.audioplayer.R;
import com.mimera.audioplayer.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ub.n_2;
import util.c_2;

/**
 * Picks the songs of a new playlist. Started with its name in "play_list_detail" (request 1); the
 * header counts the checked songs, and its button creates the playlist with them.
 */
public class SelectSongActivity extends BaseActivity implements ItemClickListener<Song> {

    public SelectionBarBinding binding;

    public SelectSongAdapter adapter;

    private SongViewModel songViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        songViewModel = (SongViewModel) c_2.i(this).b.b(n_2.a(SongViewModel.class), null, null);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_select_song, null, false);
        setContentView(binding.getRoot());

        // The checked songs of an earlier pick are not carried over.
        songViewModel.setFilteredSongs(new ArrayList<>());
        binding.setAdViewModel(songViewModel);
        binding.setLifecycleOwner(this);

        adapter = new SelectSongAdapter(this);
        binding.headerList.setLayoutManager(new LinearLayoutManager(this));
        binding.headerList.setAdapter(adapter);
        // Each delivery clears isChecked on every song, so a reloaded list shows nothing checked.
        songViewModel.getSongs().observe(this, songs -> {
            for (Song song : songs) {
                song.isChecked = false;
            }
            // The adapter keeps the same list instance the view model delivered, so toggles change
            // those Song objects.
            adapter.songs = songs;
            adapter.notifyDataSetChanged();
        });
        songViewModel.update();

        binding.headerButton.setOnClickListener(view -> createPlaylist());
    }

    /** Checks or unchecks the song and counts the checked ones. */
    @Override
    public void onItemClick(View view, int position, Song item) {
        item.isChecked = !item.isChecked;
        adapter.notifyItemChanged(position);
        // The list is rebuilt from the adapter's songs, so it keeps list order rather than tap
        // order: checking the third song and then the first gives first, third.
        List<Song> checked = new ArrayList<>();
        for (Song song : adapter.songs) {
            if (song.isChecked) {
                checked.add(song);
            }
        }
        songViewModel.setFilteredSongs(checked);
    }

    private void createPlaylist() {
        // The playlist view model is looked up only when the button is pressed.
        FolderSongsViewModel playlistViewModel = (FolderSongsViewModel) c_2.i(this).b.b(n_2.a(FolderSongsViewModel.class), null, null);
        String name = getIntent().getStringExtra("play_list_detail");
        // A -1 result marks a failed creation, and the activity finishes either way, but only
        // success sets RESULT_OK for MainActivity to reload.
        if (playlistViewModel.getRepository().createPlaylistWithSongs(name, songViewModel.getFilteredSongs().getValue()) != -1L) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
