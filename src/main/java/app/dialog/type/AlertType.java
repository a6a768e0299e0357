package app.dialog.type;

/**
 * How a Alert shows: a message dialog, a bottom sheet of buttons, or an input dialog.
 */
public enum AlertType {
    /**
     * Alert.show uses InputDialog for INPUT, MessageDialog for DIALOG and a plain sheet otherwise.
     */
    DIALOG,
    BOTTOM_SHEET,
    INPUT
}
