/*
 * Tells whether the repository's stored song sort order equals the given option string, using
 * null-safe equality.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SortChecks {
        public static boolean isSortSelected(AllSongsFragment fragment, String option) {
                return Intrinsics.areEqual(fragment.getRepository().getSongSortOrder(), option);
        }
}
