package dialog3

import androidx.recyclerview.widget.RecyclerView
import dialog2.AlertItem
import dialog2.AlertStyle

/** What a dialog fragment shows: texts, items, style, the input hint and an optional list. */
class DialogConfig<T : AlertStyle>(
    @JvmField val title: String,
    @JvmField val message: String,
    val actions: List<AlertItem> = emptyList(),
    val style: T,
    val inputText: String = "",
    val adapter: RecyclerView.Adapter<*>? = null
)
