/*
 * Sort menu action: it marks the tapped item checked, stores "title" as the song sort order and
 * then calls refresh on the all-songs view model.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Assign current sort order title to sort preferences
 * refresh songs
 */
public final class SortByTitleLambda extends Lambda implements Function1 {
  public SortByTitleLambda(AllSongsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object item) {
    AlertItem alertItem = (AlertItem) item;
    Intrinsics.checkNotNullParameter(alertItem, "it");
    alertItem.checked = true;
    // Must equal, character for character, the option string that SortChecks.isSortSelected is
    // given for this choice.
    fragment.getRepository().setSongSortOrder("title");
    // Called after the store, so it runs with the new order already saved.
    fragment.getAllSongsViewModel().refresh();
    return Unit.INSTANCE;
  }

  public final AllSongsFragment fragment;
}
