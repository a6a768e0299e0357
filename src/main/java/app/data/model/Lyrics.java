/*
 * Immutable holder of one lyrics text, set once by the constructor.
 */
package app.data.model;

public final class Lyrics {

    public final String text;

    public Lyrics(String text) {
        this.text = text;
    }
}
