package dialog2;

/** Stand-in: Google Mobile Ads ad request. */
public final class AdRequestInfo {
    public AdRequestInfo(RequestOptions options) {
    }
}
