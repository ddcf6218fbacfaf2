/*
 * Choice handler for the 30-minute sleep timer. It marks the picked dialog item as checked and
 * asks the fragment's shared view model to start a sleep timer, passing the fragment's repository
 * along.
 */
package app.ui;

import dialog2.AlertItem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.calnoro.CalnoRoFragment;
import kotlin.reflect.KProperty;

public final class SetSleepTimer30Min extends Lambda implements Function1 {
   public final PlaybackFragment fragment;

   public SetSleepTimer30Min(PlaybackFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      AlertItem alertItem = (AlertItem) value;
      Intrinsics.checkNotNullParameter(alertItem, "it");
      alertItem.checked = true;
      CalnoRoFragment baseFragment = this.fragment;
      KProperty[] properties = PlaybackFragment.delegatedProperties;
      // 1800000 is 30 × 60 × 1000, the 30 minutes of the class name counted in milliseconds.
      baseFragment.getSharedViewModel().setSleepTimer(1800000L, this.fragment.getRepository());
      return Unit.INSTANCE;
   }
}
