/*
 * Mutable record of one playback update: the operations it acknowledges, the discontinuity details
 * and the new state.
 */
package u3;

public final class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;
    public PlaybackState playbackState;
}
