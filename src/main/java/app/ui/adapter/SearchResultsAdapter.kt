/*
 * Lays out search results as three fixed rows (songs, albums and artists), each holding its own
 * nested RecyclerView with a dedicated child adapter. The child adapters are created once and kept
 * in fields, so callers fill them directly and then call notifySection to rebind that row. One
 * ItemClickListener<Entity> is handed to all three children and receives songs, albums and artists
 * alike. spanCount sets both the grid columns of the album and artist rows and the card width in
 * AlbumAdapter, which keeps the two in agreement.
 */
package app.ui.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.RecyclerBase
import app.music.model.Album
import app.music.model.Artist
import app.music.model.Entity
import app.music.model.Song
import app.viewmodel.coroutines.SearchViewModel
import com.mimera.audioplayer.R
import app.ui.base.ItemClickListener
import app.ui.util.ViewAnimUtils.inflate

class SearchResultsAdapter(
    activity: Activity?,
    lifecycleOwner: LifecycleOwner,
    val viewModel: SearchViewModel,
    listener: ItemClickListener<Entity>?,
    val spanCount: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val songAdapter = SongListAdapter(lifecycleOwner).also {
        // The generic cast is unchecked because of type erasure, so the same listener object is
        // stored as is and has to cope with Song items.
        it.listener = listener as ItemClickListener<Song>?
        it.showHeader = false
    }

    @JvmField
    val albumAdapter = AlbumAdapter(activity).also {
        it.listener = listener as ItemClickListener<Album>?
        it.spanCount = spanCount
    }

    @JvmField
    val artistAdapter = ArtistAdapter(activity).also {
        it.listener = listener as ItemClickListener<Artist>?
        it.columns = spanCount
    }

    /**
     * Every row uses the one search_item layout, and the section content is chosen at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchItemViewHolder(
            parent.inflate(
                R.layout.search_item
            ) as RecyclerBase
        )
    }

    /**
     * The view model is set on every row; the default title "Song" is then replaced per section
     * below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SearchItemViewHolder).binding
        binding.setItemViewModel(viewModel)
        binding.setTitle("Song")
        binding.executePendingBindings()

        // Each bind installs a new layout manager and reattaches the section's adapter.
        when (holder.adapterPosition) {
            0 -> {
                holder.binding.apply {
                    setTitle("Song")

                    // Songs are shown as a vertical list, and with change animations turned off an
                    // updated song row is redrawn in place instead of cross-faded.
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = songAdapter

                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
            }

            1 -> {
                holder.binding.apply {
                    setTitle("Album")

                    // Albums and artists are laid out in a grid of spanCount columns.
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
                    recyclerView.adapter = albumAdapter
                }
            }
            2 -> {
                holder.binding.apply {
                    setTitle("Artist")

                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
                    recyclerView.adapter = artistAdapter
                }
            }

            else -> {}
        }
    }

    /**
     * Always three sections, whether or not any of them has results.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /** Rebinds one section: 0 songs, 1 albums, 2 artists. */
    fun notifySection(section: Int) = notifyItemChanged(section)

    /**
     * Keeps the RecyclerBase binding so onBindViewHolder can set its title and its nested
     * RecyclerView.
     */
    inner class SearchItemViewHolder(val binding: RecyclerBase)
        : RecyclerView.ViewHolder(binding.e)
}
