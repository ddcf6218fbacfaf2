package app.error;

import java.io.IOException;

/**
 * Exception class used to signal an error state caused while closing a resource.
 */
public class IoCloseException extends IOException{
    /**
     * Value constructor for creating an instance of the class.
     *
     * @param message The message describing the exception.
     */
    public IoCloseException(String message){
        // As an IOException, it is caught by existing IOException handlers.
        super(message);
    }

}
