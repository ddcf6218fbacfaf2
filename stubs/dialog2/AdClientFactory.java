package dialog2;

/** Stand-in: Google Mobile Ads client factory; it makes nothing. */
public final class AdClientFactory {
}
