/*
 * A lookup writes into a TimelinePeriod that the caller passes in and returns that same object, so
 * one instance can be reused across lookups.
 */
package u3;

import java.util.LinkedHashMap;
import java.util.Map;

/** The periods of a timeline: each period's uid and its position in its window, in microseconds. */
public class MediaTimeline {
    public final Map<Object, Long> periods = new LinkedHashMap<>();

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        // For an unknown uid the map returns null, and unboxing that null into the long field
        // throws NullPointerException.
        period.positionInWindowUs = periods.get(uid);
        return period;
    }
}
