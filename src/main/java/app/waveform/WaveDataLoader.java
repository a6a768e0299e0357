/*
 * Fits raw waveform bytes to an AudioWaveView: run reads the view's chunk count and hands the
 * bytes to WaveDownsampler on the shared single-thread executor. The result comes back on the main
 * thread. There the scaled bytes go into the view and onDone is called; if the view animates
 * expansion, the raw bytes are passed to it too.
 */
package app.waveform;

import rm.com.audiowave.AudioWaveView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WaveDataLoader implements Runnable {

  public final AudioWaveView view;
  public final byte[] data;
  public final Function0 onDone;

  public WaveDataLoader(AudioWaveView view, byte[] data, Function0 onDone) {
    this.view = view;
    this.data = data;
    this.onDone = onDone;
  }

  @Override
  public final void run() {
    byte[] data = this.data;
    // Read when run executes, so a later change to the view's chunk count does not affect this
    // job.
    int chunksCount = view.getChunksCount();
    Function1<byte[], Unit> onScaled = new Function1<byte[], Unit>() {

      @Override
      public Unit invoke(byte[] obj) {
        byte[] scaled = (byte[]) obj;
        if (scaled != null) {
          // Downsample хийгээд буцсан данийг `view`-д оруулна
          WaveDataLoader.this.view.setScaledData(scaled);
          WaveDataLoader.this.onDone.invoke();
          if (WaveDataLoader.this.view.isExpansionAnimated()) {
            // The view animates its expansion only through setRawData, which downsamples again.
            WaveDataLoader.this.view.setRawData(data);
          }
          return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(scaled, "it");
        throw null;
      }
    };
    // Null data fails the check and throws before anything is submitted, so onDone is never
    // called.
    if (data == null) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      throw null;
    }
    // `view.getChunksCount()`-ийг хэсэг тоонд оруулаад `WaveDownsampler` ажиллуулна
    WaveUtils.executor.submit(new WaveDownsampler(data, chunksCount, onScaled));
  }
}
