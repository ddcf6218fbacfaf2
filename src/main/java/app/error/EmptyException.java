package app.error;

/**
 * Checked exception without message or cause.
 */
public class EmptyException extends Exception {}
