package ui.binding;

import android.widget.TextView;

/** Stand-in: data binding's TextViewBindingAdapter.setText under a made-up name; hands on to {@link t0.b_2}. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void bindText(TextView view, CharSequence text) {
        t0.b_2.a(view, text);
    }
}
