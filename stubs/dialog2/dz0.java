package dialog2;

/** Stand-in: Google Mobile Ads internal singleton holding the flag reader, under an obfuscated name (GMA is not served here). */
public final class dz0 {
    public static final dz0 j = new dz0();
    public final e0_2 f = new e0_2();
    public final AdClientFactory b = AdServiceRegistry.instance.clientFactory;
}
