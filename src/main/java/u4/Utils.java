package u4;

import android.os.Build;

import java.util.Locale;

public final class Utils {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static long usToMs(long us) {
        return us / 1000;
    }

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
