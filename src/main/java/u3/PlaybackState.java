/*
 * Mutable snapshot of the timeline, the current period, the discontinuity start and the position.
 */
package u3;

import W3.MediaPeriodKey;

public final class PlaybackState {
    public MediaTimeline timeline;
    public MediaPeriodKey periodId;
    public long discontinuityStartPositionUs;
    public long positionUs;
}
