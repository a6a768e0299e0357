/*
 * Media browser service that exposes the session of the controller resolved from Koin and answers
 * browse requests with the repository's songs as media items. It follows the session's playback
 * state to enter or leave the foreground. onCreate wires the session token, the notifier and the
 * state callback, and onDestroy undoes them before the base class shuts down.
 */
package com.lorsalix.audioplayer.playback.services;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

import app.data.model.Song;
import app.data.repository.SongRepository;
import app.di.notification.MediaNotifier;
import app.di.notification.MediaNotifierImpl;
import app.service.playback.MediaSessionUiController;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/**
 * Publishes the playback controller's media session to the app's media browser, lists the songs
 * as playable media items, and runs in the foreground with the playback notification while
 * playing.
 */
public final class MusicPlayerService extends MediaBrowserServiceCompat {
    /**
     * Resolved in onCreate; its session is what browser clients connect to and what the
     * notification is built from.
     */
    private MediaSessionUiController controller;
    private MediaNotifier notifier;
    private SongRepository songRepository;

    /**
     * Registered on the session's own controller, so it sees the playback states the session
     * publishes.
     */
    private final MediaControllerCompat.Callback foreground = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // Starting the service as started, as well as bound, keeps it alive while playing
                // after clients unbind; startForeground then attaches the notification.
                ContextCompat.startForegroundService(MusicPlayerService.this, new Intent(MusicPlayerService.this, MusicPlayerService.class));
                startForeground(MediaNotifierImpl.NOTIFICATION_ID, notifier.buildNotification(controller.session));
            } else {
                // false keeps the notification showing while paused or stopped and only drops the
                // foreground status.
                stopForeground(false);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Scope koin = GlobalContext.get().getKoin().getRootScope();
        controller = koin.get(MediaSessionUiController.class);
        notifier = koin.get(MediaNotifier.class);
        songRepository = koin.get(SongRepository.class);
        setSessionToken(controller.session.getSessionToken());
        notifier.setSession(controller.session);
        controller.session.getController().registerCallback(foreground);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the pause, so a state change the pause may cause is not handled by a
        // service being destroyed.
        controller.session.getController().unregisterCallback(foreground);
        controller.pause(null);
        notifier.setSession(null);
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root id with no extras, whatever its package or uid.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // parentId is not checked, so every parent id yields the whole song list; an empty
        // repository yields an empty list.
        for (Song song : songRepository.fetchAll()) {
            items.add(song.toMediaItem());
        }
        result.sendResult(items);
    }
}
