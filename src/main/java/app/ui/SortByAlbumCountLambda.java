/*
 * A sort-menu callback for the artists list. It ticks the tapped AlertItem, stores MediaStore's
 * number-of-albums column as the artist sort order, and then reloads the artists through
 * ArtistFragment.reloadArtists so that they come back in that order.
 */
package app.ui;

import android.provider.MediaStore;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Sorts the artists by their album count. */
public final class SortByAlbumCountLambda extends Lambda implements Function1 {
  public SortByAlbumCountLambda(ArtistFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object obj) {
    AlertItem alertItem = (AlertItem) obj;
    Intrinsics.checkNotNullParameter(alertItem, "it");
    alertItem.checked = true;
    // The sort key is the MediaStore artists column that counts each artist's albums.
    fragment.getRepository().setArtistSortOrder(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS);
    // Runs after the new order is stored, so the reload uses it.
    ArtistFragment.reloadArtists(fragment);
    return Unit.INSTANCE;
  }

  public final ArtistFragment fragment;
}
