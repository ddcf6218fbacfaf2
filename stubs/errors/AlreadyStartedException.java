package errors;

/** Stand-in: thrown when the DI container is started twice. */
public final class AlreadyStartedException extends RuntimeException {
    public AlreadyStartedException(String message) {
        super(message);
    }
}
