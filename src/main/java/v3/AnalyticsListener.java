/*
 * Told when video is disabled, with an event stamp and decoder counters.
 */
package v3;

import D0.DecoderStats;

public interface AnalyticsListener {
    void onVideoDisabled(EventStamp stamp, DecoderStats counters);
}
