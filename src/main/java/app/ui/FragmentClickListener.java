package app.ui;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
   public final PlaylistDetailFragment fragment;

   public FragmentClickListener(PlaylistDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // All click handling is delegated to the fragment's static handler.
      PlaylistDetailFragment.handleClick(this.fragment);
   }
}
