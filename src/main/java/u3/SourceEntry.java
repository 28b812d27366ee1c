/*
 * Holds one playlist source's media timeline as a settable field.
 */
package u3;

public final class SourceEntry {
    public MediaTimeline timeline;
}
