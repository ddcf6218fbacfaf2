package yd;

import java.util.ArrayList;
import java.util.List;
import modules.KoinModule;

/** Stand-in: a DI container module under a made-up name: the bean definitions it declares. */
public final class a_2 extends KoinModule {
    public final boolean createdAtStart;
    public final List<ud.a_2<?>> definitions = new ArrayList<>();

    public a_2(boolean createdAtStart) {
        this.createdAtStart = createdAtStart;
    }
}
