package v7;

import com.google.android.material.snackbar.ContentViewCallback;

/** Stand-in: Material's ContentViewCallback under an obfuscated name ({@code a} animates the content in, {@code b} out; extends it). */
public interface h_2 extends ContentViewCallback {
    void a(int delay, int duration);

    void b(int delay, int duration);

    @Override
    default void animateContentIn(int delay, int duration) {
        a(delay, duration);
    }

    @Override
    default void animateContentOut(int delay, int duration) {
        b(delay, duration);
    }
}
