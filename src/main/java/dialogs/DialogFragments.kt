/*
 * Fills BaseDialogFragment's shared layout for each dialog type. Every fragment reads its
 * DialogConfig from mDialog and the view binding from mainViewModel, then combines the helpers
 * below. showList attaches the config's adapter, addItemRows makes a tapping row per item,
 * bindButtons puts the last two items on ok and cancel, and hideOkButton leaves cancel alone to
 * close.
 */
package dialogs

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseDialogFragment
import com.mimera.audioplayer.R
import dialog2.AlertItem
import dialog2.AlertStyle
import dialog2.InputStyle
import dialog2.ItemStyle
import dialog2.SortOrder

/** A question with its buttons: the last item on the ok button, an item before it on the cancel button. */
class AlertDialogFragment : BaseDialogFragment<ItemStyle>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDialogStyle()
        // The identity mapping hands the ok item itself to its action and never blocks closing.
        bindButtons(this, mDialog.actions) { it }
    }
}

/** A sheet listing the items; the checked one and accept items in the accent colour. */
class BottomSheetAlertFragment : BaseDialogFragment<ItemStyle>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.binding.setItemVisible(true)
        applyDialogStyle()
        addItemRows(this, mDialog.actions, mDialog.style.accentColor)
        hideOkButton(this)
    }
}

/**
 * A text field prefilled from the style, with the input text as its hint. The ok item's action gets
 * an item holding the typed text; an empty field is refused with its message.
 */
class InputDialogFragment : BaseDialogFragment<InputStyle>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mainViewModel.binding
        binding.setItemVisible(true)
        applyDialogStyle()
        val input = EditText(requireContext()).apply {
            setText(mDialog.style.text)
            // The style's text is the starting value, and inputText is only the hint shown when
            // the field is empty.
            hint = mDialog.inputText
            setTextColor(mDialog.style.titleColor)
        }
        binding.itemContainer.addView(input)
        bindButtons(this, mDialog.actions) { item ->
            val text = input.text.toString()
            // Whitespace counts as empty, and returning null keeps the dialog open with the error
            // on the field.
            if (text.isBlank()) {
                input.error = getString(R.string.input_empty_error)
                null
            } else {
                // A copy keeps the ok item's flags and action but carries the typed text,
                // untrimmed, so the item itself and its button label keep their text.
                AlertItem(text, item.checked, item.sortOrder, item.action)
            }
        }
    }
}

/** The given list alone (the song action sheet). */
class CustomListModalFragment : BaseDialogFragment<ItemStyle>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showList(this)
        applyDialogStyle()
        hideOkButton(this)
    }
}

/** The given list with the items under it. */
class CustomModalFragment : BaseDialogFragment<ItemStyle>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showList(this)
        mainViewModel.binding.setItemVisible(true)
        applyDialogStyle()
        addItemRows(this, mDialog.actions, mDialog.style.accentColor)
        hideOkButton(this)
    }
}

private fun showList(fragment: BaseDialogFragment<*>) {
    val binding = fragment.mainViewModel.binding
    binding.setListVisible(true)
    binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
    // A null adapter leaves the list empty.
    binding.recyclerView.adapter = fragment.mDialog.adapter
}

/** Only the cancel button stays; it closes the dialog. */
private fun hideOkButton(fragment: BaseDialogFragment<*>) {
    val binding = fragment.mainViewModel.binding
    // Hiding the separator too leaves a lone cancel button without a dividing line.
    binding.okButton.visibility = View.GONE
    binding.midSeparatorView.visibility = View.GONE
    // Cancel never runs an item's action here; it only closes.
    binding.cancelButton.setOnClickListener { fragment.dismiss() }
}

/** A row per item; a tap leaves it alone checked, runs its action and closes the dialog. */
private fun addItemRows(fragment: BaseDialogFragment<*>, items: List<AlertItem>, accentColor: Int) {
    val container: LinearLayout = fragment.mainViewModel.binding.itemContainer
    // 16 dp in pixels, so at density 2.0 this is 32.
    val padding = (16 * fragment.resources.displayMetrics.density).toInt()
    items.forEach { item ->
        val row = TextView(fragment.requireContext()).apply {
            text = item.text
            setPadding(padding, padding, padding, padding)
            setTextColor(if (item.checked || item.sortOrder == SortOrder.ACCEPT) accentColor else fragment.mDialog.style.textColor)
            setOnClickListener {
                items.forEach { it.checked = false }
                // The action runs before dismiss is called, while the fragment is still attached.
                item.action(item)
                fragment.dismiss()
            }
        }
        container.addView(row)
    }
}

/**
 * The last item on the ok button, the one before it (if any) on the cancel button, which otherwise
 * only closes. [itemFor] gives the item handed to the action, or null to keep the dialog open.
 */
private fun bindButtons(fragment: BaseDialogFragment<out AlertStyle>, items: List<AlertItem>, itemFor: (AlertItem) -> AlertItem?) {
    val binding = fragment.mainViewModel.binding
    val ok = items.lastOrNull()
    // With items a, b, c, ok shows c, cancel shows b and a is never bound. One item puts it on ok
    // and leaves cancel only closing, and no items hides ok.
    val cancel = if (items.size > 1) items[items.size - 2] else null
    if (ok != null) {
        binding.okButton.text = ok.text
        binding.okButton.setOnClickListener {
            val item = itemFor(ok) ?: return@setOnClickListener
            ok.action(item)
            fragment.dismiss()
        }
    } else {
        binding.okButton.visibility = View.GONE
    }
    cancel?.let { binding.cancelButton.text = it.text }
    binding.cancelButton.setOnClickListener {
        // The cancel action gets its own item unchanged, not passed through itemFor, so the input
        // dialog's cancel never sees the typed text.
        cancel?.action?.invoke(cancel)
        fragment.dismiss()
    }
}
