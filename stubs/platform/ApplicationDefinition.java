package platform;

import android.app.Application;

/** Stand-in: the definition that gives the Application. */
public final class ApplicationDefinition extends ContextDefinition {
    public ApplicationDefinition(Application application) {
        super(application);
    }
}
