package bc;

/** Stand-in: kotlinx's CompletedExceptionally (a completion state holding a failure) under an obfuscated name. */
public class q_2 {
    public final Throwable a;

    public q_2(Throwable cause) {
        this.a = cause;
    }
}
