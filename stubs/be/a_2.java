package be;

import java.util.HashMap;
import java.util.Map;
import kotlin.reflect.KClass;
import registry.BeanRegistry;
import ud.b_2;

/** Stand-in: the DI container's root scope under a made-up name: makes or returns the instance of a type. */
public final class a_2 {
    public final BeanRegistry beanRegistry = new BeanRegistry();
    private final Map<ud.a_2<?>, Object> singles = new HashMap<>();

    /**
     * This stub ignores qualifier and picks the definition by type alone, whereas Koin matches
     * type and qualifier.
     */
    public Object b(KClass<?> type, Object qualifier, Object parameters) {
        ud.a_2<?> definition = beanRegistry.find(type);
        if (definition == null) {
            throw new IllegalStateException("No definition found for " + type);
        }
        if (definition.kind == b_2.Factory) {
            return definition.definition.invoke(this, parameters);
        }
        synchronized (singles) {
            Object instance = singles.get(definition);
            if (instance == null) {
                instance = definition.definition.invoke(this, parameters);
                singles.put(definition, instance);
            }
            return instance;
        }
    }
}
