/*
 * The callback interface that list adapters report taps to, and the fragments implement it. Only
 * onItemClick has to be implemented, and the other callbacks default to doing nothing.
 */
package app.ui.base

import android.view.View

/**
 * The click listener of every list adapter; the fragments hand themselves in as it.
 * onSongLongClick is the item's menu (long click, or its options button).
 */
interface ItemClickListener<T> {
    fun onItemClick(view: View, position: Int, item: T)

    /**
     * An empty default, so a listener without a menu ignores long clicks.
     */
    fun onSongLongClick(view: View, position: Int, item: T, itemList: List<T>) {}

    fun onSortClick(view: View) {}

    fun onPlayAllClick(view: View) {}

    fun onShuffleClick(view: View) {}
}
