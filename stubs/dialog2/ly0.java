package dialog2;

import android.content.Context;

/** Stand-in: Google Mobile Ads request-to-parcel converter under an obfuscated name; hands on to {@link AdRequestConverter}. */
public final class ly0 {
    public static AdRequestInfo a(Context context, k11 request) {
        return AdRequestConverter.toParcel(context, request.info);
    }
}
