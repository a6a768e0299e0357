package app.waveform;

import rm.com.audiowave.AudioWaveView;

import t.n.b.l;
import t.n.c.i;

/**
 * Queues downsampling of data on the shared background executor. The result is applied on the main
 * thread.
 */
public final class WaveDataLoader implements Runnable {

  public final AudioWaveView view;
  public final byte[] data;
  public final t.n.b.a onDone;

  public WaveDataLoader(AudioWaveView view, byte[] data, t.n.b.a onDone) {
    this.view = view;
    this.data = data;
    this.onDone = onDone;
  }

  @Override
  public final void run() {
    byte[] data = this.data;
    // The chunk count is read when run() executes, so it reflects the view's size at that moment.
    int chunksCount = view.getChunksCount();
    l<byte[], t.j> onScaled = new l<byte[], t.j>() {

      @Override
      public Object e(Object obj) {
        byte[] scaled = (byte[]) obj;
        if (scaled != null) {
          // Downsample хийгээд буцсан данийг `view`-д оруулна
          WaveDataLoader.this.view.setScaledData(scaled);
          // onDone runs only after the scaled data has been set on the view.
          WaveDataLoader.this.onDone.invoke();
          if (WaveDataLoader.this.view.s) {
            WaveDataLoader.this.view.w.start();
          }
          return t.j.a;
        }
        i.e("it");
        throw null;
      }
    };
    if (data == null) {
      i.e("data");
      throw null;
    }
    // `view.getChunksCount()`-ийг хэсэг тоонд оруулаад `WaveDownsampler` ажиллуулна
    WaveUtils.executor.submit(new WaveDownsampler(data, chunksCount, onScaled));
  }
}
