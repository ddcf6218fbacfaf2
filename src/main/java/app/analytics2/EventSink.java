/*
 * Callback that receives an event name and a Bundle of extras.
 */
package app.analytics2;

import android.os.Bundle;

public interface EventSink {
    void onEvent(String name, Bundle extras);
}
