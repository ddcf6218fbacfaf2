package app.error;

/**
 * Exception class for an exception explicitly triggered by a validation.
 */
@SuppressWarnings("unused")
public class ValidationException extends AppException {

    /**
     * Value constructor for creating a [ValidationException] instance.
     *
     * @param message Message describing the exception.
     */
    public ValidationException(String message){
        // Only a message is taken; no constructor here accepts a cause.
        super(message);
    }
}
