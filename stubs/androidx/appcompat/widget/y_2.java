package androidx.appcompat.widget;

import instance.InstanceFactory;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: the DI container's scope registry under a made-up name: the root scope and the named scopes' definitions. */
public final class y_2 {
    public final ConcurrentHashMap<String, InstanceFactory> o = new ConcurrentHashMap<>();
    public be.a_2 rootScope;

    public void j(be.a_2 rootScope) {
        this.rootScope = rootScope;
    }
}
