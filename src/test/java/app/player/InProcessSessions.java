/*
 * Fakes the system's media-session service inside the test process. For each new session, Manager
 * builds two reflective proxies: an ISession that the session writes to, and an ISessionController
 * that controllers read from and send commands to. The two share a map of published values and a
 * list of registered callbacks. A setter stores its argument under the method name minus "set",
 * and a getter reads the name minus "get", so setQueueTitle pairs with getQueueTitle. Commands are
 * matched by name to ISessionCallback methods and called on the session's stub, with the caller's
 * pid and uid inserted.
 */
package app.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.ParcelableListBinder;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import androidx.media.MediaBrowserServiceCompat;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSessionManager;

/**
 * Test shadows: the system's media-session service, in process (Robolectric's does nothing), so that
 * a controller's commands reach the session's callback and the controller reads back the metadata
 * queue and queue title the session published; its registered callbacks hear of new metadata, states and
 * queues.
 */
public final class InProcessSessions {
    private InProcessSessions() {
    }

    /**
     * Starts the playback service and has binding to it reach its browser binder, as the system would. The caller
     * keeps the service (in a field): the binder holds it only weakly.
     */
    public static PlaybackService bindPlaybackService(Application app) {
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        // Registering under this exact component means any bindService naming PlaybackService in
        // this app gets the binder that onBind returned for the browser-service action.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /**
     * Answers every proxied method except asBinder and the Object methods; args is an empty array,
     * never null, for methods without arguments.
     */
    interface Call {
        Object on(Method method, Object[] args) throws Exception;
    }

    @Implements(MediaSessionManager.class)
    public static class Manager extends ShadowMediaSessionManager {
        /**
         * Each session gets its own map and listener list, so sessions never see each other's
         * values. The stub passed in is the only receiver of commands, and tag and sessionInfo go
         * unused.
         */
        @Implementation
        protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle sessionInfo) {
            // A key never set reads as null, which proxy turns into 0 or false for a getter with a
            // primitive return type.
            Map<String, Object> published = new HashMap<>();
            // Kept in registration order and never removed, so a callback registered twice hears
            // every change twice.
            List<ISessionControllerCallback> listeners = new ArrayList<>();
            ISessionController controller = proxy(ISessionController.class, (method, args) -> {
                String name = method.getName();
                if (name.startsWith("get")) {
                    return published.get(name.substring(3));
                }
                if (name.equals("registerCallback")) {
                    // The callback is taken from the second argument; the first is ignored.
                    listeners.add((ISessionControllerCallback) args[1]);
                    return null;
                }
                // play(packageName) reaches the session as onPlay(packageName, pid, uid), sendCustomAction as onCustomAction.
                String verb = name.startsWith("send") ? name.substring(4) : name;
                // Worked example: sendCustomAction gives verb CustomAction and target
                // onCustomAction. A two-argument command (package, position) matches a
                // four-parameter callback and is passed as (package, pid, uid, position).
                String target = "on" + Character.toUpperCase(verb.charAt(0)) + verb.substring(1);
                for (Method command : ISessionCallback.class.getMethods()) {
                    if (command.getName().equals(target) && command.getParameterCount() == args.length + 2) {
                        Object[] all = new Object[args.length + 2];
                        all[0] = args[0];
                        all[1] = Process.myPid();
                        all[2] = Process.myUid();
                        System.arraycopy(args, 1, all, 3, args.length - 1);
                        // The callback runs on the calling thread before the controller call
                        // returns.
                        command.invoke(callback, all);
                    }
                }
                return null;
            });
            return proxy(ISession.class, (method, args) -> {
                String name = method.getName();
                if (name.equals("getController")) {
                    // Always the same controller proxy, so every controller built on this
                    // session's token shares one map and one listener list.
                    return controller;
                }
                if (name.equals("getBinderForSetQueue")) {
                    // The queue comes in through this binder; the controllers read it back and hear of it.
                    return new ParcelableListBinder<>(MediaSession.QueueItem.class, queue -> {
                        // The queue is stored in the same slice form that the controller's
                        // getQueue returns, and each listener gets a slice of its own.
                        published.put("Queue", new ParceledListSlice<>(queue));
                        for (ISessionControllerCallback listener : listeners) {
                            try {
                                listener.onQueueChanged(new ParceledListSlice<>(queue));
                            } catch (RemoteException e) {
                                // The queue is already stored when listeners run, so a failing
                                // listener leaves later listeners uninformed, while getters still
                                // see the new queue.
                                throw new IllegalStateException(e);
                            }
                        }
                    });
                }
                // Only setMetadata and setPlaybackState notify listeners. Any other setter, such
                // as setQueueTitle, is only stored: a controller sees it on its next get but hears
                // no change.
                if (name.startsWith("set")) {
                    published.put(name.substring(3), args[0]);
                    for (ISessionControllerCallback listener : listeners) {
                        if (name.equals("setMetadata")) {
                            listener.onMetadataChanged((MediaMetadata) args[0]);
                        } else if (name.equals("setPlaybackState")) {
                            listener.onPlaybackStateChanged((PlaybackState) args[0]);
                        }
                    }
                }
                return null;
            });
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController real;

        /**
         * Reads through the session token's binder, so the metadata comes straight from what the
         * session last published rather than from a cache.
         */
        @Implementation
        protected MediaMetadata getMetadata() {
            try {
                return real.getSessionToken().getBinder().getMetadata();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static <T> T proxy(Class<T> type, Call call) {
        // Each proxy has one Binder, which asBinder returns every time, giving it a stable
        // identity.
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    // Two proxies are equal only when they are the same instance.
                    return self == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    Object value = call.on(method, args == null ? new Object[0] : args);
                    Class<?> returns = method.getReturnType();
                    // A null result for a primitive return type would make the proxy throw
                    // NullPointerException on unboxing. It is replaced by that type's default,
                    // read from a fresh one-element array: false for boolean, 0L for long.
                    return value != null || !returns.isPrimitive() || returns == void.class ? value : Array.get(Array.newInstance(returns, 1), 0);
            }
        }));
    }
}
