/*
 * Hands one fixed VideoSize to each listener. Every listener must be a PlayerListener, or the cast
 * throws ClassCastException.
 */
package u3;

import u4.ListenerSet;

import v4.VideoSize;

public final class VideoSizeEvent implements ListenerSet.Event {
    private final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onVideoSizeChanged(videoSize);
    }
}
