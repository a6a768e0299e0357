/*
 * Shared waveform helpers: a Handler on the main looper, one single-thread executor, and two byte
 * helpers.
 */
package app.waveform;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class WaveUtils {

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final ExecutorService executor;

  static {
    // One worker thread runs submitted tasks one at a time, in submission order.
    ExecutorService service = Executors.newSingleThreadExecutor();
    Intrinsics.checkExpressionValueIsNotNull(service, "Executors.newSingleThreadExecutor()");
    executor = service;
  }

  // Copies arr2 into arr1; positions past the end of arr2 take the absolute value of their own byte.
  public static final byte[] mergeBytes(byte[] arr1, byte[] arr2) {
    // An empty arr1 yields a new empty array; otherwise arr1 is changed in place and returned.
    if (arr1.length == 0) return new byte[]{};
    int i = 0;
    while (i < arr1.length) {
      arr1[i] = i >= 0 && i <= arr2.length - 1 ? arr2[i] : absByte(arr1[i]);
      i++;
    }
    return arr1;
  }

  public static final byte absByte(byte arr) {
    // -128 maps to 127 because its negation does not fit in a byte; -5 gives 5, and positive
    // values pass unchanged.
    return arr == Byte.MIN_VALUE ? Byte.MAX_VALUE : -127 <= arr && arr <= 0 ? (byte) (-arr) : arr;
  }
}
