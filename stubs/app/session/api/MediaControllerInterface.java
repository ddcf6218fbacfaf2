package app.session.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in: the Firebase Analytics measurement API interface under a made-up name (Firebase is not served). */
public interface MediaControllerInterface {
    void sendCommand(String command, String keyEventFlag, Bundle args);

    List<Bundle> getChildren(String parentId, String query);

    String getPackageName();

    int getIntValue(String name);

    String getTitle();

    String getArtist();

    Map<String, Object> getDataMap(String track, String info, boolean cleanSong);

    long getPlaybackPosition();

    String getStatusText();

    void postTransportCommand(String command);

    void postCommandWithArgs(String command, String commandx, Bundle args);

    void postExtrasCommand(Bundle extras);

    void postRemoveCommand(String command);
}
