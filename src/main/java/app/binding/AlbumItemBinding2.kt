/*
 * Binds an Album to a list row: setItem sets a dirty bit and asks for a rebind, and
 * executeBindings later takes and clears the flags under the object's lock, then loads album art,
 * builds the subtitle and sets the title. Views are read by slot from a six-entry array filled by
 * mapBindings, and sViewsWithIds assigns the container and show_details ids to slots 4 and 5. The
 * init block sets flag 2, so one pass is pending before any item arrives.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.music.model.Album
import com.mimera.audioplayer.R
import ui.binding.TextBindingAdapter
import ui.binding.loadAlbumArt
import app.common.DurationFormatter

class AlbumItemBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : FolderCardBinding(bindingComponent, root, 0, bindings[4] as LinearLayout, bindings[1] as ImageView, bindings[3] as TextView, bindings[5] as LinearLayout, bindings[2] as TextView) {
    /**
     * Bit 1 marks a changed item and bit 2 the pending first pass; -1 holds only until init
     * replaces it with 2.
     */
    @JvmField
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    init {
        icon.tag = null
        subtitle.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        title.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        var album: Album? = null
        var albumArt = 0L
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Only bits 1 and 2 count: after init flags is 2, and 2 and 3 gives 2, so a pass runs but
        // draws nothing while mItem is still null.
        val dirtyFlags = flags and 3
        if (dirtyFlags != 0L && mItem != null) {
            album = mItem!!
            albumArt = album.id
        }
        // With no item yet there is nothing to show.
        if (dirtyFlags != 0L && album != null) {
            loadAlbumArt(icon, albumArt, false, false)
            val textView = subtitle
            val context = textView.context
            // The artist is cut to 13 characters when the formatter reports direction 1, else to
            // 8; for example a 12-letter name becomes its first 8 letters, then a space, the
            // separator string, a space and the plural song count.
            val characterCount = if (DurationFormatter.getLayoutDirection(context) == 1) 13 else 8
            val artist = album.artist
            StringBuilder().append(if (artist.length > characterCount) artist.substring(0, characterCount) else artist).append(' ').append(textView.resources.getString(R.string.separator)).append(' ').append(textView.resources.getQuantityString(R.plurals.number_of_songs, album.songCount, Integer.valueOf(album.songCount))).toString().also { textView.text = it }
            TextBindingAdapter.bindText(title, album.title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 1 is set under the lock before property 1 is notified and a rebind requested, so the
     * next executeBindings sees the new item.
     */
    override fun setItem(album: Album?) {
        mItem = album
        synchronized(this) {
            var dirtyFlags = this.dirtyFlags
            dirtyFlags = dirtyFlags or 1L
            this.dirtyFlags = dirtyFlags
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.container, 4)
            sViewsWithIds.put(R.id.show_details, 5)
        }
    }
}
