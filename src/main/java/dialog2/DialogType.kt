/*
 * Five plain constants with no data; only their names and order differ.
 */
package dialog2

/** Which dialog fragment AlertDialogBuilder shows. */
enum class DialogType {
    DIALOG,
    BOTTOM_SHEET,
    INPUT,
    CUSTOM_MODAL_WITH_LIST,
    CUSTOM_MODAL
}
