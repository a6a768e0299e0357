package app.viewmodels

import kotlinx.coroutines.delay

// Polls the playback position every 100 ms until the state becomes "state_canceled".
suspend fun DetailViewModel.bindTime() {
    while (true) {
        delay(100L)
        // With no controller the loop keeps polling and never checks for cancellation.
        if (mediaPlaybackConnection.mediaController.value != null) {
            val playback = mediaPlaybackConnection.mediaController.value
            // A present controller with a null playback state throws here and ends the loop.
            val playbackState = playback?.playbackState!!
            val position = playbackState.position
            // Position is pushed only while bound, so other states keep polling without updating
            // the UI.
            if (bindState == "state_bound") {
                updatePosition(position.toInt())
            }
            if (bindState == "state_canceled") {
                break
            }
        }
    }
}
