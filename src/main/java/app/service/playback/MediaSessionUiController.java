/*
 * Plays a queue of song ids on a PlayerControls and reports everything through a
 * MediaSessionCompat. Session callbacks reach play, pause, playQueue and playAt. playAt sets the
 * song's metadata, loads its source, publishes buffering and prepares the player. The prepared
 * listener then seeks, starts and publishes playing, and the completion listener moves on by
 * repeat mode. queue, order and index are shared by all of these. publish is the only place that
 * sets the session's playback state, and it also rebuilds queueInfo, whose queueId holds the
 * current song's id.
 */
package app.service.playback;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.model.QueueInfo;
import app.data.model.Song;
import app.data.repository.SongRepository;
import app.media.MediaUris;
import app.player.PlayerControls;

import kotlin.Unit;

/**
 * The media session of the music service and the queue it plays on the player. The queue is the
 * list of song ids a screen sends with its play request, played in its order or shuffled; its
 * name, modes, position and state are the QueueInfo published in the session's playback state.
 */
public final class MediaSessionUiController implements UiController {
    /**
     * The controls advertised with every published state; controllers see only these as available.
     */
    static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SET_REPEAT_MODE
            | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE;

    public final MediaSessionCompat session;
    private final PlayerControls player;
    private final SongRepository songRepository;
    // The queue as the screen sent it, and the order it plays in (shuffled or not).
    private long[] queue = new long[0];
    /**
     * Holds the same ids as queue, either in queue order or shuffled; index points into it
     * whenever it is non-empty.
     */
    private long[] order = new long[0];
    private int index;
    /**
     * queueId is the current song's id, because publish stores its songId there; seekPos carries
     * the requested start position from playAt to the prepared listener.
     */
    private QueueInfo queueInfo = new QueueInfo();

    public MediaSessionUiController(Context context, PlayerControls player, SongRepository songRepository) {
        this.player = player;
        this.songRepository = songRepository;
        this.session = new MediaSessionCompat(context, "MusicPlayerService");
        this.session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        this.session.setCallback(new SessionCallback());
        // The session is made active before anything plays, so it can receive transport controls
        // from the start.
        this.session.setActive(true);
        player.setPreparedListener(prepared -> {
            // The seek position comes from the buffering state that playAt published. For example,
            // a play request with seek_to_pos 30000 starts at 30 seconds.
            if (queueInfo.seekPos > 0) {
                prepared.seekTo((int) queueInfo.seekPos);
            }
            prepared.start();
            publish(queueInfo.queueId, queueInfo.repeatMode, queueInfo.shuffleMode, queueInfo.seekPos, PlaybackStateCompat.STATE_PLAYING);
            return Unit.INSTANCE;
        });
        player.setCompletionListener(completed -> {
            // Repeat one plays the song again, repeat all goes round the queue, otherwise the
            // queue stops after its last song.
            if (queueInfo.repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE && index < order.length) {
                playAt(index, 0);
            } else if (index + 1 < order.length || queueInfo.repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL && order.length > 0) {
                // With 3 songs at index 2 under repeat all, (2 + 1) % 3 = 0 wraps to the first
                // song.
                playAt((index + 1) % order.length, 0);
            } else {
                publish(queueInfo.queueId, queueInfo.repeatMode, queueInfo.shuffleMode, 0, PlaybackStateCompat.STATE_PAUSED);
            }
            return Unit.INSTANCE;
        });
        // The first state is NONE with song id 0, so play() does nothing until a queue has been
        // loaded.
        publish(0, PlaybackStateCompat.REPEAT_MODE_NONE, PlaybackStateCompat.SHUFFLE_MODE_NONE, 0, PlaybackStateCompat.STATE_NONE);
    }

    /**
     * Resumes the current song, or starts the queue when nothing has been loaded yet.
     */
    @Override
    public void play(Bundle extras) {
        // Only a paused player resumes in place, and position() keeps the reported position where
        // the pause left it.
        if (queueInfo.state == PlaybackStateCompat.STATE_PAUSED) {
            player.start();
            publish(queueInfo.queueId, queueInfo.repeatMode, queueInfo.shuffleMode, position(), PlaybackStateCompat.STATE_PLAYING);
        } else if (queueInfo.state != PlaybackStateCompat.STATE_PLAYING && order.length > 0) {
            playAt(index, 0);
        }
    }

    @Override
    public void pause(Bundle extras) {
        // A pause while nothing plays publishes nothing, so the state stays as it was.
        if (player.isPlaying()) {
            player.pause();
            publish(queueInfo.queueId, queueInfo.repeatMode, queueInfo.shuffleMode, position(), PlaybackStateCompat.STATE_PAUSED);
        }
    }

    /**
     * Takes the ids and name as the queue, ordered by the current shuffle mode with the first song
     * ahead when shuffled, and plays the first song from the position.
     */
    void playQueue(long[] ids, String name, long first, long position) {
        queue = ids;
        order = ordered(ids, queueInfo.shuffleMode, first);
        // A null name becomes an empty string, so the name that action_update_queue later calls
        // equals on is never null.
        queueInfo = new QueueInfo(queueInfo.queueId, name == null ? "" : name, queueInfo.repeatMode, queueInfo.shuffleMode,
                queueInfo.seekPos, queueInfo.state);
        if (order.length > 0) {
            // An id not found in order, such as the -1 from play-all-shuffled, gives -1 from
            // indexOf, and so playback starts at order[0].
            playAt(Math.max(indexOf(order, first), 0), position);
        }
    }

    /**
     * position must lie within order; index moves before the source loads, so a failed load still
     * leaves index on this song.
     */
    void playAt(int position, long seekPos) {
        index = position;
        Song song = songRepository.getSong(order[position]);
        session.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(song.songId))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.album)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        ContentUris.withAppendedId(MediaUris.ARTWORK_URI, song.albumId).toString())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration)
                .build());
        // Resetting first clears the previous song, so the new source can be set.
        player.reset();
        if (!player.setSourceUri(Uri.parse(song.path))) {
            // An unusable source publishes ERROR at position 0 and skips prepare, so neither
            // listener runs for this song.
            publish(song.songId, queueInfo.repeatMode, queueInfo.shuffleMode, 0, PlaybackStateCompat.STATE_ERROR);
            return;
        }
        // Buffering carries seekPos into queueInfo, where the prepared listener reads it once
        // preparation finishes.
        publish(song.songId, queueInfo.repeatMode, queueInfo.shuffleMode, seekPos, PlaybackStateCompat.STATE_BUFFERING);
        player.prepare();
    }

    /**
     * The position the session's state gives now: while playing it runs on from the last update.
     */
    long position() {
        PlaybackStateCompat state = session.getController().getPlaybackState();
        // A session that has no state yet gives 0.
        return state == null ? 0 : state.getPosition();
    }

    void publish(long songId, int repeatMode, int shuffleMode, long position, int state) {
        // The queue name is kept, and every other field is replaced by the arguments.
        queueInfo = new QueueInfo(songId, queueInfo.queueName, repeatMode, shuffleMode, position, state);
        Bundle extras = new Bundle();
        // Repeat and shuffle modes travel in the extras for controllers that read them.
        extras.putInt("repeat_mode", repeatMode);
        extras.putInt("shuffle_mode", shuffleMode);
        // The speed is 1 only while playing, so a paused or buffering state reports a position
        // that stands still.
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setActiveQueueItemId(songId)
                .setState(state, position, state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f)
                .setExtras(extras)
                .build());
    }

    /**
     * Copies the ids, shuffles them when the mode is not NONE, and moves first to the front if it
     * is present. For example, [4,7,9] with first 7, shuffled to [9,7,4], becomes [7,9,4]; with
     * first -1 it stays [9,7,4]. Without shuffle, the order is unchanged.
     */
    static long[] ordered(long[] ids, int shuffleMode, long first) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) {
            list.add(id);
        }
        if (shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE) {
            Collections.shuffle(list);
            // Long.valueOf makes this remove(Object), which removes the id itself; with a long
            // argument, remove(int index) would be chosen instead; only the first occurrence goes.
            if (list.remove(Long.valueOf(first))) {
                list.add(0, first);
            }
        }
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Returns the first match, or -1 when the id is absent.
     */
    static int indexOf(long[] ids, long id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drops every occurrence and trims the array to the kept count. For example, [4,7,4] without 4
     * gives [7].
     */
    static long[] without(long[] ids, long id) {
        long[] result = new long[ids.length];
        int size = 0;
        for (long each : ids) {
            if (each != id) {
                result[size++] = each;
            }
        }
        return java.util.Arrays.copyOf(result, size);
    }

    final class SessionCallback extends MediaSessionCompat.Callback {
        private Bundle byUi() {
            Bundle extras = new Bundle();
            extras.putBoolean("by_ui_key", true);
            return extras;
        }

        @Override
        public void onPlay() {
            play(byUi());
        }

        @Override
        public void onPause() {
            pause(byUi());
        }

        /**
         * The media id is "Song | id | caller"; the extras carry the queue (queue_info_key), its
         * name (song_list_name) and the start position (seek_to_pos).
         */
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // split takes a regular expression, so the bar is escaped. "Song | 42 | list" splits
            // into three parts, and parts[1].trim() gives 42; a bare "42" has one part and uses
            // parts[0]. A part that is not a number throws NumberFormatException.
            String[] parts = mediaId.split("\\|");
            long songId = Long.parseLong(parts[parts.length > 1 ? 1 : 0].trim());
            // Without extras or a queue array, the queue is just the requested song; a missing
            // seek_to_pos reads as 0.
            long[] ids = extras == null ? null : extras.getLongArray("queue_info_key");
            playQueue(ids == null ? new long[]{songId} : ids, extras == null ? null : extras.getString("song_list_name"), songId,
                    extras == null ? 0 : extras.getInt("seek_to_pos"));
        }

        @Override
        public void onSkipToNext() {
            if (order.length > 0) {
                // Skipping wraps at the end whatever the repeat mode: with 3 songs, index 2 goes
                // to 0.
                playAt((index + 1) % order.length, 0);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (order.length > 0) {
                // Adding order.length keeps the operand non-negative, since Java's % keeps the
                // sign. Index 0 of 3 gives (0 + 3 - 1) % 3 = 2.
                playAt((index + order.length - 1) % order.length, 0);
            }
        }

        @Override
        public void onSeekTo(long pos) {
            // The state is kept and only the position changes; the long position is cast to the
            // int the player takes.
            player.seekTo((int) pos);
            publish(queueInfo.queueId, queueInfo.repeatMode, queueInfo.shuffleMode, pos, queueInfo.state);
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            // Only published here; the completion listener reads the new mode when the current
            // song ends.
            publish(queueInfo.queueId, repeatMode, queueInfo.shuffleMode, position(), queueInfo.state);
        }

        /**
         * Reorders the rest of the queue: shuffled after the current song, or back in the queue's
         * own order.
         */
        @Override
        public void onSetShuffleMode(int shuffleMode) {
            // The new order is built from the unshuffled queue with the current song, queueId,
            // first, so shuffling never moves away from what is playing.
            order = ordered(queue, shuffleMode, queueInfo.queueId);
            index = Math.max(indexOf(order, queueInfo.queueId), 0);
            publish(queueInfo.queueId, queueInfo.repeatMode, shuffleMode, position(), queueInfo.state);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            switch (action) {
                case "action_play_all_shuffled":
                    // The shuffle mode is published first because playQueue orders the ids by
                    // queueInfo's shuffle mode.
                    publish(queueInfo.queueId, queueInfo.repeatMode, PlaybackStateCompat.SHUFFLE_MODE_ALL, position(), queueInfo.state);
                    playQueue(extras.getLongArray("queue_info_key"), extras.getString("song_list_name"), -1, extras.getInt("seek_to_pos"));
                    break;
                case "action_remove_song":
                    long songId = extras.getLong("song_key");
                    // index is shifted only when the removed entry came before the current one, so
                    // it keeps pointing at the same song. For example, order [4,7,9] with index 2
                    // on song 9 becomes [7,9] with index 1 after removing 4.
                    int removed = indexOf(order, songId);
                    queue = without(queue, songId);
                    order = without(order, songId);
                    if (removed >= 0 && removed < index) {
                        index--;
                    }
                    break;
                case "action_update_queue":
                    // A list shown again (reloaded, sorted) replaces the queue it is playing.
                    if (order.length == 0 || queueInfo.queueName.equals(extras.getString("song_list_name"))) {
                        queue = extras.getLongArray("queue_info_key");
                        queueInfo = new QueueInfo(queueInfo.queueId, extras.getString("song_list_name", ""), queueInfo.repeatMode,
                                queueInfo.shuffleMode, queueInfo.seekPos, queueInfo.state);
                        order = ordered(queue, queueInfo.shuffleMode, queueInfo.queueId);
                        // The current song is found again in the new order, so playback position
                        // in the queue is kept; if it is not found, index becomes 0.
                        index = Math.max(indexOf(order, queueInfo.queueId), 0);
                    }
                    break;
                case "action_set_media_state":
                    // The session's own metadata and state are set again unchanged, so controllers
                    // receive them once more.
                    session.setMetadata(session.getController().getMetadata());
                    publish(queueInfo.queueId, queueInfo.repeatMode, queueInfo.shuffleMode, position(), queueInfo.state);
                    break;
                default:
                    break;
            }
        }
    }
}
