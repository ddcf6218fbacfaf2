/*
 * Sort menu action: it marks the tapped item checked, stores "title DESC" as the song sort order
 * and then refreshes the all-songs view model.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sorts the songs by title, descending, and refreshes them.
 */
public final class SortByTitleDescLambda extends Lambda implements Function1 {
  public SortByTitleDescLambda(AllSongsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    AlertItem alertItem = (AlertItem) obj;
    Intrinsics.checkNotNullParameter(alertItem, "it");
    alertItem.checked = true;
    // This string must match the option passed to SortChecks.isSortSelected exactly, because that
    // check uses plain equality.
    fragment.getRepository().setSongSortOrder("title DESC");
    // refresh is called after the store, so it runs with "title DESC" already saved in the
    // repository.
    fragment.getAllSongsViewModel().refresh();
    return Unit.INSTANCE;
  }

  public final AllSongsFragment fragment;
}
