package koin;

import java.util.List;
import logger.Level;
import logger.Logger;

/** Stand-in: the DI container's start-up handle under a made-up name. */
public final class KoinApplication {
    public static Logger b = new Logger(Level.INFO);

    public final KoinContext a = new KoinContext();

    public KoinApplication(Object unused) {
    }

    /** Loads the modules' definitions into the root scope. */
    public void a(List<?> modules) {
        for (Object module : modules) {
            for (ud.a_2<?> definition : ((yd.a_2) module).definitions) {
                a.b.beanRegistry.e(definition);
            }
        }
    }
}
