package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortByArtistDescLambda extends Lambda implements Function1 {
  public SortByArtistDescLambda(ArtistFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    AlertItem alertItem = (AlertItem) obj;
    Intrinsics.checkNotNullParameter(alertItem, "it");
    // Same as the ascending variant but stores "artist DESC". Only the tapped item's checked flag
    // is set; the artists load again after the store.
    alertItem.checked = true;
    fragment.getRepository().setArtistSortOrder("artist DESC");
    ArtistFragment.reloadArtists(fragment);
    return Unit.INSTANCE;
  }

  public final ArtistFragment fragment;
}
