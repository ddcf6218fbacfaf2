/*
 * Declares two action entry points: showDialog for an Activity with an ActionState, and
 * handleAction for an ActionRequest.
 */
package dialog;

import android.app.Activity;

import actions.ActionRequest;
import actions.ActionState;

public class ActionHandler {

    public void showDialog(Activity activity, ActionState state) {
        throw null;
    }

    public void handleAction(ActionRequest action) {
        throw null;
    }
}
