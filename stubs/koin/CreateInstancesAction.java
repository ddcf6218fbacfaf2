package koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in: creating the at-start instances, as an action that can be timed. */
public final class CreateInstancesAction implements Function0<Unit> {
    private final KoinApplication application;

    public CreateInstancesAction(KoinApplication application) {
        this.application = application;
    }

    @Override
    public Unit invoke() {
        application.a.a();
        return Unit.INSTANCE;
    }
}
