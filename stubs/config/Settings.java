package config;

/** Stand-in: a library-wide switch under a made-up name that the app turns on first thing at start. */
public final class Settings {
    private static final Settings INSTANCE = new Settings();

    public boolean enabled;

    public static Settings getInstance() {
        return INSTANCE;
    }
}
