/*
 * Bottom-sheet item action that marks its item checked and sets the sleep timer to 0 through the
 * shared view model and the fragment's repository.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SleepTimerOffLambda extends Lambda implements Function1 {
  public SleepTimerOffLambda(PlaybackFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object value) {
    AlertItem item = (AlertItem) value;
    Intrinsics.checkNotNullParameter(item, "it");
    // Only this item's checked flag changes here.
    item.checked = true;
    // Zero is the value SleepTimerClickListener treats as Disabled, so this item shows checked
    // when the sheet reopens.
    fragment.getSharedViewModel().setSleepTimer(0L, (fragment.getRepository()));
    return Unit.INSTANCE;
  }

  public final PlaybackFragment fragment;
}
