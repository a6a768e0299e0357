/*
 * Builds and posts a media-style playback notification from a MediaSessionCompat's controller.
 * setSession swaps which session is followed by moving one shared controller callback from the old
 * controller to the new one. Both callback handlers call update, which reposts through
 * buildNotification under the single NOTIFICATION_ID, so each post replaces the last. The session
 * field is the only state shared between setSession and update. buildNotification reads the
 * metadata and playback state afresh on every call, so a post always reflects the controller at
 * that moment.
 */
package app.di.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

/**
 * The media-style playback notification: the session's song with previous, play/pause and next.
 * Once given a session it posts the notification again whenever the song or the state changes.
 */
public final class MediaNotifierImpl implements MediaNotifier {
    /**
     * notify and cancel both use this id, so a repost replaces the shown notification and a cancel
     * removes it.
     */
    public static final int NOTIFICATION_ID = 1;
    /**
     * The channel created in buildNotification and the one the builder posts to must share this
     * id.
     */
    static final String CHANNEL_ID = "playback";

    private final Application context;
    private final NotificationManager notificationManager;
    /**
     * Null until setSession gives a session; update returns at once while it is null.
     */
    private MediaSessionCompat session;
    /**
     * One instance for the object's lifetime, so setSession can unregister exactly what it
     * registered on the previous controller.
     */
    private final MediaControllerCompat.Callback callback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            update();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            update();
        }
    };

    public MediaNotifierImpl(Application context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    @Override
    public Notification buildNotification(MediaSessionCompat session) {
        // Runs on every build; creating a channel whose id already exists does not add a second
        // channel. IMPORTANCE_LOW posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
        MediaControllerCompat controller = session.getController();
        MediaMetadataCompat metadata = controller.getMetadata();
        PlaybackStateCompat state = controller.getPlaybackState();
        // Only STATE_PLAYING counts as playing; a null state and every other state show the Play
        // button and allow the notification to be swiped away.
        boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        // Title and text are null when the controller has no metadata. The actions are added as
        // previous, play/pause and next, so compact-view indices 0, 1 and 2 show all three.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(playing)
                .addAction(android.R.drawable.ic_media_previous, "Previous",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, playing ? "Pause" : "Play",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, "Next",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(session.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2))
                .build();
    }

    /**
     * Follows the session's changes from now on; null stops following and removes the
     * notification.
     */
    @Override
    public void setSession(MediaSessionCompat session) {
        // Unregistering first stops the old session from still triggering posts after it has been
        // replaced.
        if (this.session != null) {
            this.session.getController().unregisterCallback(callback);
        }
        this.session = session;
        if (session != null) {
            // Registering posts nothing by itself; the first post comes from the next state or
            // metadata change.
            session.getController().registerCallback(callback);
        } else {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Only once something has been loaded: a session that has played nothing shows no notification.
     */
    void update() {
        if (session == null) {
            return;
        }
        PlaybackStateCompat state = session.getController().getPlaybackState();
        // A null state or STATE_NONE posts nothing and cancels nothing, so any notification
        // already shown stays as it was.
        if (state != null && state.getState() != PlaybackStateCompat.STATE_NONE) {
            notificationManager.notify(NOTIFICATION_ID, buildNotification(session));
        }
    }
}
