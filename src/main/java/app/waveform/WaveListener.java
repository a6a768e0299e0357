/*
 * Callback interface for wave position, seek progress with a from-user flag, and scale.
 */
package app.waveform;

/**
 * Listens wave changes.
 */
public interface WaveListener {

  void onPosition(final float position);

  void onSeek(final float progress, final boolean fromUser);

  void onScale(final float scale);
}
