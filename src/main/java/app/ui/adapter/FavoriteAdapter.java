package app.ui.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.binding.CollectionItemBinding;
import app.music.model.MediaItem;
import app.ui.util.ViewAnimUtils;
import app.common.DurationFormatter;
import app.ui.base.ItemClickListener;
import dialog2.ri0;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter used for displaying favorite items in a grid.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The nested class that is feed to the binding layout {@link R.layout#favorite_item}.
	 */
	public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final CollectionItemBinding binding;

		/**
		 * Initializes a new instance of this class with the specified parameter.
		 *
		 * @param itemView the view to be used
		 */
		public FavoriteViewHolder(CollectionItemBinding itemView) {
			super(itemView.e);
			binding = itemView;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View view) {
			// Debounce: lastClickTime is shared by all rows, so any click blocks further clicks on
			// every favorite for 300 ms.
			if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
				return;
			}
			lastClickTime = SystemClock.elapsedRealtime();
			if (listener != null) {
				// There is no header here, so the row position indexes favorites directly.
				listener.onItemClick(view, getAdapterPosition(), favorites.get(getAdapterPosition()));
			}
		}
	}

	/**
	 * The adapter's click listener.
	 */
	public ItemClickListener<MediaItem> listener;

	/**
	 * The column count to determine the size of the view(s).
	 */
	public int columns;

	/**
	 * The context to use for various purposes.
	 */
	public final Context context;

	/**
	 * The list of favorite items to be displayed.
	 */
	public List<MediaItem> favorites = new ArrayList<>();

	/**
	 * The last time the user clicked on an item. Clicks that follow within
	 * 300 milliseconds are ignored.
	 */
	public long lastClickTime;

	/**
	 * Initializes a new instance of this class.
	 *
	 * @param context the context to be used
	 */
	public FavoriteAdapter(Context context) {
		this.context = context;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getItemCount() {
		return favorites.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ri0.f(parent, "parent");
		CollectionItemBinding binding = (CollectionItemBinding) ViewAnimUtils.inflate(parent, R.layout.favorite_item, false, 2);
		return new FavoriteViewHolder(binding);
	}

	/**
	 * {@inheritDoc}
	 * Handles the setting up of data to show to the user.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavoriteViewHolder favoriteHolder = (FavoriteViewHolder) holder;
		ri0.f(holder, "holder");

		MediaItem item = favorites.get(position);

		ri0.f(item, "artist");
		CollectionItemBinding binding = favoriteHolder.binding;
		binding.setItem(item);
		binding.executePendingBindings();
		binding.infoContainer.setOnClickListener(favoriteHolder);
		LinearLayout container = binding.container;
		ri0.e(container, "container");
		ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

		int width = DurationFormatter.screenWidth;
		// columns must be above zero before binding. Example: at 1080 px width, 3 columns and
		// density 2.625, 22 dp rounds to 58 px and 6 dp to 16 px. Each tile is then 418 px tall
		// and 344 px wide.
		layoutParams.height = (width / columns) +
				(int) (22 * context.getResources().getDisplayMetrics().density + 0.5f);
		width = DurationFormatter.screenWidth;
		layoutParams.width = (width / columns) -
				(int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
