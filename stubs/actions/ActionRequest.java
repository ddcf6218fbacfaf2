package actions;

/** Stand-in: Google Mobile Ads full-screen callback type taken by the rewarded ad (dialog.ActionHandler). */
public interface ActionRequest {
}
