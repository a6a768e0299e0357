package app.dialog.type;

/**
 * How a ListItem shows: a message dialog, a bottom sheet of buttons, or an input dialog.
 */
public enum ListItemType {
    DIALOG,
    BOTTOM_SHEET,
    INPUT
}
