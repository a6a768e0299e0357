/*
 * Runs the media session service inside the test process: createSession returns a session proxy
 * and a controller proxy that share one binder, the list of registered controller callbacks and
 * the last published values. Controller calls other than the getters are renamed to the matching
 * callback method and invoked by reflection on the session's callback stub, while session
 * publishes are stored and fanned out to each registered controller callback.
 */
package app.service.playback;

import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

/**
 * Robolectric has no system media session service: a session's controllers reach nothing. This shadow
 * stands in for it in-process: each session's controller calls go to the session's callback, and what the
 * session publishes goes to the callbacks its controllers registered. Use with {@link RealController}.
 */
@Implements(MediaSessionManager.class)
public class SessionService extends ShadowMediaSessionManager {

    /** Lets the framework MediaController run as it is, against the session above. */
    @Implements(MediaController.class)
    public static class RealController {
    }

    @Implementation
    protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle sessionInfo) {
        // Controller callbacks for this session, added and removed by the controller proxy and
        // notified by the session proxy.
        List<ISessionControllerCallback> controllers = new ArrayList<>();
        // Written by the session proxy and read by the controller getters, so a controller that
        // asks later still gets the last values.
        Object[] published = new Object[3]; // playback state, metadata, extras
        // Both proxies return this one binder from asBinder, so the pair has a single identity.
        Binder binder = new Binder();
        ISessionController controller = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return binder;
                        case "registerCallback": controllers.add((ISessionControllerCallback) args[1]); return null;
                        // Matched by binder identity, so the entry whose binder is the given
                        // callback's binder is removed even when the objects differ.
                        case "unregisterCallback": controllers.removeIf(c -> c.asBinder() == ((ISessionControllerCallback) args[0]).asBinder()); return null;
                        case "getPlaybackState": return published[0];
                        case "getMetadata": return published[1];
                        case "getExtras": return published[2];
                        case "getPackageName": return "com.lorsalix.audioplayer";
                        case "getTag": return tag;
                    }
                    // Maps a controller method to its callback method, e.g. play to onPlay and
                    // playFromMediaId to onPlayFromMediaId; the two send methods take other names
                    // on the callback side.
                    String name = method.getName().equals("sendCustomAction") ? "onCustomAction"
                            : method.getName().equals("sendCommand") ? "onCommand"
                            : "on" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1);
                    for (Method target : callback.getClass().getMethods()) {
                        // Callback methods take the caller's pid and uid right after the first
                        // argument, so a controller call with n arguments matches one with n + 2;
                        // e.g. (a, b, c) becomes (a, pid, uid, b, c).
                        if (target.getName().equals(name) && target.getParameterCount() == args.length + 2) {
                            Object[] forwarded = new Object[args.length + 2];
                            forwarded[0] = args[0];
                            forwarded[1] = Process.myPid();
                            forwarded[2] = Process.myUid();
                            System.arraycopy(args, 1, forwarded, 3, args.length - 1);
                            target.invoke(callback, forwarded);
                        }
                    }
                    return defaultValue(method.getReturnType());
                });
        return (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ISession.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "asBinder": return binder;
                case "getController": return controller;
                case "setPlaybackState":
                    published[0] = args[0];
                    // Iterates over a copy, so a callback that registers or unregisters during
                    // dispatch does not disturb the loop.
                    for (ISessionControllerCallback c : new ArrayList<>(controllers)) c.onPlaybackStateChanged((android.media.session.PlaybackState) args[0]);
                    return null;
                case "setMetadata":
                    published[1] = args[0];
                    for (ISessionControllerCallback c : new ArrayList<>(controllers)) c.onMetadataChanged((android.media.MediaMetadata) args[0]);
                    return null;
                case "setExtras":
                    published[2] = args[0];
                    for (ISessionControllerCallback c : new ArrayList<>(controllers)) c.onExtrasChanged((Bundle) args[0]);
                    return null;
                case "sendEvent":
                    for (ISessionControllerCallback c : new ArrayList<>(controllers)) c.onEvent((String) args[0], (Bundle) args[1]);
                    return null;
            }
            return defaultValue(method.getReturnType());
        });
    }

    /**
     * A proxy handler that returns null for a primitive return type fails on unboxing, so boolean,
     * int and long get false, 0 and 0L; any other type gets null.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        return null;
    }
}
