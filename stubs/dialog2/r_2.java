package dialog2;

/** Stand-in: Google Mobile Ads video options parcel under an obfuscated name; hands on to {@link VideoOptionsParcel}. */
public final class r_2 {
    final VideoOptionsParcel parcel;

    public r_2(p5.s_2 options) {
        parcel = new VideoOptionsParcel(options.settings);
    }
}
