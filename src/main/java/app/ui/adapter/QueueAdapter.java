package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mimera.audioplayer.R;

import app.binding.NowPlayingBase;
import app.music.model.Song;
import app.queue.QueueTouchCallback;
import app.ui.util.ViewAnimUtils;
import app.viewmodel.coroutines.SongDetailViewModel;
import app.ui.base.ItemClickListener;
import listeners.ItemMoveListener;
import dialog2.ri0;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link RecyclerView} adapter used for populating the playback queue information.
 */
public final class QueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The nested class that is feed to {@link NowPlayingBase} in
	 * the data binding layout. It handles clicks on the row and its
	 * menu and starts dragging from the drag handle.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final class QueueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
		public final NowPlayingBase binding;

		/**
		 * Initializes a new instance of this class.
		 *
		 * @param itemView the binding of the queue item
		 */
		public QueueViewHolder(NowPlayingBase itemView) {
			super(itemView.e);
			binding = itemView;
		}

		/**
		 * Forwards clicks on the row and on the item menu to the adapter's
		 * item click listener.
		 */
		@Override
		public void onClick(View view) {
			ri0.f(view, "view");
			switch (view.getId()) {
				// Row taps and menu taps both pass the song at the tapped row. The menu callback
				// also receives the whole queue.
				case R.id.container:
					if (listener != null)
						listener.onItemClick(view, getAdapterPosition(), songs.get(getAdapterPosition()));
					break;
				case R.id.item_menu:
					if (listener != null)
						listener.onSongLongClick(view, getAdapterPosition(), songs.get(getAdapterPosition()), songs);
					break;
			}
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ri0.f(v, "v");
			ri0.f(event, "event");
			// Every touch on the drag handle is consumed, because true is returned, so the handle
			// never gets an ordinary click. Only a button press is forwarded to performClick.
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					// Starts dragging this item if the touch helper allows it.
					itemTouchHelper.startDrag(this);
					break;
				case MotionEvent.ACTION_BUTTON_PRESS:
					v.performClick();
					break;
			}
			return true;
		}

		/**
		 * Reports a move of this item to the move listener and resets the
		 * item's elevation and background.
		 *
		 * @param fromPos the initial position in the list
		 * @param targetPos the new target position
		 */
		public final void onItemClear(int fromPos, int targetPos) {
			// A missing move listener only skips the report; the visual reset below still runs.
			ItemMoveListener listener = moveListener;
			if (listener != null) {
				listener.onItemMove(fromPos, targetPos);
			}
			View view = this.binding.e;
			ri0.e(view, "binding.root");
			// NO_FLAGS is 0, so the row drops back to zero elevation and the ripple background is
			// restored.
			view.setElevation(NO_FLAGS);
			this.binding.e.setBackgroundResource(R.drawable.list_item_ripple);
		}

		public static final int NO_FLAGS = 0;
	}

	/**
	 * The position of the currently playing song in the queue, or -1 if
	 * it is not in the queue.
	 */
	public int currentPosition;

	/**
	 * The item touch helper used for dragging the items of the music queue.
	 */
	public ItemTouchHelper itemTouchHelper;

	/**
	 * The item click listener used to respond to user clicks on each playback
	 * queue item.
	 */
	public ItemClickListener<Song> listener;

	/**
	 * The lifecycle owner passed to this adapter.
	 */
	public final LifecycleOwner lifecycleOwner;

	/**
	 * The item move listener notified when a queue item has been moved.
	 */
	public ItemMoveListener moveListener;

	/**
	 * The view model bound to each queue item to show its playback status.
	 */
	public final SongDetailViewModel songDetailViewModel;

	/**
	 * The recycler view that this adapter is attached to. A live data is
	 * used so that observers can react once it is attached.
	 */
	public MutableLiveData<RecyclerView> recyclerViewLiveData;

	/**
	 * The main playback queue that is populated with {@link Song}s. We can change
	 * the songs that we need using this.
	 */
	public final List<Song> songs;

	/**
	 * The flag which is set until the first scroll; while set, the
	 * {@link RecyclerView} jumps to the position instead of smooth scrolling.
	 */
	public boolean smoothScroll;

	/**
	 * Initializes a new instance of this class.
	 *
	 * @param lifecycleOwner    the lifecycle owner
	 * @param songDetailViewModel the view model used to hold the playback status information
	 */
	public QueueAdapter(LifecycleOwner lifecycleOwner, SongDetailViewModel songDetailViewModel) {
		ri0.f(songDetailViewModel, "songDetailViewModel");
		this.lifecycleOwner = lifecycleOwner;
		this.songDetailViewModel = songDetailViewModel;
		this.recyclerViewLiveData = new MutableLiveData<>();
		// smoothScroll starts as true so that the first scroll jumps; SnapToPositionObserver
		// clears it afterwards.
		this.smoothScroll = true;
		// -1 means the playing song is not in the queue, and the observers skip refreshing in that
		// case.
		this.currentPosition = -1;
		this.songs = new ArrayList<>();
	}

	/**
	 * Determines the total number of items shown.
	 *
	 * @return the total amount of songs in the queue
	 */
	@Override
	public int getItemCount() {
		return songs.size();
	}

	/**
	 * Inflates the queue song item binding and wraps it in a view holder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ri0.f(parent, "parent");
		NowPlayingBase binding = (NowPlayingBase) ViewAnimUtils.inflate(parent, R.layout.queue_song_item, false, 2);
		return new QueueViewHolder(binding);
	}

	/**
	 * Binds the song and the view model to the item at the given position
	 * and sets the click and touch listeners of the layout elements.
	 *
	 * @param i the current song item position
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		ri0.f(holder, "holder");
		QueueViewHolder queueViewHolder = (QueueViewHolder) holder;
		Song song = songs.get(i);
		ri0.f(song, "song");
		NowPlayingBase binding = queueViewHolder.binding;
		binding.setSong(song);
		binding.setViewModel(songDetailViewModel);
		binding.executePendingBindings();
		binding.itemContainer.setOnClickListener(queueViewHolder);
		binding.itemMenu.setOnClickListener(queueViewHolder);
		binding.selectedButton.setOnTouchListener(queueViewHolder);
	}

	/**
	 * Creates a new item touch helper, attaches it to the given recycler view
	 * and publishes the recycler view to {@link #recyclerViewLiveData}.
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// A new touch helper is built on every attach, holding a QueueTouchCallback for this
		// adapter.
		itemTouchHelper = new ItemTouchHelper(new QueueTouchCallback(this));
		itemTouchHelper.attachToRecyclerView(recyclerView);
		// The recycler view is published only after the helper is bound, so observers get a view
		// that already supports dragging.
		this.recyclerViewLiveData.setValue(recyclerView);
	}
}
