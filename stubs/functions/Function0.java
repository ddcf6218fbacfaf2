package functions;

/** Stand-in: Kotlin's Function0 under a made-up name; a real kotlin Function0. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
