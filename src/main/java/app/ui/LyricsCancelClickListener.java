/*
 * On a click in the lyrics editor, hides the soft keyboard for the lyrics text field and then
 * leaves the screen through the activity's back handling.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.binding.LyricsEditorBase;
import app.common.DurationFormatter;
import dialog2.ri0;

public final class LyricsCancelClickListener implements View.OnClickListener {
    public final LyricsEditorBase binding;
    public final EditLyricsFragment fragment;

    public LyricsCancelClickListener(LyricsEditorBase lyricsEditorBase, EditLyricsFragment editLyricsFragment) {
        this.binding = lyricsEditorBase;
        this.fragment = editLyricsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.requireActivity();
        EditText editText = this.binding.lyricsText;
        ri0.e(editText, "lyricsTextArea");
        // Runs before the back press, while the editor and its text field are still showing.
        DurationFormatter.hideKeyboard(activity, editText, false);
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        this.fragment.requireActivity().onBackPressed();
    }
}
