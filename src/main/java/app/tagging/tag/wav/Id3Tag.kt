package app.tagging.tag.wav

/**
 * The chunks of a WAV file (id and offset in the file) and the offset of its ID3 chunk.
 */
class Id3Tag(val frames: List<Frame>, val frameStart: Long) {
    /**
     * One chunk per frame; frames keep the order they were given in.
     */
    class Frame(val id: String, val offset: Long)
}
