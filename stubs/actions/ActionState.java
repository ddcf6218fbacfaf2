package actions;

/** Stand-in: Google Mobile Ads reward listener type taken by the rewarded ad (dialog.ActionHandler). */
public interface ActionState {
}
