/*
 * Predicate that returns true when a new folder list differs, by AdsUtilsKt.deepEquals, from the
 * folders the folder fragment's adapter holds.
 */
package app.ui;

import java.util.List;

import app.ui.adapter.FolderAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.AdsUtilsKt;

public final class FoldersChangedLambda extends Lambda implements Function1 {
  public FoldersChangedLambda(FolderFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    List it = (List) obj;
    // A null list throws here.
    Intrinsics.checkNotNullParameter(it, "it");
    FolderAdapter folderAdapter = this.fragment.folderAdapter;
    if (folderAdapter != null) {
      // Returns false for equal contents and true otherwise.
      return ( !AdsUtilsKt.deepEquals(folderAdapter.folders, it));
    } else {
      // Throws when folderAdapter is uninitialised.
      Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
      throw null;
    }
  }

  public final FolderFragment fragment;
}
