/*
 * Mutable holder for a period's position in its window, in microseconds.
 */
package u3;

public final class TimelinePeriod {
    public long positionInWindowUs;
}
