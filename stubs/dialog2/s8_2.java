package dialog2;

/** Stand-in: Google Mobile Ads mediation adapter creator under an obfuscated name; holds a {@link MediationAdapterFactory}. */
public final class s8_2 {
    final MediationAdapterFactory factory = new MediationAdapterFactory();
}
