package bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: a library-internal bundle of values under a made-up name; it keeps the bundles merged into it. */
public class ValueBundle {
    private final List<ValueBundle> parts = new ArrayList<>();

    public void add(ValueBundle other) {
        parts.add(other);
    }
}
