package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.binding.TrackItemBinding;
import app.music.model.Song;
import app.ui.util.ViewAnimUtils;
import app.ui.base.ItemClickListener;
import dialog2.ri0;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter that is used to show songs in a {@link List} to the
 * user, each with a {@link CheckBox} to select it.
 */
public final class SelectSongAdapter extends RecyclerView.Adapter {
	/**
	 * The nested class that is feed to the binding layout {@link R.layout#select_song_item}.
	 */
	public final class SelectSongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final TrackItemBinding binding;

		/**
		 * Initializes a new instance of this class with the specified parameter.
		 *
		 * @param itemView the view to be used
		 */
		public SelectSongViewHolder(TrackItemBinding itemView) {
			super(itemView.e);
			binding = itemView;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View view) {
			ri0.f(view, "view");
			// The checkbox is passed as the clicked view whether the row or the checkbox itself
			// was tapped, so the listener always receives the checkbox. The listener given to the
			// constructor must be non-null, because it is called without a check.
			listener.onItemClick(binding.checkBox, getAdapterPosition(), songs.get(getAdapterPosition()));
		}
	}

	/**
	 * The adapter's item click listener.
	 */
	public final ItemClickListener<Song> listener;

	/**
	 * The list of songs to be displayed.
	 */
	public List<Song> songs;

	/**
	 * Initializes a new instance of this class.
	 */
	public SelectSongAdapter(ItemClickListener<Song> listener) {
		this.listener = listener;
		this.songs = new ArrayList<>();
	}

	/**
	 * {@inheritDoc}
	 * Returns the total amount of songs in the list.
	 */
	@Override
	public int getItemCount() {
		return this.songs.size();
	}

	/**
	 * {@inheritDoc}
	 * Inflates the select song item binding.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ri0.f(parent, "parent");
		TrackItemBinding binding = (TrackItemBinding) ViewAnimUtils.inflate(parent, R.layout.select_song_item, false, 2);
		return new SelectSongViewHolder(binding);
	}

	/**
	 * {@inheritDoc}
	 * Binds the song and sets the click listeners of the row and the checkbox.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SelectSongViewHolder songHolder = (SelectSongViewHolder) holder;
		ri0.f(holder, "holder");

		Song song = this.songs.get(position);
		ri0.f(song, "song");
		TrackItemBinding binding = songHolder.binding;
		binding.setTrack(song);
		binding.executePendingBindings();
		// The row and the checkbox share one handler, so both lead to the same callback.
		binding.rowContainer.setOnClickListener(songHolder);
		// The listeners are set on every bind because holders are reused for other songs.
		binding.checkBox.setOnClickListener(songHolder);
	}
}
