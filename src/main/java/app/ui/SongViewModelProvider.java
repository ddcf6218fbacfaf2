/*
 * Factory function that, when invoked, asks FileNameUtils.getViewModel for the SongViewModel
 * scoped to the given lifecycle owner. The qualifier and parameters given to the constructor are
 * not kept, and null is passed in their place.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import ub.Reflection;
import util.FileNameUtils;
import app.viewmodel.coroutines.SongViewModel;

public final class SongViewModelProvider extends Lambda implements Function0 {
   public final LifecycleOwner owner;

   public SongViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return FileNameUtils.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(SongViewModel.class), null, null);
   }
}
