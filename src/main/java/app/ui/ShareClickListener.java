/*
 * Click handler that shares the playback fragment's current song. It builds an ACTION_SEND intent
 * that carries the Uri from getSongUri as EXTRA_STREAM and uses the MIME type the content resolver
 * reports. Then it opens the system chooser.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.music.model.Entity;
import app.music.model.Song;
import app.common.DurationFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
  public ShareClickListener(PlaybackFragment fragment) {
    this.fragment = fragment;
  }@Override
  public final void onClick(View view) {
    Entity currentItem = fragment.currentItem;
    if (currentItem != null) {
      // The cast requires the current item to be a Song. Any other Entity type throws
      // ClassCastException.
      Song currentSong = (Song) currentItem;
      Uri uri = DurationFormatter.getSongUri(currentSong.id);
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      // ContentResolver.getType returns null for a Uri it cannot type, which leaves the intent
      // without a type.
      shareIntent.setType(fragment.requireContext().getContentResolver().getType(uri));
      // A null title leaves the chooser with its default heading.
      fragment.startActivity(Intent.createChooser(shareIntent, null));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("currentItem");
      throw null;
    }
  }
  public final PlaybackFragment fragment;
}
