package app.error;

/**
 * Superclass for runtime exceptions related to the generic application
 */
public class RuntimeAppException extends RuntimeException{

    /**
     * Value constructor for creating a [RuntimeAppException] instance.
     *
     * @param message Message describing the exception.
     */
    public RuntimeAppException(String message){
        // This is unchecked and not related to the checked AppException hierarchy.
        super(message);
    }

}
