/*
 * Picks s.c_2 for small sizes and HashSet above 128 (memoryEfficient) or 256 elements; size 200
 * gives HashSet only when memoryEfficient.
 */
package app.util;

import java.util.HashSet;
import java.util.Set;

public final class SetFactory {
    public static <T> Set<T> create(int size, boolean memoryEfficient) {
        float loadFactor = memoryEfficient ? 0.75f : 1.0f;
        if (size > (memoryEfficient ? 128 : 256)) {
            return new HashSet<>(size, loadFactor);
        }
        return new s.c_2<>(size);
    }
}
