/*
 * Seeks playback to a percentage of the current song's duration through the media controller's
 * transport controls. Nothing happens when no controls are available.
 */
package app.ui;

import android.support.v4.media.session.MediaControllerCompat;

import app.music.model.Notice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeekPositionLambda extends Lambda implements Function1 {
  public SeekPositionLambda(PlaybackFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    float  v = ((Number) obj).floatValue();
    Notice current = fragment.getSharedViewModel().songInfo.getValue();
    // When songInfo has no value, a default Notice is created so the duration read below does not
    // hit null.
    Notice songInfo = current != null ? current : new Notice(0, null, null, null, 0, 0, null, 127);
    MediaControllerCompat.TransportControls transportControls = (
        fragment.getSongViewModel().getTransportControls());
    if (transportControls != null) {
      // v is read as a percentage. Example: duration 180000 and v 50 seek to 180000 × 50 / 100 =
      // 90000, truncated to a long.
      transportControls.seekTo((long) ((float) songInfo.duration * v / (100)));
    }
    return Unit.INSTANCE;
  }

  public final PlaybackFragment fragment;
}
