/*
 * Only delegates to t0.a_2.a.
 */
package adapters;

import android.widget.CompoundButton;

/** Stand-in: data binding's CompoundButtonBindingAdapter.setChecked under a made-up name; hands on to {@link t0.a_2}. */
public final class CheckedBindings {
    private CheckedBindings() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        t0.a_2.a(view, checked);
    }
}
