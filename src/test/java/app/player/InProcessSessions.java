package app.player;

import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSessionManager;

/**
 * Test shadows: the system's media-session service, in process (Robolectric's does nothing), so that
 * a controller's commands reach the session's callback and the controller reads back the metadata
 * and queue title the session published.
 */
public final class InProcessSessions {
    private InProcessSessions() {
    }

    interface Call {
        Object on(Method method, Object[] args) throws Exception;
    }

    @Implements(MediaSessionManager.class)
    public static class Manager extends ShadowMediaSessionManager {
        @Implementation
        protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle sessionInfo) {
            Map<String, Object> published = new HashMap<>();
            ISessionController controller = proxy(ISessionController.class, (method, args) -> {
                String name = method.getName();
                if (name.startsWith("get")) {
                    return published.get(name.substring(3));
                }
                // play(packageName) reaches the session as onPlay(packageName, pid, uid), sendCustomAction as onCustomAction.
                String verb = name.startsWith("send") ? name.substring(4) : name;
                String target = "on" + Character.toUpperCase(verb.charAt(0)) + verb.substring(1);
                for (Method command : ISessionCallback.class.getMethods()) {
                    if (command.getName().equals(target) && command.getParameterCount() == args.length + 2) {
                        Object[] all = new Object[args.length + 2];
                        all[0] = args[0];
                        all[1] = Process.myPid();
                        all[2] = Process.myUid();
                        System.arraycopy(args, 1, all, 3, args.length - 1);
                        command.invoke(callback, all);
                    }
                }
                return null;
            });
            return proxy(ISession.class, (method, args) -> {
                String name = method.getName();
                if (name.equals("getController")) {
                    return controller;
                }
                if (name.equals("getBinderForSetQueue")) {
                    return new Binder();
                }
                if (name.startsWith("set")) {
                    published.put(name.substring(3), args[0]);
                }
                return null;
            });
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController real;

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
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    Object value = call.on(method, args == null ? new Object[0] : args);
                    Class<?> returns = method.getReturnType();
                    return value != null || !returns.isPrimitive() || returns == void.class ? value : Array.get(Array.newInstance(returns, 1), 0);
            }
        }));
    }
}
