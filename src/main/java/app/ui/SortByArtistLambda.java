package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortByArtistLambda extends Lambda implements Function1 {
  public SortByArtistLambda(ArtistFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    AlertItem alertItem = (AlertItem) obj;
    Intrinsics.checkNotNullParameter(alertItem, "it");
    // Marks the tapped item checked, stores "artist" and loads the artists again in that order.
    alertItem.checked = true;
    fragment.getRepository().setArtistSortOrder("artist");
    ArtistFragment.reloadArtists(fragment);
    return Unit.INSTANCE;
  }

  public final ArtistFragment fragment;
}
