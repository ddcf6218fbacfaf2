package app.error;

/**
 * Superclass for exception classes related to the generic application
 */
public class AppException extends Exception{

    /**
     * Value constructor for creating an instance of the class.
     */
    public AppException(){
        // Both the message and the cause stay null.
        super();
    }

    /**
     * Value constructor for creating a [AppException] instance.
     *
     * @param message Message describing the exception.
     */
    public AppException(String message){
        // No cause is set, so initCause may still attach one, once.
        super(message);
    }

    /**
     * Value constructor for creating a [AppException] instance.
     *
     * @param message Message describing the exception.
     * @param cause   Preceding exception triggering this exception.
     */
    public AppException(String message,Throwable cause){
        // The cause is kept, so the stack trace also shows the preceding exception.
        super(message, cause);
    }
}
