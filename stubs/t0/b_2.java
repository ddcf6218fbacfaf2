package t0;

import android.text.TextUtils;
import android.widget.TextView;

/** Stand-in: data binding's TextViewBindingAdapter.setText under its obfuscated name; the other text adapters hand on to it. */
public final class b_2 {
    private b_2() {
    }

    /** Sets the text unless it is already shown (null and empty count as the same). */
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (TextUtils.isEmpty(text) && TextUtils.isEmpty(old))) {
            return;
        }
        // Spans are not compared here, so new styling on the same characters is skipped, while
        // data binding's adapter compares Spanned text with equals.
        if (text != null && old != null && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }
}
