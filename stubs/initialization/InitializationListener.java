package initialization;

/** Stand-in: Google Mobile Ads initialisation-complete listener. */
public interface InitializationListener {
    void onInitialized(InitializationState state);
}
