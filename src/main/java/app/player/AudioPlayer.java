/*
 * Wraps one lazily built Android MediaPlayer behind PlayerControls. The player is created on first
 * use with media audio attributes and a partial wake lock, and registers this object as its
 * prepared, completion and error listener. Callers set a source by URI or path and call prepare.
 * The prepared listener then reports when asynchronous preparation finishes, after which callers
 * can start, pause, seek or stop. Completion is forwarded to the completion listener, and both
 * listeners start as the no-op defaults below.
 */
package app.player;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AudioPlayer implements PlayerControls, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
  /** Default listener that accepts the player and does nothing. */
  public static final class NoOpCallback extends Lambda<Unit> implements Function1<PlayerControls, Unit> {
    public static final NoOpCallback DEFAULT_ON_COMPLETION = new NoOpCallback(0);
    public static final NoOpCallback DEFAULT_ON_PREPARED = new NoOpCallback(1);
    /**
     * Selects the branch in invoke: indexes 0 and 1 both return Unit for a non-null player, and
     * any other index throws.
     */
    public final int index;

    public NoOpCallback(int index) {
      super(1);
      this.index = index;
    }

    @Override
    public final Unit invoke(PlayerControls playerControls) {
      switch (this.index) {
        case 0:
          PlayerControls completedControls = (PlayerControls) playerControls;
          if (completedControls != null) {
            return Unit.INSTANCE;
          }
          // For a null argument the Kotlin intrinsic throws its own exception, so the following
          // throw is never reached.
          Intrinsics.checkParameterIsNotNull(completedControls, "$receiver");
          throw null;
        case 1:
          PlayerControls playerControls2 = (PlayerControls) playerControls;
          if (playerControls2 != null) {
            return Unit.INSTANCE;
          }
          Intrinsics.checkParameterIsNotNull(playerControls2, "$receiver");
          throw null;
        default:
          throw null;
      }
    }
  }

  public final Application context;
  public Function1<? super PlayerControls, Unit> preparedListener;
  public Function1<? super PlayerControls, Unit> completionListener;
  /**
   * Stays null until getOrCreatePlayer builds it, so the first call to any control method creates
   * the player.
   */
  public MediaPlayer player = null;

  public AudioPlayer(Application application) {
    if (application != null) {
      this.context = application;
      this.preparedListener = NoOpCallback.DEFAULT_ON_PREPARED;
      this.completionListener = NoOpCallback.DEFAULT_ON_COMPLETION;
      return;
    }
    Intrinsics.checkParameterIsNotNull(application, "context");
    throw null;
  }

  @Override
  public void reset() {
    try {
      // Creates the player if needed, and logs an IllegalStateException from a bad state instead
      // of propagating it.
      getOrCreatePlayer().reset();
    } catch (IllegalStateException exception) {
      Timber.e(exception);
    }
  }

  public final MediaPlayer getOrCreatePlayer() {
    MediaPlayer mediaPlayer;
    if (this.player == null) {
      mediaPlayer = new MediaPlayer();
      Application application = this.context;
      // A partial wake lock keeps the CPU running while audio plays with the screen off.
      mediaPlayer.setWakeMode(application, PowerManager.PARTIAL_WAKE_LOCK);
      AudioAttributes.Builder builderCompat = new AudioAttributes.Builder();
      builderCompat.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
      builderCompat.setUsage(AudioAttributes.USAGE_MEDIA);
      mediaPlayer.setAudioAttributes(builderCompat.build());
      // Routes the player's callbacks to onPrepared, onCompletion and onError in this class.
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnErrorListener(this);
      this.player = mediaPlayer;
    }
    mediaPlayer = this.player;
    if (mediaPlayer != null) {
      return mediaPlayer;
    }
    // Reached only if the field is still null after the creation branch.
    throw new IllegalStateException("Impossible");
  }

  @Override
  public boolean setSourceUri(Uri uri) {
    try {
      // Any exception from setDataSource, such as an unreadable URI or a wrong player state, is
      // swallowed and reported as false.
      getOrCreatePlayer().setDataSource(this.context, uri);
      return true;
    } catch (Exception ignored) {
      return false;
    }
  }

  @Override
  public boolean setSourcePath(String path) {
    try {
      getOrCreatePlayer().setDataSource(path);
      return true;
    } catch (Exception ignored) {
      return false;
    }
  }

  @Override
  public void prepare() {
    // Returns immediately, and the player is ready to start only once onPrepared fires.
    getOrCreatePlayer().prepareAsync();
  }

  @Override
  public void setCompletionListener(Function1<? super PlayerControls, Unit> listener) {
    this.completionListener = listener;
  }

  @Override
  public void start() {
    getOrCreatePlayer().start();
  }

  @Override
  public void setPreparedListener(Function1<? super PlayerControls, Unit> listener) {
    this.preparedListener = listener;
  }

  @Override
  public boolean isPlaying() {
    return getOrCreatePlayer().isPlaying();
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // The listener receives this wrapper rather than the raw MediaPlayer.
    this.completionListener.invoke(this);
  }

  @Override
  public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    // Returning false leaves the error unhandled, so MediaPlayer goes on to call onCompletion and
    // the completion listener also runs after an error.
    return false;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    this.preparedListener.invoke(this);
  }

  @Override
  public void pause() {
    getOrCreatePlayer().pause();
  }

  @Override
  public void seekTo(int msec) {
    getOrCreatePlayer().seekTo(msec);
  }

  @Override
  public void stop() {
    getOrCreatePlayer().stop();
  }
}
