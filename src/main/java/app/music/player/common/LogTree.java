package app.music.player.common;

import timber.log.Timber;

/**
 * The app's Timber tree: each message goes to the platform log, tagged with the calling class.
 */
public final class LogTree extends Timber.DebugTree {
}
