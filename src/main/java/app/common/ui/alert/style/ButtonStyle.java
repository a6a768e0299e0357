package app.common.ui.alert.style;

/**
 * Colours and corner radius of a message dialog or a bottom sheet of buttons.
 */
public final class ButtonStyle {
    /**
     * There is no constructor, so every field stays zero until the caller sets it.
     */
    public int textColor;
    public int accentColor;
    public int backgroundColor;
    public float cornerRadius;
}
