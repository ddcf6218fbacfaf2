package instance;

import java.util.HashSet;

/** Stand-in: a DI container's named scope definition (made-up name): the bean definitions declared in it. */
public final class InstanceFactory {
    public final HashSet<ud.a_2<?>> a = new HashSet<>();
}
