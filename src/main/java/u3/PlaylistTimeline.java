/*
 * Chains child timelines. It is empty only when every child is empty, and a uid lookup is answered
 * by the first child that holds the uid. These overrides never consult the periods map this class
 * inherits.
 */
package u3;

/** The periods of its child timelines, one after another. */
public final class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline... timelines) {
        // The varargs array is kept, not copied, so a caller that passes an array shares it.
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        // Also true when there are no children at all.
        return true;
    }

    @Override
    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        for (MediaTimeline timeline : timelines) {
            // The first match wins when several children hold the same uid. For example, with
            // children {a:0} and {b:500000}, asking for b fills in 500000.
            if (timeline.periods.containsKey(uid)) {
                return timeline.getPeriodByUid(uid, period);
            }
        }
        // Unlike the base class, an unknown uid leaves the period unchanged instead of throwing.
        return period;
    }
}
