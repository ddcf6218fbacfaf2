/*
 * Two-argument callback taking a percentage and a Boolean. Only when the Boolean is true does it
 * post a position equal to the current duration times the percentage over 100.
 */
package app.ui;

import app.music.model.Notice;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekCommitLambda extends Lambda implements Function2 {
  public SeekCommitLambda(PlaybackFragment fragment) {
    super(2);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj, Object obj2) {
    float  v = ((Number) obj).floatValue();
    if ((Boolean) obj2) {
      Notice value = fragment.getSharedViewModel().songInfo.getValue();
      // With no current song a default Notice is built, so reading duration does not dereference
      // null.
      Notice songInfo = value == null ? new Notice(0, null, null, null, 0, 0, null, 127) : value;
      // Example: duration 200000 and v 25 give 200000 × 25 / 100 = 50000. Any fraction is
      // truncated by the int cast.
      fragment.getSharedViewModel().postPosition((int) ((float) songInfo.duration * v / (100)));
    }
    return Unit.INSTANCE;
  }

  public final PlaybackFragment fragment;
}
