/*
 * Exercises the player jobs: applying playback updates to PlayerCore, delivering queued messages,
 * reporting the network type and routing video events. The test class is itself the
 * PlayerListener. It logs every callback into events so each test can compare the exact sequence
 * received.
 */
package androidx.camera.video.internal.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import D0.DecoderStats;

import W3.MediaPeriodKey;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import u3.ComponentListener;
import u3.MediaTimeline;
import u3.PlaybackFailure;
import u3.PlaybackInfoUpdate;
import u3.PlaybackLooper;
import u3.PlaybackState;
import u3.PlayerCore;
import u3.PlayerListener;
import u3.PlaylistTimeline;
import u3.QueuedMessage;
import u3.SourceEntry;

import u4.NetworkTypeSource;

import v3.AnalyticsListener;

import v4.VideoEventDispatcher;
import v4.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest implements PlayerListener {
    /**
     * Timelines, discontinuity strings and video sizes land here in the order they arrive.
     */
    private final List<Object> events = new ArrayList<>();
    private final PlayerCore player = new PlayerCore();
    private final MediaTimeline firstChild = new MediaTimeline();
    private final MediaTimeline secondChild = new MediaTimeline();
    /**
     * The playlist has two children. setUpPlayer places period a at 0 us and period b at 500000 us
     * in their windows.
     */
    private final PlaylistTimeline playlist = new PlaylistTimeline(firstChild, secondChild);

    @Override
    public void onTimelineChanged(MediaTimeline timeline, int reason) {
        events.add(timeline);
    }

    @Override
    public void onPositionDiscontinuity(int reason, long positionUs) {
        events.add("discontinuity " + reason + " at " + positionUs);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        events.add(videoSize);
    }

    /**
     * Builds a state for the given timeline and period uid, with a discontinuity start and a
     * current position in microseconds.
     */
    private static PlaybackState state(MediaTimeline timeline, String period, long startUs, long positionUs) {
        PlaybackState state = new PlaybackState();
        state.timeline = timeline;
        state.periodId = new MediaPeriodKey(period, -1);
        state.discontinuityStartPositionUs = startUs;
        state.positionUs = positionUs;
        return state;
    }

    /**
     * Packs an acknowledgement count, an optional discontinuity reason and the new state into an
     * update, then runs code 21 with it on the player. A null reason means the update has no
     * discontinuity.
     */
    private void update(int acks, Integer discontinuityReason, PlaybackState state) {
        PlaybackInfoUpdate update = new PlaybackInfoUpdate();
        update.operationAcks = acks;
        update.positionDiscontinuity = discontinuityReason != null;
        update.discontinuityReason = discontinuityReason == null ? 0 : discontinuityReason;
        update.playbackState = state;
        new DispatchRunnable(player, 21, update).run();
    }

    /**
     * Fills both children and adds one source entry per child. The player starts in period a at
     * 1000 us with this test registered as a listener. pendingAcks sets how many acknowledgements
     * the player waits for.
     */
    private void setUpPlayer(int pendingAcks) {
        firstChild.periods.put("a", 0L);
        secondChild.periods.put("b", 500_000L);
        player.sourceEntries.add(new SourceEntry());
        player.sourceEntries.add(new SourceEntry());
        player.playbackState = state(playlist, "a", 0, 1_000);
        player.pendingOperationAcks = pendingAcks;
        player.listeners.listeners.add(this);
    }

    @Test
    public void code21AppliesAnAcknowledgedUpdateWithAWindowRelativeDiscontinuity() {
        setUpPlayer(1);
        // A new PlaylistTimeline instance over the same children, so the timeline counts as
        // changed.
        PlaybackState next = state(new PlaylistTimeline(firstChild, secondChild), "b", 2_000_000, 0);
        // One ack clears the single pending operation, so the events go out at once.
        update(1, 2, next);
        // Each source entry is expected to take the matching child of the new playlist.
        assertSame(firstChild, player.sourceEntries.get(0).timeline);
        assertSame(secondChild, player.sourceEntries.get(1).timeline);
        assertSame(next, player.playbackState);
        // The reported position is the start 2000000 plus period b's 500000 in its window, giving
        // 2500000. The timeline event comes first.
        assertEquals(List.of(next.timeline, "discontinuity 2 at 2500000"), events);
    }

    @Test
    public void code21Branches() {
        setUpPlayer(2);
        PlaybackState samePlace = state(playlist, "a", 1_000, 1_000);
        // Only 1 of the 2 pending acks arrives, so nothing is sent yet and reason 4 is held as
        // pending.
        update(1, 4, samePlace);
        assertTrue(events.isEmpty() && player.pendingDiscontinuity);
        PlaybackState elsewhere = state(playlist, "a", 3_000, 0);
        // The last ack arrives with no discontinuity of its own. The held reason 4 goes out at the
        // new start 3000 plus period a's 0. The timeline is the same object, so no timeline event
        // is sent.
        update(1, null, elsewhere);
        assertEquals(List.of("discontinuity 4 at 3000"), events);

        events.clear();
        player.pendingOperationAcks = 1;
        // Same period, and the start 0 equals the current position 0, so no event is sent even
        // with reason 1.
        update(1, 1, state(playlist, "a", 0, 0));
        assertTrue("a discontinuity in the same period at the current position is not reported", events.isEmpty());

        player.pendingOperationAcks = 1;
        // Nonzero masking values make the reset to -1 and 0 visible.
        player.maskingWindowIndex = 3;
        player.maskingWindowPositionMs = 9;
        // An empty plain MediaTimeline triggers the masking reset.
        update(1, null, state(new MediaTimeline(), "a", 0, 0));
        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(0, player.maskingWindowPositionMs);
    }

    @Test
    public void code22DeliversTheMessageAndAlwaysMarksItProcessed() {
        QueuedMessage message = new QueuedMessage();
        message.type = 5;
        message.payload = "payload";
        message.target = (type, payload) -> events.add(type + " " + payload);
        // Code 22 on a looper delivers the message's type and payload to its target.
        new DispatchRunnable(new PlaybackLooper(), 22, message).run();
        assertEquals(List.of("5 payload"), events);
        assertTrue(message.processed);

        QueuedMessage failing = new QueuedMessage();
        failing.target = (type, payload) -> {
            throw new PlaybackFailure();
        };
        try {
            // A PlaybackFailure thrown by the target comes back wrapped in a RuntimeException.
            new DispatchRunnable(new PlaybackLooper(), 22, failing).run();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof PlaybackFailure);
        }
        // processed is set even though delivery threw.
        assertTrue(failing.processed);
    }

    @Test
    public void code23TellsTheNetworkType() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkTypeSource source = new NetworkTypeSource(context);
        // The test network starts as cellular, so the first report is 6.
        new DispatchRunnable(source, 23, (t4.NetworkTypeListener) events::add).run();
        // With no active network, the next report is 1, meaning offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new DispatchRunnable(source, 23, (t4.NetworkTypeListener) events::add).run();
        assertEquals(List.of(6, 1), events);
    }

    @Test
    public void codes25And26SendVideoEventsToThePlayersListeners() {
        VideoEventDispatcher dispatcher = new VideoEventDispatcher();
        dispatcher.listener = new ComponentListener();
        dispatcher.listener.player = player;
        player.listeners.listeners.add(this);
        VideoSize size = new VideoSize(640, 480);
        // Code 25 reaches the player's listeners through the dispatcher's ComponentListener.
        new DispatchRunnable(dispatcher, 25, size).run();
        assertEquals(List.of(size), events);

        MediaPeriodKey reading = new MediaPeriodKey("b", -1);
        // Code 26 is expected to put the reading period set here into the event stamp.
        player.eventCollector.periodQueue.readingPeriodId = reading;
        AnalyticsListener analytics = (stamp, counters) -> {
            events.add(stamp.periodId);
            events.add(counters);
        };
        player.eventCollector.listeners.listeners.add(analytics);
        DecoderStats counters = new DecoderStats();
        // Code 26 goes to the event collector's analytics listeners rather than the player
        // listeners. events therefore gains the stamp's period and the same counters object.
        new DispatchRunnable(dispatcher, 26, counters).run();
        assertEquals(List.of(size, reading, counters), events);
    }
}
