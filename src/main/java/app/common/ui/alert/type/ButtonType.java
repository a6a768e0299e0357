package app.common.ui.alert.type;

/**
 * Colour of a dialog button; the dialogs style buttons by ordinal (0 default, 1 cancel, 2 accept).
 */
public enum ButtonType {
    DEFAULT,
    CANCEL,
    ACCEPT
}
