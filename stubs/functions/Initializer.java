package functions;

/** Stand-in: the initializer of a lazy value (Kotlin's Function0) under a made-up name. */
public interface Initializer<R> extends Function0<R> {
}
