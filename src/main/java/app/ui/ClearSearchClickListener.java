/*
 * Click handler that empties the search bar's input field.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.binding.SearchBarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
  public ClearSearchClickListener(SearchBarBinding binding) {
    this.binding = binding;
  }@Override
  public final void onClick(View view) {
    EditText editText = binding.searchInput;
    Intrinsics.checkNotNullExpressionValue(editText, "searchSrcText");
    // getText() returns the field's live Editable, so clear() removes the text in place instead of
    // setting a new string.
    editText.getText().clear();
  }

  public final SearchBarBinding binding;
}
