package app.ui;

import app.viewmodel.coroutines.SongDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStateLambda extends Lambda implements Function1 {
  public PlaybackStateLambda(PlaybackFragment fragment) {
    super(1);
    this.fragment = fragment;
  }@Override
  public Object invoke(Object obj) {
    ((Number) obj).floatValue();
    // The argument is only cast to Number; its value is discarded. Every call stops the position
    // polling, so a drag on the wave is not overwritten.
    SongDetailViewModel songDetailViewModel = fragment.getSharedViewModel();
    songDetailViewModel.setBindState();
    return Unit.INSTANCE;
  }

  public final PlaybackFragment fragment;
}
