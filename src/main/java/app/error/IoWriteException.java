package app.error;

import java.io.IOException;

/**
 * Exception class used to signal an error state caused while writing data to a file.
 */
public class IoWriteException extends IOException{
    /**
     * Value constructor for creating an instance of the class.
     *
     * @param message The message describing the exception.
     */
    public IoWriteException(String message){
        // As an IOException, it is caught by existing IOException handlers.
        super(message);
    }

}
