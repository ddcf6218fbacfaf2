package app.error;

/**
 * Exception to represent a format error.
 */
public class FormatException extends AppException {
    /**
     * Value constructor for creating an instance of the class.
     *
     * @param message Message describing the exception.
     */
    public FormatException(String message){
        // As an AppException, it is caught by handlers for AppException.
        super(message);
    }

}
