package app.di.notification;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Builds the playback notification for a media session.
 */
public interface MediaNotifier {
    /**
     * The session must be supplied when building, apart from setSession.
     */
    public Notification buildNotification(MediaSessionCompat session);
    public void setSession(MediaSessionCompat session);
}
