/*
 * Helpers for unit conversion and for formatting with a fixed locale.
 */
package u4;

import java.util.Locale;

public final class Utils {
    public static long usToMs(long us) {
        // Integer division truncates toward zero: 1999 gives 1, and -1999 gives -1.
        return us / 1000;
    }

    public static String formatInvariant(String format, Object... args) {
        // The fixed locale keeps the output the same on every device. For example, %.1f of 1.5
        // gives 1.5, not 1,5.
        return String.format(Locale.US, format, args);
    }
}
