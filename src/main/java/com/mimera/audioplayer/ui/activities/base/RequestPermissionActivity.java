package com.mimera.audioplayer.ui.activities.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.common.DurationFormatter;

import app.playlist.FavoritesDatabase;
import app.playlist.SettingsRepository;
import app.playlist.PlaylistDatabase;

import util.c_2;

import app.music.model.MediaItem;

import ub.n_2;

public class RequestPermissionActivity extends androidx.appcompat.app.AppCompatActivity {

	/**
	 * Resolved when the activity object is constructed, before onCreate runs.
	 */
	public final SettingsRepository settingsRepository = (SettingsRepository) c_2.i(this)
		.b.b(n_2.a(SettingsRepository.class), null, null);

	public boolean permissionsGranted;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// Check the external storage permissions
		if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
			checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			//Both permissions are already granted
			permissionsGranted = true;
		}
		else {
			//Request permission to read and write data in one request: a second request made while
			//the first is pending gets an empty result
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) {
				// Both requests use code 7444, the only code onRequestPermissionsResult handles.
				// permissionsGranted stays false until a result arrives.
				requestPermissions(new String[] {
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
					7444);
			}

			//Request permission to read data
			else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] {
					Manifest.permission.READ_EXTERNAL_STORAGE},
					7444);
			}
		}

		FavoritesDatabase favoritesDatabase = (FavoritesDatabase) c_2.i(this)
			.b.b(n_2.a(FavoritesDatabase.class), null, null);
		PlaylistDatabase playlistDatabase = (PlaylistDatabase) c_2.i(this)
			.b.b(n_2.a(PlaylistDatabase.class), null, null);

		//Create the favorites playlist if it doesn't exist yet; recreate the tables if the query fails
		try {
			MediaItem favoriteSong =
				favoritesDatabase.getPlaylist(FavoritesDatabase.FAVORITES_ID);

			// An id of -1 means no row exists for -7440. The favorites entry is then inserted
			// under that same id.
			if (favoriteSong.id == -1L) {
				favoritesDatabase.insertPlaylist(
						new MediaItem(
								FavoritesDatabase.FAVORITES_ID,
								"2131755107",
								"2131755107",
								FavoritesDatabase.FAVORITES_ID,
								0,
								0,
								"Favorite"
						)
				);
			}
		} catch (SQLiteException ex) {
			// Only recreates the tables. The favorites entry is not inserted in this pass; that
			// happens on a later onCreate.
			favoritesDatabase.onCreate(favoritesDatabase.getWritableDatabase());
		}

		//Recreate the playlist tables if the query fails
		try {
			// The result is discarded; the query only probes whether the playlist tables can be
			// read.
			playlistDatabase.getPlaylist(-1L);
		} catch (SQLiteException ex) {
			playlistDatabase.onCreate(playlistDatabase.getWritableDatabase());
		}

		/**
		 * This saves the metrics of the phone's screen in the application.
		 */
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		// These are static fields, so each activity creation overwrites them with the current
		// display size, for example after a rotation.
		DurationFormatter.screenHeight = displayMetrics.heightPixels;
		DurationFormatter.screenWidth = displayMetrics.widthPixels;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 7444) {
			// An empty result array, as on a cancelled request, counts as denied. Only the first
			// entry, the read permission, is read.
			setPermissionsGranted(grantResults.length != 0  && (grantResults[0] == PackageManager.PERMISSION_GRANTED));
		}
	}

	public void setPermissionsGranted(boolean permissionsGranted) {
		this.permissionsGranted = permissionsGranted;
	}
}
