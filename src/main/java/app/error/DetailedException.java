package app.error;

/**
 * Wrapper exception carrying either a message or a cause.
 */
public class DetailedException extends WrapperException {

    /**
     * Value constructor for creating a [DetailedException] instance with a message.
     *
     * @param message Message describing the exception.
     */
    public DetailedException(String message){
        // Only a message is set; the cause stays null.
        super(message);
    }

    /**
     * Value constructor for creating a [DetailedException] instance wrapping a cause.
     *
     * @param cause Exception that caused the [DetailedException]
     */
    @SuppressWarnings("unused")
    public DetailedException(Throwable cause){
        // The message becomes cause.toString(), or null when the cause is null.
        super(cause);
    }
}
