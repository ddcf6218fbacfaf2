package app.config;

/** Holds the app's ads configuration; nothing reads from it yet. */
public class ConfigHolder {
}
