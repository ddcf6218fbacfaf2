/*
 * The adapter for the song action sheet. It puts the song's header at row 0 and one option per row
 * after it. Header rows bind the song, and option rows bind a PlaybackProgress. A tap writes that
 * option into the song and passes the song to the listener, so the receiver learns which option
 * was picked from song.type.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionItemBinding
import app.binding.PlayerSongBindingBase
import app.music.model.PlaybackProgress
import app.music.model.Song
import app.ui.base.ItemClickListener
import com.mimera.audioplayer.R

/**
 * The song action sheet: the song's header row, then one row per option in [options]. A tap on an option
 * puts it in the song's [Song.type] and hands the song to [listener] with the option_container view.
 */
class CalnoRoAdapter(private val song: Song) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With no listener set, a tap only sets the song's type.
     */
    var listener: ItemClickListener<Song>? = null
    var options: List<PlaybackProgress> = emptyList()

    /**
     * The extra row is the header, so an empty options list still shows one row.
     */
    override fun getItemCount() = options.size + 1

    /**
     * View type 0 is the header, which is only row 0. Every other row has type 1, an option.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderViewHolder(DataBindingUtil.inflate(inflater, R.layout.song_detail_header, parent, false))
        } else {
            OptionViewHolder(DataBindingUtil.inflate(inflater, R.layout.song_detail_dialog, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is OptionViewHolder -> holder.bind(options[position - 1])
        }
    }

    inner class HeaderViewHolder(private val binding: PlayerSongBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.setSongInfo(song)
            binding.executePendingBindings()
        }
    }

    inner class OptionViewHolder(private val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: PlaybackProgress) {
            binding.setOption(option)
            binding.executePendingBindings()
            // Set again on every bind, so a recycled row always reports the option it shows now.
            binding.container.setOnClickListener { view ->
                song.type = option
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row is no longer
                // bound to this adapter.
                listener?.onItemClick(view, bindingAdapterPosition, song)
            }
        }
    }
}
