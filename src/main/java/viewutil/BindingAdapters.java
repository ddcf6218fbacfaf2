/*
 * Static helpers with no state, meant to be called rather than instantiated, as the private
 * constructor enforces.
 */
package viewutil;

import android.view.View;
import android.widget.TextView;

/** The alert dialog's binding adapters: a view shown or gone, and its text (data binding's text adapter, {@link t0.b_2}). */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setText(TextView view, CharSequence text) {
        t0.b_2.a(view, text);
    }
}
