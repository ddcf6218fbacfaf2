package qualifier;

/** Stand-in: the DI container's Qualifier under a made-up name; the same as {@link ae.a_2} (a parameter type only). */
public interface Qualifier extends ae.a_2 {
}
