package app.service.playback;

import android.os.Bundle;

/**
 * Resumes and pauses the playback of the service's queue; playFromUi/pauseFromUi mark the call
 * as the user's with the by_ui_key extra.
 */
public interface UiController {
    /**
     * Extras are handed to the service with the request; playFromUi adds by_ui_key to them.
     */
    void play(Bundle extras);

    /**
     * Takes the same extras as play, so either call can carry the UI mark.
     */
    void pause(Bundle extras);
}
