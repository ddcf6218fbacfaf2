package app.queue

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import com.mimera.audioplayer.R
import util.e_2
import app.ui.adapter.QueueAdapter
import u.b_2

class QueueTouchCallback(val queueAdapter: QueueAdapter) :
    l_2.d_2() {
    val positions: MutableList<Int> = mutableListOf()

    /**
     * Keeps the drag's first value pair at index 0 and, after each later move, the latest target
     * at index 1, so the clear step can read both ends of the drag.
     */
    override fun h(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.b0_2,
        target: RecyclerView.b0_2
    ): Boolean {
        if (positions.isEmpty()) e_2.o(positions, b_2.h(viewHolder.f(), target.f()))
        else positions.add(1, target.f())
        val from = viewHolder.f()
        val to = target.f()
        // Both indices are checked against the item list so the adjacent swaps below never go out
        // of range.
        if (from < queueAdapter.items.size && to < queueAdapter.items.size) {
            // Move the item one step at a time towards its target position
            if (from < to) {
                for (i in from until to) {
                    e_2.o(queueAdapter.items, e_2.k(queueAdapter.items, i, i + 1))
                }
            } else {
                for (i in from downTo to + 1) {
                    e_2.o(queueAdapter.items, e_2.k(queueAdapter.items, i, i - 1))
                }
            }
            // The adapter is told once, after the list already matches the new order.
            queueAdapter.a.c(from, to)
        }
        return true
    }

    override fun j(viewHolder: RecyclerView.b0_2, direction: Int) {
    }

    override fun e(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.b0_2
    ): Int {
        // Drag up/down, swipe start/end
        return 208947
    }

    override fun i(viewHolder: RecyclerView.b0_2?, actionState: Int) {
        // 0 is the idle action state
        if (actionState != 0) {
            // Only QueueViewHolder rows are expected here. Another holder type throws on this
            // cast.
            val holder = viewHolder as QueueAdapter.QueueViewHolder
            holder.binding.root.setElevation(100F)
            holder.binding.root.setBackgroundResource(R.drawable.list_item_ripple_background)
        }
    }

    override fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.b0_2) {
        super.a(recyclerView, viewHolder)
        val holder = viewHolder as QueueAdapter.QueueViewHolder
        // Clearing without any recorded move reports 0, 0.
        if (positions.isEmpty()) {
            holder.onItemClear(0, 0)
            return
        }
        holder.onItemClear(
            positions[0],
            positions[1]
        )
    }
}
