/*
 * Makes a click on the lyrics editor's back control act like the system back button, by calling
 * onBackPressed on the activity that hosts the fragment.
 */
package app.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final EditLyricsFragment fragment;

    public BackClickListener(EditLyricsFragment editLyricsFragment) {
        this.fragment = editLyricsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.requireActivity().onBackPressed();
    }
}
