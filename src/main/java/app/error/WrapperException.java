package app.error;

/**
 * Superclass for exceptions used to wrap different types of error states in.
 */
public class WrapperException extends Exception{

    /**
     * Value constructor for creating a [WrapperException] instance.
     */
    public WrapperException(){
        // Both the message and the cause stay null.
        super();
    }

    /**
     * Value constructor for creating a [WrapperException] instance with a custom message.
     *
     * @param message Message describing the exception.
     */
    public WrapperException(String message){
        super(message);
    }

    /**
     * Value constructor for creating a [WrapperException] instance with a custom message.
     *
     * @param message Message describing the exception.
     * @param cause Exception that caused the [WrapperException]
     */
    public WrapperException(String message,Throwable cause){
        // The message is kept as given and is not derived from the cause.
        super(message, cause);
    }

    /**
     * Value constructor for creating a [WrapperException] instance wrapping a cause.
     *
     * @param cause Exception that caused the [WrapperException]
     */
    @SuppressWarnings("unused")
    public WrapperException(Throwable cause){
        // The message becomes cause.toString(), or null when the cause is null.
        super(cause);
    }
}
