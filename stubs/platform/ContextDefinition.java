package platform;

import android.content.Context;
import kotlin.jvm.functions.Function2;

/** Stand-in: the definition that gives the app's Context. */
public class ContextDefinition implements Function2<Object, Object, Context> {
    private final Context context;

    public ContextDefinition(Context context) {
        this.context = context;
    }

    @Override
    public Context invoke(Object scope, Object parameters) {
        return context;
    }
}
