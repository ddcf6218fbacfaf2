/*
 * Opens the sleep-timer bottom sheet from the playback fragment. It builds nine choices: Disabled,
 * plus 5 to 120 minutes. A choice is checked when the repository's stored timer value equals its
 * milliseconds, and each choice carries the lambda that sets that timer. The list goes to
 * showBottomSheet with the title and message strings, and the sheet is shown on the fragment's
 * activity.
 */
package app.ui;

import android.view.View;

import com.mimera.audioplayer.R;

import dialog2.SortOrder;
import kotlin.collections.CollectionsKt;
import dialog2.AlertItem;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SleepTimerClickListener implements View.OnClickListener {
  public SleepTimerClickListener(PlaybackFragment fragment) {
    this.fragment = fragment;
  }@Override
  public final void onClick(View view) {
    // Fragment.getString needs an attached context and throws IllegalStateException otherwise.
    String text = fragment.getString(R.string.timer_title);
    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.timer_title)");
    String message = fragment.getString(R.string.timer_msg);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.timer_msg)");
    String disabled = fragment.requireContext().getString(R.string.disabled);
    Intrinsics.checkNotNullExpressionValue(disabled, "requireContext().getString(R.string.disabled)");
    // Disabled is checked when the stored value is 0. Its action, SleepTimerOffLambda, stores 0,
    // so choosing it keeps the check consistent.
    AlertItem alertItem = new AlertItem(disabled, fragment.getRepository().getSleepTimerValue() == 0, SortOrder.DEFAULT, 0, null, null, new SleepTimerOffLambda(fragment), 56);
    // 5 min = 5 × 60 × 1000 = 300000 ms. Each constant must match the value its lambda passes to
    // setSleepTimer, or the item will not show as checked.
    AlertItem alertItem2 = new AlertItem("5 min", fragment.getRepository().getSleepTimerValue() == (int) 300000L, SortOrder.DEFAULT, 0, null, null, new SleepTimer5MinLambda(fragment), 56);
    // The remaining choices follow the same pattern, for example 10 min = 600000 ms, up to 120 min
    // = 120 × 60000 = 7200000 ms. Every constant is below Integer.MAX_VALUE, so the int cast keeps
    // its value.
    AlertItem alertItem3 = new AlertItem("10 min", fragment.getRepository().getSleepTimerValue() == (int) 600000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer10Min(fragment), 56);
    AlertItem alertItem4 = new AlertItem("15 min", fragment.getRepository().getSleepTimerValue() == (int) 900000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer15Min(fragment), 56);
    AlertItem alertItem5 = new AlertItem("20 min", fragment.getRepository().getSleepTimerValue() == (int) 1200000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer20Min(fragment), 56);
    AlertItem alertItem6 = new AlertItem("30 min", fragment.getRepository().getSleepTimerValue() == (int) 1800000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer30Min(fragment), 56);
    AlertItem alertItem7 = new AlertItem("45 min", fragment.getRepository().getSleepTimerValue() == (int) 2700000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer45Min(fragment), 56);
    AlertItem alertItem8 = new AlertItem("60 min", fragment.getRepository().getSleepTimerValue() == (int) 3600000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer60Min(fragment), 56);
    AlertItem alertItem9 = new AlertItem("120 min", fragment.getRepository().getSleepTimerValue() == (int) 7200000L, SortOrder.DEFAULT, 0, null, null, new SetSleepTimer120Min(fragment), 56);
    // The sheet lists the items in array order, with Disabled first.
    fragment.showBottomSheet(
        text,
        message,
        CollectionsKt.listOf(
            new AlertItem[]{alertItem, alertItem2, alertItem3, alertItem4, alertItem5, alertItem6, alertItem7, alertItem8, alertItem9}
        )
    ).show((AppCompatActivity) fragment.requireActivity());
  }

  public final PlaybackFragment fragment;
}
