package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortByNumSongsLambda extends Lambda implements Function1 {
  public SortByNumSongsLambda(ArtistFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    AlertItem alertItem = (AlertItem) obj;
    Intrinsics.checkNotNullParameter(alertItem, "it");
    // Marks the tapped item checked, stores "number_of_tracks" and then loads the artists again,
    // as the song sort lambdas refresh the songs.
    alertItem.checked = true;
    fragment.getRepository().setArtistSortOrder("number_of_tracks");
    ArtistFragment.reloadArtists(fragment);
    return Unit.INSTANCE;
  }

  public final ArtistFragment fragment;
}
