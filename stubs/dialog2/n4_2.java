package dialog2;

import android.graphics.drawable.Drawable;

/** Stand-in: Google Mobile Ads native ad implementation under an obfuscated name ({@code c} its icon); no native ad loads, so none is made. */
public abstract class n4_2 extends r5.k_2 {
    public Image c;

    /** The icon image: {@code b} is its drawable. */
    public static final class Image {
        public Drawable b;
    }
}
