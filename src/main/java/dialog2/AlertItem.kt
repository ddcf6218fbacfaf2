package dialog2

/**
 * One entry of an alert dialog or sheet: its [text], whether it shows [checked], its look
 * ([sortOrder]) and what a tap does ([action], handed the item; an input dialog hands an item
 * holding the typed text).
 */
class AlertItem(
    @JvmField var text: String,
    @JvmField var checked: Boolean = false,
    @JvmField val sortOrder: SortOrder = SortOrder.DEFAULT,
    @JvmField val action: (AlertItem) -> Unit
) {
    /** The Java callers' form: [mask] bit 2 leaves the sort order out; the int and the two nulls are not kept. */
    constructor(text: String, checked: Boolean, sortOrder: SortOrder?, unused: Int, unused2: Any?, unused3: Any?, action: (AlertItem) -> Unit, mask: Int) :
        this(text, checked, if (mask and 4 != 0 || sortOrder == null) SortOrder.DEFAULT else sortOrder, action)
}
