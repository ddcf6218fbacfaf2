/*
 * Click handler that hides the soft keyboard for the search input and then calls onBackPressed on
 * the fragment's activity.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.binding.SearchBarBinding;
import app.common.DurationFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSubmitListener implements View.OnClickListener {
  public SearchSubmitListener(SearchBarBinding binding, SearchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }@Override
  public final void onClick(View view) {
    // requireActivity throws IllegalStateException if the fragment is detached, so a click after
    // detach fails before the keyboard is touched.
    FragmentActivity activity = fragment.requireActivity();
    EditText editText = binding.searchInput;
    Intrinsics.checkNotNullExpressionValue(editText, "searchSrcText");
    // The keyboard is hidden before the back press while the input view is still in the hierarchy.
    DurationFormatter.hideKeyboard(activity, editText, false);
    fragment.requireActivity().onBackPressed();
  }

  public final SearchBarBinding binding;

  public final SearchFragment fragment;
}
