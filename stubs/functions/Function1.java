package functions;

/** Stand-in: Kotlin's Function1 under a made-up name; a real kotlin Function1. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
