package registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import kotlin.reflect.KClass;
import ud.a_2;

/** Stand-in: the DI container's definitions, found by their primary or any bound type. */
public final class BeanRegistry {
    public final HashSet<a_2<?>> a = new HashSet<>();
    private final Map<KClass<?>, a_2<?>> byType = new HashMap<>();

    public void e(a_2<?> definition) {
        a.add(definition);
        byType.put(definition.primaryType, definition);
        for (KClass<?> type : definition.a_5) {
            byType.put(type, definition);
        }
    }

    public a_2<?> find(KClass<?> type) {
        return byType.get(type);
    }
}
