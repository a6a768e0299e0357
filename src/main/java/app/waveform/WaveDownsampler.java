/*
 * Shrinks a byte array to chunkCount values on a worker thread and posts the result to the
 * callback on the main looper. Input no longer than the chunk count is copied to the front of the
 * output. Longer input is sampled every step bytes, and each chunk gets the average absolute value
 * of its samples.
 */
package app.waveform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class WaveDownsampler implements Runnable {

  public final byte[] data;
  public final int chunkCount;
  public final Function1 callback;

  public WaveDownsampler(byte[] data, int chunkCount, Function1 callback) {
    this.data = data;
    this.chunkCount = chunkCount;
    this.callback = callback;
  }

  @Override
  public final void run() {
    byte[] data = this.data;
    int count = chunkCount;
    if (data == null) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      throw null;
    }

    byte[] scaled = new byte[count];

    // Integer division yields a whole number; chunkCount must be above zero, because zero makes
    // this division throw ArithmeticException.
    double blockSize = data.length / count;
    Double.isNaN(blockSize);
    Double.isNaN(blockSize);
    Double.isNaN(blockSize);
    // Takes about ten samples per chunk, and at least one: 1000 bytes into 10 chunks gives
    // blockSize 100 and step 10.
    int step = (int) Math.max(Math.floor(blockSize / 10.0d), 1.0d);
    // Example: 5 bytes into 8 chunks copies the 5 bytes unchanged, without making them absolute,
    // and leaves the last 3 at 0.
    if (count >= data.length) {
      scaled = WaveUtils.mergeBytes(scaled, data);
    } else {
      int chunk = 0;
      // The range includes data.length so that the last chunk gets written.
      IntProgression range = new IntRange(0, data.length);
      boolean positive = step > 0;
      Integer boxedStep = step;
      if (boxedStep == null) {
        Intrinsics.checkParameterIsNotNull(boxedStep, "step");
        throw null;
      }
      if (!positive) {
        throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
      }
      int first = range.getFirst();
      int rangeLast = range.getLast();
      int signedStep = range.getStep() <= 0 ? -step : step;
      IntProgression progression = IntProgression.Companion.fromClosedRange(first, rangeLast, signedStep);
      int last = progression.getLast();
      int progressionStep = progression.getStep();
      if (progressionStep > 0 ? first <= last : first >= last) {
        float sum = 0.0f;
        float samples = 0.0f;
        int index = first;
        while (true) {
          // Maps the index to its chunk in proportion; the long cast keeps count times index from
          // overflowing int. With 1000 bytes and 10 chunks, index 250 maps to chunk 2.
          int target = (int) ((long) count * index / data.length);
          if (chunk == target) {
            samples += (float) 1;
            sum += (float) WaveUtils.absByte(data[index]);
          } else {
            // The index that starts a new chunk only flushes the previous average; summing resumes
            // at the next step.
            scaled[chunk] = (byte) (int) (sum / samples);
            chunk = target;
            sum = 0.0f;
            samples = 0.0f;
          }
          if (index == last) {
            break;
          }
          index += progressionStep;
        }
      }
    }

    final byte[] out = scaled;
    // Қийсэн өгөгдлөө буцаах
    WaveUtils.mainHandler.post(new Runnable() {
      @Override
      public final void run() {
        callback.invoke(out);
      }
    });
  }
}
