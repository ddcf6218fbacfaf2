package kb;

/** Stand-in: kotlin.Result under an obfuscated name: only its failure holder {@link a_2} (Result.Failure). */
public final class f_2 {
    private f_2() {
    }

    /** The failure value: holds the exception in {@code o}. */
    public static final class a_2 implements java.io.Serializable {
        /**
         * Unlike Kotlin's Result.Failure, equality here is by identity, not by exception.
         */
        public final Throwable o;

        public a_2(Throwable exception) {
            this.o = exception;
        }
    }
}
