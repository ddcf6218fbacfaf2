package t0;

import android.widget.CompoundButton;

/** Stand-in: data binding's CompoundButtonBindingAdapter.setChecked under its obfuscated name. */
public final class a_2 {
    private a_2() {
    }

    public static void a(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
