package registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import ud.a_2;

/** Stand-in: the DI container's definitions, found by their primary or any bound type. */
public final class BeanRegistry {
    public final HashSet<a_2<?>> a = new HashSet<>();
    private final Map<Class<?>, a_2<?>> byType = new HashMap<>();

    public void e(a_2<?> definition) {
        a.add(definition);
        // A later definition for the same type silently replaces the earlier one here, where Koin
        // throws unless override is allowed.
        byType.put(JvmClassMappingKt.getJavaClass(definition.primaryType), definition);
        for (KClass<?> type : definition.a_5) {
            byType.put(JvmClassMappingKt.getJavaClass(type), definition);
        }
    }

    public a_2<?> find(KClass<?> type) {
        return byType.get(JvmClassMappingKt.getJavaClass(type));
    }
}
