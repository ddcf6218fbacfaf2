/*
 * Reads a string resource through the fragment's context, then null-checks it with msg as the
 * error label.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentStrings {
  public static String getFragmentString(AllSongsFragment fragment, int id, String msg) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    String s = fragment.requireContext().getString(id);
    Intrinsics.checkNotNullExpressionValue(s, msg);
    return s;
  }
}
