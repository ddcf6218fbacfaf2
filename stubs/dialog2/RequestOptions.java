package dialog2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: Google Mobile Ads ad request builder. */
public final class RequestOptions {
    public final List<String> testDeviceIds = new ArrayList<>();
}
