/*
 * Shows songs in a RecyclerView, with an optional header row at position 0 that moves every song
 * down by one row. submitList replaces the backing list, redraws every row, and then observes the
 * view model's songInfo and playbackState through the adapter's lifecycle owner.
 * onCreateViewHolder builds header or song holders by view type. Song rows use the cover or
 * no-cover layout, picked when the holder is created. Both kinds of holder pass clicks to the
 * listener. getSong and rowOf convert between row positions and list indexes, so both must follow
 * the same showHeader rule.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.music.model.Song
import app.ui.base.ItemClickListener
import app.ui.util.ViewAnimUtils.hideView
import app.ui.util.ViewAnimUtils.inflate
import app.viewmodel.coroutines.SongDetailViewModel
import com.mimera.audioplayer.R
import app.binding.ActionBarBinding
import app.binding.SongItemBinding
import app.binding.AbstractSongItemBinding as SongItemNoCoverBinding
import koin.viewModel
import util.setAll

class SongListAdapter(private val lifecycleOwner : LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lazy, so the view model is fetched on the first getViewModel call rather than when the
     * adapter is built.
     */
    private val viewModel : Lazy<SongDetailViewModel> = lifecycleOwner.viewModel()
    /**
     * The list is filled in place by submitList and never reassigned, so the list handed to
     * onSongLongClick is this same object.
     */
    @JvmField val songs : MutableList<Song> = ArrayList()
    var selectedPosition : Int = -1

    var listener : ItemClickListener<Song>? = null
    /**
     * Read only in onCreateViewHolder, so a change affects only holders created afterwards.
     */
    var showCover : Boolean = true
    /**
     * When true, it adds one row to the count and makes position 0 the header. getItemCount,
     * getItemViewType, getSong and rowOf all depend on it.
     */
    var showHeader : Boolean = false
    var animateHeader : Boolean = false

    private val songInfoObserver = SongInfoObserver(this)
    private val playbackStateObserver = PlaybackStateObserver(this)

    fun submitList(newList : List<Song>) {
        // No diff is computed, so every row is redrawn after the contents are replaced.
        songs.setAll(lb.e_2.D(newList))
        notifyDataSetChanged()
    
        // The same observers each time: a list submitted again adds none.
        getViewModel().songInfo.observe(lifecycleOwner, songInfoObserver)
        getViewModel().playbackState.observe(lifecycleOwner, playbackStateObserver)
    }

    override fun getItemCount() : Int {
        // For example, 5 songs with the header shown give 6 rows.
        return (if (showHeader) songs.size + 1 else songs.size)
    }

    override fun getItemViewType(position : Int): Int {
        // Type 0 is the header and type 1 a song row. onCreateViewHolder and onBindViewHolder
        // switch on these same numbers.
        return if (showHeader && position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        val rLayout = if (showCover) R.layout.song_item else R.layout.song_item_no_cover
        val binding = parent.inflate(rLayout)

        return when (viewType) {
            0 -> {
                val headerBinding = parent.inflate(R.layout.song_item_header) as ActionBarBinding
                HeaderViewHolder(headerBinding)
            }

            1 -> {
                SongViewHolder(binding)
            }

            else -> {
                SongViewHolder(binding)
            }
        }
    }
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        // With an empty list, the only row that can be bound is the header, which ignores songObj.
        // The blank Song keeps getSong from indexing an empty list.
        val songObj = if (songs.isNotEmpty()) getSong(position) else Song()

        when (getItemViewType(position)) {
            0 -> {
                (holder as HeaderViewHolder).bind(songs.size)
            }
            // The !! holds because a type 1 row is never the header position, so getSong returned
            // a song.
            1 -> {
                (holder as SongViewHolder).bindText(songObj!!)
            }
        }
    }

    private fun getSong(position : Int) : Song? {
        // For example, with the header shown, row 3 maps to songs[2]; without it, row 3 maps to
        // songs[3].
        val index = if (showHeader) position - 1 else position
        // The header row has no song, so it gives null.
        return if (showHeader && position == 0) null else songs[index]
    }

    /** The row of the song at [index] of the list. */
    fun rowOf(index : Int) : Int = if (showHeader) index + 1 else index

    private fun getViewModel() : SongDetailViewModel {
        return viewModel.value
    }

    inner class HeaderViewHolder(private val headerBinding : ActionBarBinding) : RecyclerView.ViewHolder(headerBinding.root), View.OnClickListener {
    
        /**
         * onBindViewHolder passes the song count here. Click listeners are attached after the
         * pending bindings are executed.
         */
        fun bind(position : Int) {
            headerBinding.setPosition(position)
            if (animateHeader) {
                hideView(headerBinding.thirdButton)
            }
            headerBinding.executePendingBindings()
            headerBinding.secondButton.setOnClickListener(this)
            headerBinding.thirdButton.setOnClickListener(this)
            headerBinding.firstButton.setOnClickListener(this)
        }
    
        /**
         * Dispatches by view id. Any other id is ignored, and nothing happens when no listener is
         * set.
         */
        override fun onClick(view : View) {
            when (view.id) {
                R.id.play_all_song -> {
                    listener?.onPlayAllClick(view)
                }
                R.id.sort_song -> {
                    listener?.onSortClick(view)
                }
                R.id.shuffle_song -> {
                    listener?.onShuffleClick(view)
                }
            }
        }
    }

    inner class SongViewHolder(val binding : ViewDataBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    
        fun bindText(bindata : Song) {
            if (binding is SongItemBinding) {
                binding.setSongItem(bindata)
                binding.setPlaybackViewModel(getViewModel())
                binding.executePendingBindings()
                binding.container.setOnClickListener(this)
                binding.menuButton.setOnClickListener(this)
            } else if (binding is SongItemNoCoverBinding) {
                binding.setSong(bindata)
                binding.setViewModel(getViewModel())
                binding.executePendingBindings()
                binding.divider.setOnClickListener(this)
                binding.menuButton.setOnClickListener(this)
            }
        }
    
        /**
         * adapterPosition is the holder's current row. getSong maps it through the header offset,
         * and the !! relies on a song row never being the header.
         */
        override fun onClick(view : View) {
            listener?.let {
                when (view.id) {
                    R.id.container -> {
                        it.onItemClick(view,adapterPosition,getSong(adapterPosition)!!)
                    }
                    R.id.item_menu -> {
                         it.onSongLongClick(view,adapterPosition,getSong(adapterPosition)!!,this@SongListAdapter.songs)
                    }
                }
            }
        }
    }
}
