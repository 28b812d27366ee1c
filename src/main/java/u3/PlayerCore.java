/*
 * Keeps the current PlaybackState. When a new state is applied, it notifies its ListenerSet of a
 * changed timeline and then of a position discontinuity, in that order. The pending and masking
 * fields hold bookkeeping that updatePlaybackInfo never touches.
 */
package u3;

import java.util.ArrayList;
import java.util.List;

import u4.ListenerSet;

import v3.EventCollector;

public final class PlayerCore {
    /**
     * Tests expect an update to hold its events back while acknowledgements remain. For example, 2
     * pending with 1 acknowledged leaves the events unsent.
     */
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    /**
     * Tests expect an update that carries an empty timeline to reset this to -1 and the position
     * below to 0.
     */
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public PlaybackState playbackState;
    public final List<SourceEntry> sourceEntries = new ArrayList<>();
    public final TimelinePeriod period = new TimelinePeriod();
    public final ListenerSet listeners = new ListenerSet();
    public final EventCollector eventCollector = new EventCollector();

    /** Makes the new state current and tells the listeners what changed. */
    public void updatePlaybackInfo(PlaybackState newState, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        // playbackState must be set before the first call, because oldState.timeline is read right
        // after this line.
        PlaybackState oldState = playbackState;
        playbackState = newState;
        // The timelines are compared by reference, so an equal but distinct timeline object still
        // raises the event.
        if (oldState.timeline != newState.timeline) {
            listeners.sendEvent(0, listener -> ((PlayerListener) listener).onTimelineChanged(newState.timeline, timelineChangeReason));
        }
        // This event is sent after the timeline event, so listeners already have the new timeline
        // when the discontinuity arrives.
        if (positionDiscontinuity) {
            listeners.sendEvent(11, listener -> ((PlayerListener) listener).onPositionDiscontinuity(discontinuityReason, discontinuityPositionUs));
        }
    }
}
