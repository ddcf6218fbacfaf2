package koin;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in: loading the modules, as an action that can be timed. */
public final class LoadModulesAction implements Function0<Unit> {
    private final KoinApplication application;
    private final List<?> modules;

    public LoadModulesAction(KoinApplication application, List<?> modules) {
        this.application = application;
        this.modules = modules;
    }

    @Override
    public Unit invoke() {
        application.a(modules);
        return Unit.INSTANCE;
    }
}
