package dialog2;

/** Stand-in: Google Mobile Ads wrapper of a native-ad listener; no native ad loads, so it is never called. */
public final class NativeAdListenerAdapter {
    public NativeAdListenerAdapter(Object handler) {
    }
}
