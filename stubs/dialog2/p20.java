package dialog2;

/** Stand-in: Google Mobile Ads internal ad response under an obfuscated name (GMA is not served here). */
public class p20 {
    public String c;
}
