/*
 * Shows a bottom-sheet dialog styled from a DialogConfig. The binding is inflated into the view
 * model in onCreateView, and applyDialogStyle later reads it from there together with mDialog. The
 * dialog dismisses itself when doWithState reports false, and onResume forwards to the
 * onDialogResume hook.
 */
package app.dialog

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimera.audioplayer.R
import dialog2.AlertStyle
import viewmodel.MainViewModel
import dialog3.DialogConfig
import util.doWithState

open class BaseDialogFragment<T : AlertStyle> : BottomSheetDialogFragment() {
    /**
     * Must be assigned before applyDialogStyle runs, or reading the lateinit field throws.
     */
    lateinit var mDialog: DialogConfig<T>
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetAlertTheme)
        retainInstance = true
        // Passing this scopes the view model to this fragment, so it is separate from any view
        // model the host activity holds.
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept on the view model so applyDialogStyle can reach it, which means
        // onCreateView has to run first.
        mainViewModel.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.parent_dialog_layout,
            container, false
        )
        return mainViewModel.binding.root
    }

    open fun applyDialogStyle() {
        val binding = mainViewModel.binding
        binding.setOption(mDialog)
        // Runs the data binding for mDialog at once, before the colors below are set directly on
        // the views.
        binding.executePendingBindings()

        // Apply colors
        binding.titleText.setTextColor(mDialog.style.textColor)
        binding.subtitleText.setTextColor(mDialog.style.textColor)
        binding.separatorView.setBackgroundColor(mDialog.style.textColor)
        binding.okButton.setTextColor(mDialog.style.textColor)
        binding.cancelButton.setTextColor(mDialog.style.textColor)


        // These values come from the layout params, so they are the sizes declared in the layout
        // rather than the measured ones.
        val width: Int =
            binding.headerLayout.getLayoutParams().width
        val height: Int =
            binding.headerLayout.getLayoutParams().height

        val color = mDialog.style.backgroundColor
        val radius = mDialog.style.cornerRadius

        // Create a shape drawable with rounded corners
        val shapeDrawable = android.graphics.drawable.ShapeDrawable(
            android.graphics.drawable.shapes.RoundRectShape(
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                RectF(), floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            )
        )

        // Set layer height and width
        shapeDrawable.intrinsicHeight = height
        shapeDrawable.intrinsicWidth = width

        // Specify the background color
        shapeDrawable.getPaint().setColor(color)

        // Set the background of the layer to the shape drawable
        binding.headerLayout.setBackground(shapeDrawable)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog is dismissed only when the callback receives false.
        doWithState(this) { state: Boolean ->
            if (!state) {
                try {
                    dismiss()
                } catch (e: IllegalStateException) {
                    // dismiss can throw IllegalStateException, and catching it here prints the
                    // error instead of crashing.
                    System.err.println(e)
                }
            }
        }
    }

    open fun onDialogResume() {
    }

    override fun onResume() {
        super.onResume()
        // Subclasses override onDialogResume, so they need not override onResume and call super
        // themselves.
        onDialogResume()
    }
}
