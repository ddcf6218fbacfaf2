/*
 * Collects a title, message, style, dialog type and action items, then show picks a dialog
 * fragment by type. It gives that fragment a DialogConfig built from those values and displays it
 * through the host activity's fragment manager. Items must be added before show runs, since that
 * is when they are handed to the config. Each call to show creates a new fragment and stores it in
 * dialog.
 */
package dialog2

import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialogFragment
import dialog3.DialogConfig
import dialogs.AlertDialogFragment
import dialogs.BottomSheetAlertFragment
import dialogs.CustomListModalFragment
import dialogs.CustomModalFragment
import dialogs.InputDialogFragment
import androidx.appcompat.app.AppCompatActivity as HostActivity
import dialog2.ItemStyle as AlertItemStyle

class AlertDialogBuilder(
    private val title: String = "",
    private val message: String = "",
    private val style: AlertStyle = AlertItemStyle(),
    private val type: DialogType = DialogType.BOTTOM_SHEET,
    private val inputText: String = "",
    private val adapter: RecyclerView.Adapter<*>? = null
) {
    private val items = mutableListOf<AlertItem>()
    /**
     * Null until show is called, then holds the last fragment that was shown.
     */
    var dialog: BaseDialogFragment<*>? = null
    private val displayMode: DialogType = DialogType.DIALOG

    fun addItem(item: AlertItem) {
        items.add(item)
    }

    fun show(host: HostActivity) {
        // The style must match the type: INPUT casts it to InputStyle and every other branch casts
        // it to ItemStyle, so a mismatch throws ClassCastException here.
        dialog = when (type) {
            DialogType.DIALOG -> AlertDialogFragment().apply {
                this.mDialog = DialogConfig(
                    title = title,
                    message = message,
                    actions = items,
                    style = style as AlertItemStyle
                )
            }

            DialogType.BOTTOM_SHEET -> BottomSheetAlertFragment().apply {
                this.mDialog = DialogConfig(
                    title = title,
                    message = message,
                    actions = items,
                    style = style as AlertItemStyle
                )
            }

            DialogType.INPUT -> InputDialogFragment().apply {
                this.mDialog = DialogConfig(
                    title = title,
                    message = message,
                    actions = items,
                    style = style as InputStyle,
                    inputText = inputText
                )
            }

            // This branch passes no actions, so any added items are ignored and the content comes
            // from adapter alone.
            DialogType.CUSTOM_MODAL_WITH_LIST -> CustomListModalFragment().apply {
                this.mDialog = DialogConfig(
                    title = title,
                    message = message,
                    style = style as AlertItemStyle,
                    adapter = adapter
                )


            }

            // Unlike the list modal, this branch passes both the action items and the adapter.
            DialogType.CUSTOM_MODAL -> CustomModalFragment().apply {
                this.mDialog = DialogConfig(
                    title = title,
                    message = message,
                    actions = items,
                    style = style as AlertItemStyle,
                    adapter = adapter
                )
            }
        }


        dialog?.show(host.supportFragmentManager, dialog?.tag)
    }
}
