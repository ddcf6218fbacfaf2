package dialog2;

import com.google.android.gms.internal.ads.r5_2;

/** Stand-in: Google Mobile Ads internal mediation error exception under an obfuscated name (GMA is not served here). */
public class q20 extends Exception {
    public final r5_2 o;
    public final dy0 p;

    public q20(r5_2 error, dy0 mediationError) {
        this.o = error;
        this.p = mediationError;
    }
}
