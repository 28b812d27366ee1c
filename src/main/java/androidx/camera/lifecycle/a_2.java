package androidx.camera.lifecycle;

import D0.DecoderStats;

import u4.ListenerSet;

import v3.AnalyticsListener;
import v3.EventStamp;

/** An event, chosen by {@code switching_field}, sent with the two objects it was created with. */
public final class a_2 implements ListenerSet.Event {
    public final int switching_field;
    public final Object first;
    public final Object second;

    public a_2(Object obj, int i, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.switching_field) {
            case 21:
                ((AnalyticsListener) listener).onVideoDisabled((EventStamp) this.first, (DecoderStats) this.second);
                return;
        }
    }
}
