package dialog2;

import com.google.android.gms.internal.ads.r5_2;

/** Stand-in: Google Mobile Ads internal SDK error exception under an obfuscated name (GMA is not served here). */
public class a00 extends Exception {
    public final r5_2 o;

    public a00(r5_2 error, String message) {
        super(message);
        this.o = error;
    }
}
