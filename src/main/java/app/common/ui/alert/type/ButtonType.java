package app.common.ui.alert.type;

/**
 * Colour of a dialog button; the dialogs style buttons by it.
 */
public enum ButtonType {
    /**
     * ButtonModel takes DEFAULT when no type is given.
     */
    DEFAULT,
    CANCEL,
    ACCEPT
}
