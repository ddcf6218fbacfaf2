/*
 * Collects one value per row from the cursor's current position on, so rows already passed are
 * skipped.
 */
package extension

import android.database.Cursor

/** Reads every row of the cursor with [block]; closes the cursor afterwards when [close] is set. */
fun <T> Cursor.mapRows(close: Boolean, block: Cursor.() -> T): List<T> {
    // A negative count becomes 0, since ArrayList rejects a negative capacity.
    val rows = ArrayList<T>(count.coerceAtLeast(0))
    try {
        while (moveToNext()) {
            rows.add(block())
        }
    } finally {
        if (close) close()
    }
    return rows
}
