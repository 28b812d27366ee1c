/*
 * Immutable pair of a realtime timestamp in milliseconds and the period it concerns.
 */
package v3;

import W3.PeriodIdBase;

public final class EventStamp {
    public final long realtimeMs;
    public final PeriodIdBase periodId;

    public EventStamp(long realtimeMs, PeriodIdBase periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
