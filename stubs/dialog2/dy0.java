package dialog2;

/** Stand-in: Google Mobile Ads internal ad-error parcel under an obfuscated name (GMA is not served here). */
public class dy0 {
    public final int o;
    public final String p;
    public final String q;
    public dy0 r;
    public rq s;

    public dy0(int code, String message, String domain, dy0 cause, Object responseInfo) {
        this.o = code;
        this.p = message;
        this.q = domain;
        this.r = cause;
    }
}
