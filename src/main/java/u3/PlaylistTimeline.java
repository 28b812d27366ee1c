package u3;

/** The periods of its child timelines, one after another. */
public final class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline timeline : timelines) {
            periods.putAll(timeline.periods);
        }
    }
}
