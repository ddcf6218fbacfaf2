package dialog2;

import java.util.HashSet;
import java.util.Set;

/** Stand-in: Google Mobile Ads ad request builder under an obfuscated name: {@code d} holds the test devices. */
public final class n11 {
    public final Set<String> d = new HashSet<>();
}
