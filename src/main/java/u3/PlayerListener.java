/*
 * Listener for timeline changes, position discontinuities with their microsecond position, and
 * video size changes.
 */
package u3;

import v4.VideoSize;

public interface PlayerListener {
    void onTimelineChanged(MediaTimeline timeline, int reason);

    void onPositionDiscontinuity(int reason, long positionUs);

    void onVideoSizeChanged(VideoSize videoSize);
}
