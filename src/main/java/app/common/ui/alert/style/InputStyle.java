/*
 * Holds the look of an input dialog plus the text its field starts with; the constructor only
 * copies its arguments into public fields that stay writable afterwards.
 */
package app.common.ui.alert.style;

/**
 * Colours of an input dialog, the text it starts with and its corner radius.
 */
public final class InputStyle {
    public int backgroundColor;
    public int inputBackgroundColor;
    public int textColor;
    public int secondaryColor;
    public int accentColor;
    public String defaultText;
    public float cornerRadius;

    /**
     * Arguments come in field order, and the five colours are plain ints, so swapping two of them
     * still compiles.
     */
    public InputStyle(int backgroundColor, int inputBackgroundColor, int textColor, int secondaryColor,
                      int accentColor, String defaultText, float cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.inputBackgroundColor = inputBackgroundColor;
        this.textColor = textColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.defaultText = defaultText;
        this.cornerRadius = cornerRadius;
    }
}
