package definition;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import ud.a_2;
import ud.b_2;

/** Stand-in: the bean definition (ud.a_2) under another made-up name. */
public final class Definition<T> extends a_2<T> {
    public Definition(Object qualifier, Object scopeName, KClass<?> primaryType) {
        super(qualifier, scopeName, primaryType);
    }

    public void setDefinition(Function2<Object, Object, T> definition) {
        b(definition);
    }

    public void setKind(Kind kind) {
        c(b_2.valueOf(kind.name()));
    }
}
