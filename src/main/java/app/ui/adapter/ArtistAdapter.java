package app.ui.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.binding.AlbumCountBindingBase;
import app.binding.ArtistItemBindingBase;
import app.music.model.Artist;
import app.ui.util.ViewAnimUtils;
import app.common.DurationFormatter;
import kotlin.collections.CollectionsKt;
import app.ui.base.ItemClickListener;
import dialog2.ri0;

import java.util.List;

/**
 * The adapter used for showing {@link Artist} items in various fragments,
 * optionally preceded by a header item.
 */
public final class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The flag which is used to determine whether the adapter shows a header
	 * or not. The header shows how many artists we have along with a sort
	 * button.
	 */
	public boolean showHeader;

	/**
	 * The nested class that is feed to the binding layout
	 * {@link R.layout#artist_item_header}.
	 */
	public final class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final AlbumCountBindingBase binding;

		/**
		 * Initializes a new instance of this class.
		 *
		 * @param itemView the binding class view
		 */
		public HeaderViewHolder(AlbumCountBindingBase itemView) {
			super(itemView.e);
			binding = itemView;
		}


		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View v) {
			// The sort button is the only view given this holder as its click listener. With no
			// listener set, taps on it do nothing.
			if (listener != null) {
				listener.onSortClick(v);
			}
		}
	}

	/**
	 * The adapter's item click listener.
	 */
	public ItemClickListener<Artist> listener;

	/**
	 * The column count setting for the {@link RecyclerView} layout manager
	 * to determine the actual size of the views.
	 */
	public int columns;

	/**
	 * The context used to get some information regarding where the layout
	 * will be used.
	 */
	public final Context context;

	/**
	 * The list of artists to show.
	 */
	public List<Artist> artists;

	/**
	 * The last time the user clicked on an item. Clicks that follow within
	 * 300 milliseconds are ignored.
	 */
	public long lastClickTime;

	/**
	 * The nested class that is feed to the binding layout
	 * {@link R.layout#artist_item}.
	 */
	public final class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final ArtistItemBindingBase binding;

		/**
		 * Initializes a new instance of this class.
		 *
		 * @param itemView the binding class view
		 */
		public ArtistViewHolder(ArtistItemBindingBase itemView) {
			super(itemView.e);
			binding = itemView;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View view) {
			// Debounce: lastClickTime belongs to the adapter, so a click on any artist row blocks
			// clicks on every row for 300 ms. elapsedRealtime is monotonic, so changing the wall
			// clock cannot shorten or stretch the window.
			if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
				return;
			}
			lastClickTime = SystemClock.elapsedRealtime();
			if (listener != null) {
				int position = getAdapterPosition();
				Artist artist = getItem(getAdapterPosition());
				ri0.d(artist);
				listener.onItemClick(view, position, artist);
			}
		}
	}

	/**
	 * Initializes a new instance of this class.
	 *
	 * @param context the context used to get some information regarding where
	 * the layout will be used
	 */
	public ArtistAdapter(Context context) {
		this.artists = CollectionsKt.emptyList();
		this.context = context;
	}

	/**
	 * Determines the total number of items shown.
	 *
	 * @return the amount of artists in the adapter list plus the header view
	 * if it exists
	 */
	@Override
	public int getItemCount() {
		// When shown, the header adds one row ahead of the artists. For example, 5 artists give 6
		// rows, and an empty list still gives 1 row.
		return showHeader ? artists.size() + 1 : artists.size();
	}

	/**
	 * Determines the view type for the RecyclerView item, mapping the header
	 * view to zero and the other items to one.
	 *
	 * @param position the position of the RecyclerView item
	 * @return the constant integer assigned to this binding item
	 */
	@Override
	public int getItemViewType(int position) {
		// These types must match the branches in onCreateViewHolder: 0 inflates the header and any
		// other value inflates an artist row.
		return showHeader && position == 0 ? 0 : 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ri0.f(parent, "parent");
		RecyclerView.ViewHolder holder;
		if (viewType == 0) {
			AlbumCountBindingBase headerBinding = (AlbumCountBindingBase) ViewAnimUtils.inflate(parent, R.layout.artist_item_header, false, 2);
			holder = new HeaderViewHolder(headerBinding);
		} else {
			ArtistItemBindingBase binding = (ArtistItemBindingBase) ViewAnimUtils.inflate(parent, R.layout.artist_item, false, 2);
			switch (viewType) {
				case 1:
				// Any unknown view type falls back to an artist row.
				default:
					holder = new ArtistViewHolder(binding);
					break;
			}
		}
		return holder;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ri0.f(holder, "holder");
		Artist artist = null;
		// On an empty list, artist stays null. With the header shown, the only row is then the
		// header, which needs no artist.
		if (artists != null && !artists.isEmpty()) {
			artist = getItem(position);
		}
		if (showHeader && position == 0) {
			HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
			// The header shows the number of artists, not the number of rows, which would include
			// the header.
			int count = artists.size();
			headerHolder.binding.setCount(count);
			headerHolder.binding.executePendingBindings();
			headerHolder.binding.button.setOnClickListener(headerHolder);
			return;
		}
		ArtistViewHolder artistHolder = (ArtistViewHolder) holder;
		ri0.d(artist);
		ri0.f(artist, "artist");
		ArtistItemBindingBase binding = artistHolder.binding;
		binding.setArtistInfo(artist);
		binding.executePendingBindings();
		binding.detailsContainer.setOnClickListener(artistHolder);
		LinearLayout container = binding.rootLayout;
		ri0.e(container, "container");
		ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

		int width = DurationFormatter.screenWidth;
		// Tiles are sized from the screen width divided by columns, so columns must be above zero
		// before binding or the division throws. Example: at 1080 px width, 3 columns and density
		// 2.625, 42 dp rounds to 110 px and 6 dp to 16 px. Each tile is then 344 px wide and 470
		// px tall.
		layoutParams.height = (width / columns) +
				(int) (42 * context.getResources().getDisplayMetrics().density + 0.5f);
		width = DurationFormatter.screenWidth;
		layoutParams.width = (width / columns) -
				(int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Gets the artist item located at the specific position of RecyclerView.
	 *
	 * @param position the position of the RecyclerView item
	 * @return the artist located at the specified position of the list, or
	 * {@code null} for the header
	 */
	public final Artist getItem(int position) {
		// With the header shown, list indices trail row positions by one. Row 3 maps to
		// artists.get(2), and row 0 yields null rather than an artist.
		if (showHeader) {
			return position == 0 ? null : artists.get(position - 1);
		} else {
			return artists.get(position);
		}
	}
}
