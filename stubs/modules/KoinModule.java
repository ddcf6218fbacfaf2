package modules;

/** Stand-in: the DI container's module type under a made-up name; yd.a_2 carries its definitions. */
public abstract class KoinModule {
}
