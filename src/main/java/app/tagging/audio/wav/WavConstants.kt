package app.tagging.audio.wav

/**
 * Byte offsets in a WAV file; the first chunk starts right after the header, at offset 12.
 */
object WavConstants {
    /** "RIFF", the chunk size and "WAVE". */
    const val HEADER_LENGTH = 12
}
