package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.binding.ListItemBinding;
import app.music.model.Playlist;
import app.ui.util.ViewAnimUtils;
import app.ui.base.ItemClickListener;
import dialog2.ri0;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter used for displaying folders of {@link ListItemBinding} in various fragments.
 */
public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The nested class that is feed to the binding layout {@link R.layout#folder_item}.
	 */
	public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final ListItemBinding binding;

		/**
		 * Initializes a new instance of this class with the specified parameter.
		 *
		 * @param itemView the view to be used
		 */
		public FolderViewHolder(ListItemBinding itemView) {
			super(itemView.e);
			binding = itemView;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View view) {
			// Without a listener, every tap is dropped. Otherwise, taps are dispatched by the id
			// of the tapped view, and other ids do nothing.
			if (listener != null) {
				switch (view.getId()) {
					case R.id.container:
						listener.onItemClick(view, getAdapterPosition(), folders.get(getAdapterPosition()));
						break;
					case R.id.item_menu:
						// The menu callback receives the whole folders list as well as the tapped
						// folder.
						listener.onSongLongClick(view, getAdapterPosition(), folders.get(getAdapterPosition()), folders);
						break;
				}
			}
		}
	}

	/**
	 * The adapter's item click listener.
	 */
	public ItemClickListener<Playlist> listener;

	/**
	 * The list of folders to be displayed.
	 */
	public List<Playlist> folders = new ArrayList<>();

	/**
	 * Initializes a new instance of this class.
	 */
	public FolderAdapter(Context context) {
	}

	/**
	 * {@inheritDoc}
	 * Returns the amount of folders.
	 */
	@Override
	public int getItemCount() {
		return folders.size();
	}

	/**
	 * {@inheritDoc}
	 * Inflates the folder item binding.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ri0.f(parent, "parent");
		ListItemBinding binding = (ListItemBinding) ViewAnimUtils.inflate(parent, R.layout.folder_item, false, 2);
		return new FolderViewHolder(binding);
	}

	/**
	 * {@inheritDoc}
	 * Handles the setting up of data to show to the user.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FolderViewHolder folderHolder = (FolderViewHolder) holder;
		ri0.f(holder, "holder");

		Playlist folder = folders.get(position);

		ri0.f(folder, "folder");
		ListItemBinding binding = folderHolder.binding;
		binding.setListItem(folder);
		// The listener is set again on every bind, because holders are recycled and reused for
		// other folders.
		binding.container.setOnClickListener(folderHolder);
		binding.executePendingBindings();
	}
}
