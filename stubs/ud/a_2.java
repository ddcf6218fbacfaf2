package ud;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** Stand-in: a DI container's bean definition under a made-up name: its type, the types bound to it, how it is made. */
public class a_2<T> {
    public final KClass<?> primaryType;
    /** The secondary types that also resolve to this definition. */
    public final List<KClass<?>> a_5 = new ArrayList<>();
    public Function2<Object, Object, T> definition;
    public b_2 kind = b_2.Single;
    public boolean createdAtStart;
    public final Properties e = new Properties();

    /** The definition's extra properties. */
    public static final class Properties {
        public final java.util.Map<String, Object> a = new java.util.HashMap<>();
    }

    /**
     * The qualifier and scope name are dropped here, so named definitions of one type can't be
     * told apart, while the container's definition keeps both.
     */
    public a_2(Object qualifier, Object scopeName, KClass<?> primaryType) {
        this.primaryType = primaryType;
    }

    public void b(Function2<Object, Object, T> definition) {
        this.definition = definition;
    }

    public void c(b_2 kind) {
        this.kind = kind;
    }
}
