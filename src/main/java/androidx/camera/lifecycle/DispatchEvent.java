/*
 * An event for a ListenerSet that holds a code and two objects and calls the matching listener
 * method when it is invoked. Only code 21 has an effect: it reports that video was disabled,
 * passing an event stamp and decoder statistics to an AnalyticsListener.
 */
package androidx.camera.lifecycle;

import D0.DecoderStats;

import u4.ListenerSet;

import v3.AnalyticsListener;
import v3.EventStamp;

/** An event, chosen by {@code code}, sent with the two objects it was created with. */
public final class DispatchEvent implements ListenerSet.Event {
    public final int code;
    public final Object first;
    public final Object second;

    /**
     * The constructor takes its arguments in the order first, code, second.
     */
    public DispatchEvent(Object first, int code, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        // For code 21 the listener must be an AnalyticsListener, first an EventStamp and second a
        // DecoderStats, or the casts throw. Any other code returns without calling the listener.
        switch (this.code) {
            case 21:
                ((AnalyticsListener) listener).onVideoDisabled((EventStamp) this.first, (DecoderStats) this.second);
                return;
        }
    }
}
