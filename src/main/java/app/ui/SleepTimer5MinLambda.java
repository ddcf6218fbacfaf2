/*
 * Bottom-sheet item action that marks its item checked and sets the sleep timer to 300000 ms
 * through the shared view model and the fragment's repository.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SleepTimer5MinLambda extends Lambda implements Function1 {
  public SleepTimer5MinLambda(PlaybackFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object value) {
    AlertItem item = (AlertItem) value;
    Intrinsics.checkNotNullParameter(item, "it");
    // Only the tapped item's flag is set here; the other items keep whatever checked value they
    // had.
    item.checked = true;
    // This value must equal the constant SleepTimerClickListener compares against, or the 5 min
    // item will not appear checked.
    fragment.getSharedViewModel().setSleepTimer(300000L, (fragment.getRepository()));
    return Unit.INSTANCE;
  }
  public final PlaybackFragment fragment;
}
