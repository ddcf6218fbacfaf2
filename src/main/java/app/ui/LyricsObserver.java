package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.music.model.Notice;
import app.calnoro.FragmentCoroutines;

public final class LyricsObserver<T> implements Observer {
   public final LyricsFragment fragment;

   public LyricsObserver(LyricsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Notice notice = (Notice) value;
      LyricsFragment lyricsFragment = this.fragment;
      Intrinsics.checkNotNullExpressionValue(notice, "it");
      kotlin.reflect.KProperty[] properties = LyricsFragment.propertyDelegates;
      // The shown lyrics are reset to null before the load is launched; the notice itself was already
      // captured above.
      lyricsFragment.getSharedViewModel().mutableStatus.setValue(null);
      FragmentCoroutines.launch$default(lyricsFragment, null, null, new LoadLyricsCoroutine(lyricsFragment, notice, null), 3, null);
   }
}
