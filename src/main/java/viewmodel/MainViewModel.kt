/*
 * Holds a SortDialogBinding; reading binding before assigning it throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.databinding.SortDialogBinding

/** Keeps a dialog fragment's binding. */
class MainViewModel : ViewModel() {
    lateinit var binding: SortDialogBinding
}
