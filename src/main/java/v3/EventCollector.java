/*
 * Creates event stamps and forwards events to its own ListenerSet. periodQueue exposes the period
 * that is currently being read.
 */
package v3;

import W3.PeriodIdBase;

import android.os.SystemClock;

import u4.ListenerSet;

public final class EventCollector {
    public final PeriodQueue periodQueue = new PeriodQueue();
    public final ListenerSet listeners = new ListenerSet();

    public static final class PeriodQueue {
        public Object readingPeriodId;
    }

    public EventStamp createEventStamp(PeriodIdBase periodId) {
        // elapsedRealtime counts from boot and includes deep sleep, so stamps stay in order when
        // the wall clock changes.
        return new EventStamp(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventStamp stamp, int flag, ListenerSet.Event event) {
        listeners.sendEvent(flag, event);
    }
}
