package koin;

import androidx.appcompat.widget.y_2;

/** Stand-in: the DI container under a made-up name: its scope registry and root scope. */
public final class KoinContext {
    public final y_2 a = new y_2();
    public final be.a_2 b = new be.a_2();

    /** Creates the instances of the definitions marked to be created at start. */
    public void a() {
        for (ud.a_2<?> definition : b.beanRegistry.a) {
            if (definition.createdAtStart) {
                b.b(definition.primaryType, null, null);
            }
        }
    }
}
