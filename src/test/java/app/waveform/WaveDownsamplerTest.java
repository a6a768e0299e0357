/*
 * Runs WaveDownsampler on the test thread, then idles the main looper so its callback delivers the
 * result into a field the checks read.
 */
package app.waveform;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The waveform seek bar's data: raw bytes averaged into one magnitude per chunk, handed over on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class WaveDownsamplerTest {

    private byte[] result;

    private byte[] downsample(byte[] data, int chunks) {
        // Cleared first, so a callback that never arrives shows as null rather than an earlier
        // result.
        result = null;
        new WaveDownsampler(data, chunks, out -> {
            result = (byte[]) out;
            return Unit.INSTANCE;
        }).run();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void averagesMagnitudesPerChunk() {
        byte[] data = new byte[40];
        for (int i = 0; i < 40; i++) {
            data[i] = (byte) (i < 20 ? -10 : 30);
        }
        // Two chunks of 20 samples: magnitudes of -10 average to 10, those of 30 stay 30.
        assertArrayEquals(new byte[] {10, 30}, downsample(data, 2));
    }

    @Test
    public void fewerSamplesThanChunksAreCopiedAsIs() {
        // Two samples into four chunks keep their signs; the unfilled chunks stay 0.
        assertArrayEquals(new byte[] {-3, 4, 0, 0}, downsample(new byte[] {-3, 4}, 4));
    }
}
