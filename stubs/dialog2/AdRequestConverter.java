package dialog2;

import android.content.Context;

/** Stand-in: Google Mobile Ads request-to-parcel converter; the request itself is handed on. */
public final class AdRequestConverter {
    public static AdRequestInfo toParcel(Context context, AdRequestInfo request) {
        return request;
    }
}
