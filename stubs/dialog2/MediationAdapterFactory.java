package dialog2;

/** Stand-in: Google Mobile Ads mediation adapter factory; there are no adapters. */
public final class MediationAdapterFactory {
}
