package app.viewmodels

import kotlinx.coroutines.delay

// Polls the playback position every 100 ms until the state becomes "state_canceled".
suspend fun DetailViewModel.bindTime() {
    while (true) {
        delay(100L)
        // With no controller, or one without a playback state yet, nothing is pushed.
        if (mediaPlaybackConnection.mediaController.value != null) {
            val playback = mediaPlaybackConnection.mediaController.value
            val playbackState = playback?.playbackState
            // Position is pushed only while bound, so other states keep polling without updating
            // the UI.
            if (playbackState != null && bindState == "state_bound") {
                updatePosition(playbackState.position.toInt())
            }
        }
        if (bindState == "state_canceled") {
            break
        }
    }
}
