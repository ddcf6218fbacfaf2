package dialog2;

/** Stand-in: Google Mobile Ads internal response info under an obfuscated name (GMA is not served here). */
public class rq {
    public rq(String responseId, String adapterClassName, p20 response) {
    }
}
