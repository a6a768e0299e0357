/*
 * Two fixed arrays of attribute resource ids: six colour entries and three dimension entries.
 */
package app.util;

public final class ThemeAttrIds {
    public static final int[] colorAttrIds = {2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756};
    public static final int[] dimenAttrIds = {2130969218, 2130969219, 2130969220};
}
