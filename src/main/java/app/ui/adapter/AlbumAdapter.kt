/*
 * Feeds a RecyclerView with album cards, optionally preceded by one sort header at position 0 that
 * shifts every album down by one. getItemCount, getItemViewType, getAlbum and onBindViewHolder all
 * depend on the same hasHeader offset, and onCreateViewHolder picks the item layout from
 * artistMode, so both flags have to be set before the list is bound. Clicks on album cells go
 * through AlbumViewHolder, which drops clicks that come within 500 ms of the last accepted one and
 * reports the album to listener. Header clicks go straight to listener.onSortClick.
 */
package app.ui.adapter

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoItemBinding
import app.binding.FolderCardBinding
import app.binding.SortHeaderBinding
import app.music.model.Album
import com.mimera.audioplayer.R
import app.ui.util.ViewAnimUtils.inflate
import lb.D
import app.ui.base.ItemClickListener
import app.common.DurationFormatter

class AlbumAdapter(
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the albums; the header is not an entry here, so with hasHeader set its size is
     * one less than getItemCount.
     */
    @JvmField var albums: List<Album>

    /**
     * Column count used to size each card to one grid column in onBindViewHolder.
     */
    var spanCount: Int = 2
    var hasHeader = false
    var artistMode = false

    /**
     * Shared by every AlbumViewHolder, so the 500 ms guard also covers clicks on different albums,
     * not just repeated clicks on one.
     */
    var lastClickTime: Long = 0
    var listener: ItemClickListener<Album>? = null

    init {
        albums = ArrayList()
    }

    /**
     * Swaps in the new list and rebinds every row, the header included.
     */
    fun updateAlbums(newList: List<Album>) {
        this.albums = newList.D()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (hasHeader) albums.size + 1 else albums.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasHeader && position == 0) 0 else 1
    }

    /**
     * Maps an adapter position to an album: with a header, position 3 gives albums[2] and position
     * 0 gives null.
     */
    fun getAlbum(position: Int): Album? {
        val adjustedPos: Int
        val list: List<Album>

        if (hasHeader) {
            if (position == 0) {
                return null
            }
            adjustedPos = position - 1
            list = albums
        } else {
            adjustedPos = position
            list = albums
        }

        return list[adjustedPos]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!hasHeader || position != 0) {
            val album = if (albums.isNotEmpty()) getAlbum(position) else null

            holder as AlbumViewHolder

            val itemBinding: ViewDataBinding = holder.binding

            // The binding class comes from the layout inflated in onCreateViewHolder; any binding
            // that is not a FolderCardBinding is treated as an InfoItemBinding.
            when (itemBinding) {
                is FolderCardBinding -> {
                    itemBinding.setItem(album!!)
                    itemBinding.executePendingBindings()

                    itemBinding.infoBox.setOnClickListener(holder)

                    val container = itemBinding.container

                    // Sizes the card from one column's width: with screenWidth 1080, spanCount 2
                    // and density 2.75, height is 540 + 116 = 656 px and width is 540 - 17 = 523
                    // px, and the + 0.5f rounds each dp value to the nearest pixel.
                    val params = container.layoutParams
                    val screenWidth = DurationFormatter.screenWidth
                    val height = screenWidth / spanCount + (42 * context!!.resources.displayMetrics.density + 0.5f).toInt()
                    val width = screenWidth / spanCount - (6 * context.resources.displayMetrics.density + 0.5f).toInt()
                    params.height = height
                    params.width = width
                }

                else -> {
                    itemBinding as InfoItemBinding
                    itemBinding.setItem(album!!)
                    itemBinding.executePendingBindings()
                    itemBinding.e.setOnClickListener(holder)
                }
            }
        } else {
            // The header shows the album count, which leaves out the header itself.
            holder as HeaderViewHolder
            holder.binding.apply {
                setCount(albums.size)
                executePendingBindings()
                sortButton.setOnClickListener(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = if (artistMode) {
            R.layout.artist_detail_item
        } else {
            R.layout.album_item
        }

        // View type 0 is the sort header, which is produced only at position 0 when hasHeader is
        // set.
        return when (viewType) {
            0 -> HeaderViewHolder(
                parent.inflate(
                    R.layout.album_item_header
                ) as SortHeaderBinding
            )
            1 -> AlbumViewHolder(
                parent.inflate(layoutId)
            )
            else -> AlbumViewHolder(
                parent.inflate(layoutId)
            )
        }
    }

    inner class AlbumViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.e), View.OnClickListener {
        override fun onClick(view: View) {
            // Disable rapid successive clicks
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < 500) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()

            listener?.let {
                // The position is read at click time, so it reflects any inserts or removals made
                // since the view was bound.
                val adapterPosition = this.adapterPosition
                val album = getAlbum(adapterPosition)
                it.onItemClick(view, adapterPosition, album!!)
            }
        }
    }

    inner class HeaderViewHolder(val binding: SortHeaderBinding) : RecyclerView.ViewHolder(binding.e), View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onSortClick(view)
        }
    }
}
