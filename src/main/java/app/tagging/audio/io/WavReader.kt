package app.tagging.audio.io

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

object WavReader {
    /** Reads the next size bytes of channel into a little-endian buffer ready to read. */
    fun readBytes(channel: FileChannel, size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        // One read can return fewer than size bytes near the end of the file, and the buffer then
        // holds only those.
        channel.read(buffer)
        // After flip, the limit is the count actually read and reading starts at byte 0.
        buffer.flip()
        return buffer
    }
}
