package app.error;

/**
 * Exception class used to signal an error state caused by the configuration.
 */
@SuppressWarnings("unused")
public class ConfigException extends Exception {

        /**
     * Value constructor for creating an instance of the class.
     *
     * @param message The message describing the exception.
         */
    public ConfigException(String message){
            // This is checked, but outside AppException, so AppException handlers never catch it.
            super(message);
        }
}
