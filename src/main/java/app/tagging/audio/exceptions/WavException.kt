package app.tagging.audio.exceptions

/** A file that cannot be read as WAV. */
class WavException(message: String) : Exception(message)
