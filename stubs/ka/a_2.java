package ka;

/** Stand-in: declares a bean definition in a DI container module (made-up name). */
public final class a_2 {
    /** With bit 1 of mask set, createdAtStart takes the module's setting. */
    public static void a(boolean createdAtStart, boolean override, int mask, yd.a_2 module, ud.a_2<?> definition) {
        definition.createdAtStart = (mask & 1) != 0 ? module.createdAtStart : createdAtStart;
        module.definitions.add(definition);
    }
}
