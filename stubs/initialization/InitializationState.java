package initialization;

/** Stand-in: Google Mobile Ads initialisation status. */
public interface InitializationState {
}
