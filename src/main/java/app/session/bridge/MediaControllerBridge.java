/*
 * Adapts a MediaSessionImpl to MediaControllerInterface by forwarding every call to the wrapped
 * session. The getters and sendCommand run on the caller's thread and return the session's result.
 * The four post methods wrap their arguments in a task and hand it to the session's executor, so
 * they return before the session acts on the command.
 */
package app.session.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.session.SessionCallTask;
import app.session.SessionCommandWithArgs;
import app.session.SessionStringTask;
import app.session.MediaSessionImpl;

import app.session.api.MediaControllerInterface;

/** MediaControllerBridge adapts MediaSessionImpl to MediaControllerInterface. */
public final class MediaControllerBridge implements MediaControllerInterface {
    /**
     * The wrapped session is fixed at construction, and every method forwards to it or to its
     * executor.
     */
    public final MediaSessionImpl session;

    public MediaControllerBridge(MediaSessionImpl session) {
        this.session = session;
    }

    @Override
    public void sendCommand(String command, String keyEventFlag, Bundle args) {
        session.sendCommand(command, keyEventFlag, args);
    }

    @Override
    public List<Bundle> getChildren(String parentId, String query) {
        return session.getChildren(parentId, query);
    }

    @Override
    public String getPackageName() {
        return session.getPackageName();
    }

    @Override
    public int getIntValue(String name) {
        return session.getIntValue(name);
    }

    @Override
    public String getTitle() {
        return session.getTitle();
    }

    @Override
    public String getArtist() {
        return session.getArtist();
    }

    @Override
    public Map<String, Object> getDataMap(String track, String info, boolean cleanSong) {
        return session.getDataMap(track, info, cleanSong);
    }

    @Override
    public long getPlaybackPosition() {
        return session.getPlaybackPosition();
    }

    @Override
    public String getStatusText() {
        return session.getStatusText();
    }

    /**
     * The command is queued instead of run inline, and the session's executor decides when, and in
     * what order, posted tasks run.
     */
    @Override
    public final void postTransportCommand(String command) {
        session.executor.execute(new SessionCallTask(session, command));
    }

    @Override
    public final void postCommandWithArgs(String command, String commandx, Bundle args) {
        session.executor.execute(new SessionCommandWithArgs(session, command, commandx, args));
    }

    @Override
    public final void postExtrasCommand(Bundle extras) {
        // Uses the SessionCallTask constructor that takes a Bundle, not the String form used by
        // postTransportCommand.
        session.executor.execute(new SessionCallTask(session, extras));
    }

    @Override
    public final void postRemoveCommand(String command) {
        session.executor.execute(new SessionStringTask(session, command));
    }
}
