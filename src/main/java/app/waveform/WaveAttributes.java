/*
 * Holds one static array of nine int ids; final fixes only the reference, so the elements stay
 * writable.
 */
package app.waveform;

public final class WaveAttributes {

  // Styleable attribute resource ids.
  public static final int[] attributes = new int[]{
          2130968627,
          2130968745,
          2130968746,
          2130968747,
          2130968748,
          2130969150,
          2130969206,
          2130969409,
          2130969429,
  };
}
