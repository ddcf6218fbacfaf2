package dialog2;

/** Stand-in: Google Mobile Ads service registry. */
public final class AdServiceRegistry {
    public static final AdServiceRegistry instance = new AdServiceRegistry();

    public final AdClientFactory clientFactory = new AdClientFactory();
    public final AdFlags flags = new AdFlags();
}
