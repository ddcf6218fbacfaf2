package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.binding.ExtraActionsBindingBase;
import app.music.model.Folder;
import app.ui.util.ViewAnimUtils;
import app.ui.base.ItemClickListener;
import dialog2.ri0;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter used for displaying playlists in various fragments.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The nested class that is feed to the binding layout {@link R.layout#playlist_item}.
	 */
	public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final ExtraActionsBindingBase binding;

		/**
		 * Initializes a new instance of this class with the specified parameter.
		 *
		 * @param itemView the view to be used
		 */
		public PlaylistViewHolder(ExtraActionsBindingBase itemView) {
			super(itemView.e);
			binding = itemView;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View view) {
			ri0.d(view);
			// Taps are dispatched by the tapped view's id. Only container and item_menu lead to a
			// callback, and only while a listener is set.
			switch (view.getId()) {
				case R.id.container:
					if (listener != null) {
						listener.onItemClick(view, getLayoutPosition(), playlists.get(getLayoutPosition()));
					}
					break;
				case R.id.item_menu:
					if (listener != null) {
						// The menu callback receives the full playlists list as well as the tapped
						// playlist.
						listener.onSongLongClick(view, getLayoutPosition(), playlists.get(getLayoutPosition()), playlists);
					}
					break;
			}
		}
	}

	/**
	 * The adapter's item click listener.
	 */
	public ItemClickListener<Folder> listener;

	/**
	 * The list of playlists to be displayed.
	 */
	public List<Folder> playlists = new ArrayList<>();

	/**
	 * Initializes a new instance of this class.
	 */
	public PlaylistAdapter() {
	}

	/**
	 * {@inheritDoc}
	 * Returns the amount of playlists.
	 */
	@Override
	public int getItemCount() {
		return playlists.size();
	}

	/**
	 * {@inheritDoc}
	 * Inflates the playlist item binding.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ri0.f(parent, "parent");
		ExtraActionsBindingBase binding = (ExtraActionsBindingBase) ViewAnimUtils.inflate(parent, R.layout.playlist_item, false, 2);
		return new PlaylistViewHolder(binding);
	}

	/**
	 * {@inheritDoc}
	 * Handles the setting up of data to show to the user.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;
		ri0.f(holder, "holder");

		Folder playlist = playlists.get(position);

		ri0.f(playlist, "playlist");
		ExtraActionsBindingBase binding = playlistHolder.binding;
		binding.setExtraAction(playlist);
		// Both the action button and its container forward taps to this holder, which tells them
		// apart by view id.
		binding.actionButton.setOnClickListener(playlistHolder);
		binding.actionContainer.setOnClickListener(playlistHolder);
		// The listeners are set on every bind because holders are reused for other playlists.
		binding.executePendingBindings();
	}
}
