/*
 * Constructor argument ignored; methods empty.
 */
package adsapi;

import actions.ActionRequest;

/** Stand-in: Google Mobile Ads full-screen content callback; no ad shows, so it is never called. */
public abstract class ScreenContentCallback implements ActionRequest {
    public ScreenContentCallback(int unused) {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(AdFailure error) {
    }
}
