package app.error;

import java.io.IOException;

/**
 * Exception class used to signal an error state caused while reading a simple source.
 */
public class IoReadException extends IOException{
    /**
     * Value constructor for creating an instance of the class.
     *
     * @param message The message describing the exception.
     */
    public IoReadException(String message){
        // As an IOException, it is caught by existing IOException handlers.
        super(message);
    }
}
