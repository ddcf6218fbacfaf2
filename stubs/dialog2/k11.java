package dialog2;

/** Stand-in: Google Mobile Ads ad request under an obfuscated name; hands on to {@link AdRequestInfo}. */
public final class k11 {
    final AdRequestInfo info;

    public k11(n11 builder) {
        RequestOptions options = new RequestOptions();
        options.testDeviceIds.addAll(builder.d);
        info = new AdRequestInfo(options);
    }
}
