/*
 * Lets the user reorder the queue by dragging rows: each onMove shifts the dragged song through
 * queueAdapter.songs one slot at a time and notifies the adapter, while positions keeps the drag's
 * start and latest target. When the drag ends, clearView hands both positions to the holder's
 * onItemClear and empties the list for the next drag.
 */
package app.queue

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mimera.audioplayer.R
import util.moveItem
import util.setAll
import app.ui.adapter.QueueAdapter

class QueueTouchCallback(val queueAdapter: QueueAdapter) :
    ItemTouchHelper.Callback() {
    /**
     * Holds at most two entries: where the drag began and the last target reached. Empty means
     * nothing has moved since the last clearView.
     */
    val positions: MutableList<Int> = mutableListOf()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Only the first move of a drag records the start; later moves just update the end, e.g.
        // moves 2→3 then 3→4 leave [2, 4].
        if (positions.isEmpty()) positions.setAll(listOf(viewHolder.adapterPosition, target.adapterPosition))
        else positions[1] = target.adapterPosition
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (from < queueAdapter.songs.size && to < queueAdapter.songs.size) {
            // Move the item one step at a time towards its target position
            if (from < to) {
                // From 2 to 5 this runs i = 2, 3, 4, three single-step moves.
                for (i in from until to) {
                    queueAdapter.songs.setAll(moveItem(queueAdapter.songs, i, i + 1))
                }
            } else {
                for (i in from downTo to + 1) {
                    queueAdapter.songs.setAll(moveItem(queueAdapter.songs, i, i - 1))
                }
            }
            queueAdapter.notifyItemMoved(from, to)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag up/down, swipe start/end
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Raises and restyles the row once a drag or swipe starts; going idle changes nothing
        // here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Assumes every row is a QueueViewHolder; any other holder type throws
            // ClassCastException.
            val holder = viewHolder as QueueAdapter.QueueViewHolder
            holder.binding.root.setElevation(100F)
            holder.binding.root.setBackgroundResource(R.drawable.list_item_ripple_background)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val holder = viewHolder as QueueAdapter.QueueViewHolder
        if (positions.isEmpty()) {
            // A drag that never moved reports 0, 0.
            holder.onItemClear(0, 0)
            return
        }
        holder.onItemClear(
            positions[0],
            positions[1]
        )
        // The next drag records its own ends.
        positions.clear()
    }
}
