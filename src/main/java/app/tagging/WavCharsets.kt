package app.tagging

import java.nio.charset.Charset

/** The charset of a WAV file's chunk ids. */
object WavCharsets {
    /**
     * Chunk ids are four single-byte characters, so ASCII decodes each byte to one character.
     */
    val DEFAULT: Charset = Charsets.US_ASCII
}
