/*
 * Runs one of many unrelated small jobs on whatever thread executes it. The constructor stores a
 * branch number and two objects, and run() casts those objects to the types that branch expects
 * and calls into them. Branches cover audio capture and encoding, RTSP message handling and socket
 * writes, Flutter event and method channels, task queues and worker pools, player state updates
 * and event dispatch, and camera capture callback bookkeeping. Each branch works only on the two
 * objects it was given and on static fields of the classes it calls. A code that doesn't match the
 * argument types fails only at run time, with a ClassCastException from the casts.
 */
package androidx.camera.video.internal.audio;

import A.CaptureResultDispatcher;

import D0.DecoderStats;

import F.ResultHandle;

import P0.MessageWriter;

import U6.NullChecks;

import W3.MediaPeriodKey;
import W3.PeriodIdBase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Surface;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.BufferProvider;

import d4.RtpInfo;
import d4.RtspHeaders;
import d4.RtspMessageUtil;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m6.WorkerPool;

import s5.FixedCollection;
import s5.FixedList;
import s5.FixedMultimap;

import t4.NetworkTypeListener;

import u3.ComponentListener;
import u3.MalformedInputError;
import u3.MediaTimeline;
import u3.PlaybackInfoUpdate;
import u3.PlaybackState;
import u3.PlayerCore;
import u3.PlaylistTimeline;
import u3.QueuedMessage;
import u3.TimelinePeriod;
import u3.VideoSizeEvent;

import v4.VideoEventDispatcher;
import v4.VideoSize;

import vn.hunghd.flutterdownloader.DownloadWorker;

import w.CaptureCallbackRegistry;
import w.CaptureResultListener;
import w.CaptureSessionHost;

/**
 * Runnable that performs one of several small tasks, chosen by {@code code},
 * on the two objects it was created with.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own cases, and any other value reaches
     * the default, which releases a Surface and a SurfaceTexture.
     */
    public final int code;
    /**
     * Receiver or context for the chosen branch. Its runtime type must match what that case casts
     * it to.
     */
    public final Object first;
    /**
     * Argument for the chosen branch, such as a buffer, callback, message or URI. Like first, it
     * is cast separately in each case.
     */
    public final Object second;

    /** Creates the task that writes {@code bytes} to {@code writer}. */
    public DispatchRunnable(MessageWriter writer, byte[] bytes, FixedCollection ignored) {
        // Fixes the branch to the byte-writing case. The third parameter is accepted but not
        // stored.
        this.code = 7;
        this.first = writer;
        this.second = bytes;
    }

    /**
     * General form: the caller picks the branch by code and must pass objects whose types the
     * matching case casts to.
     */
    public DispatchRunnable(Object first, int code, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every case ends by returning or throwing, so no case falls through into the next.
        switch (this.code) {
            case 0:
                // Cases 0 to 3 pass both objects to static AudioSource helpers, so that work
                // happens on whichever thread runs this task.
                AudioSource.setBufferProvider((AudioSource) this.first, (BufferProvider) this.second);
                return;
            case 1:
                AudioSource.reportError((AudioSource.AudioSourceCallback) this.first, (Throwable) this.second);
                return;
            case 2:
                AudioSource.release((AudioSource) this.first, (ResultHandle) this.second);
                return;
            case 3:
                AudioSource.setCallback((AudioSource) this.first, (AudioSource.AudioSourceCallback) this.second);
                return;
            case 4: {
                c4.UriLoader loader = (c4.UriLoader) this.first;
                // The flag is cleared first so that load is entered with loading already false.
                loader.loading = false;
                loader.load((Uri) this.second);
                return;
            }
            case 5: {
                c6.AudioRecorder recorder = (c6.AudioRecorder) this.first;
                c6.RecorderListener recorderListener = recorder.listener;
                W5.AudioConfig config = recorder.config;
                CountDownLatch startedLatch = (CountDownLatch) this.second;
                try {
                    // The factory returns the encoder and the output format as a pair. The reader
                    // is built from the same config and that format, and recording starts before
                    // the encoder does.
                    G6.ValuePair created = recorder.getEncoderFactory().create(config, recorder);
                    a6.AudioEncoder encoder = (a6.AudioEncoder) created.first;
                    MediaFormat mediaFormat = (MediaFormat) created.second;
                    W5.AudioReader reader = new W5.AudioReader(config, mediaFormat);
                    recorder.audioReader = reader;
                    reader.audioRecord.startRecording();
                    recorder.encoder = encoder;
                    NullChecks.checkNotNull(encoder);
                    encoder.start();
                    recorder.onStarted();
                    // Releases any thread waiting for startup once reading and encoding are
                    // running and onStarted has been called.
                    startedLatch.countDown();
                    while (recorder.isRecording()) {
                        // A pause takes effect only while an encoder is set. The loop then reports
                        // PAUSE and blocks on resumeSignal until another thread releases a permit.
                        boolean isPaused = recorder.encoder != null && recorder.paused.get();
                        if (isPaused) {
                            recorderListener.stateCallback.onState(W5.RecorderState.PAUSE);
                            recorder.resumeSignal.acquire();
                        } else {
                            W5.AudioReader currentReader = recorder.audioReader;
                            NullChecks.checkNotNull(currentReader);
                            byte[] data = currentReader.read();
                            // Empty reads are skipped rather than passed to the encoder.
                            if (data.length != 0) {
                                a6.AudioEncoder currentEncoder = recorder.encoder;
                                NullChecks.checkNotNull(currentEncoder);
                                currentEncoder.encode(data);
                            }
                        }
                    }
                    return;
                } catch (Exception ex) {
                    // Any failure during setup or in the loop goes to the listener instead of
                    // propagating out of run.
                    recorderListener.onError(ex);
                    return;
                } finally {
                    // Counting down again unblocks waiters even when setup failed before the first
                    // countDown; on a latch already at zero the extra call has no effect. The
                    // recorder is released on every exit path.
                    startedLatch.countDown();
                    recorder.release();
                }
            }
            case 6: {
                // Handles an incoming RTSP message: responses complete pending requests,
                // requests from the server are answered with 405.
                x2.MessageHandler handler = (x2.MessageHandler) this.first;
                FixedList lines = (FixedList) this.second;
                d4.RtspClient client = handler.client;
                E0.MessageHolder sender = client.sender;
                // A first line that matches the status-line pattern marks a response. Anything
                // else is parsed further down as a request from the server.
                if (RtspMessageUtil.STATUS_LINE_PATTERN.matcher((CharSequence) lines.get(0)).matches()) {
                    Matcher matcher = RtspMessageUtil.STATUS_LINE_PATTERN.matcher((CharSequence) lines.get(0));
                    u4.Diagnostics.checkArgument(matcher.matches());
                    String codeText = matcher.group(1);
                    codeText.getClass();
                    int statusCode = Integer.parseInt(codeText);
                    // Headers run from index 1 up to the first empty line, and the body is every
                    // line after it. For lines [status line, "CSeq: 3", "", "v=0"], blankIndex is
                    // 2, the headers are ["CSeq: 3"] and the body is "v=0". A missing blank line
                    // (index -1) fails the check.
                    int blankIndex = lines.indexOf("");
                    u4.Diagnostics.checkArgument(blankIndex > 0);
                    P0.HeaderListBuilder headerBuilder = new P0.HeaderListBuilder(1);
                    headerBuilder.addAll(lines.subList(1, blankIndex));
                    RtspHeaders responseHeaders = new RtspHeaders(headerBuilder);
                    A0.StringHolder joiner = new A0.StringHolder(RtspMessageUtil.LINE_SEPARATOR, 4);
                    E0.MessageHolder response = new E0.MessageHolder(statusCode, responseHeaders, joiner.join(lines.subList(blankIndex + 1, lines.size())), 11);
                    RtspHeaders headers = (RtspHeaders) response.headers;
                    String cSeq = headers.get("CSeq");
                    u4.Diagnostics.checkNotNull(cSeq);
                    // The CSeq value is the key into the client's pending-request map. A response
                    // whose CSeq matches no pending request is parsed and then dropped.
                    int cSeqValue = Integer.parseInt(cSeq);
                    d4.RtspRequest request = d4.RtspClient.getPendingRequests(client).get(cSeqValue);
                    if (request != null) {
                        // The entry is removed before handling, so a repeated response with the
                        // same CSeq finds nothing.
                        d4.RtspClient.getPendingRequests(client).remove(cSeqValue);
                        int code = response.number;
                        int method = request.method;
                        try {
                            if (code != 200) {
                                if (code != 401) {
                                    // For 301 and 302, the state is reset to 0 unless it is -1.
                                    // The Location value becomes the new URI, with its user info
                                    // split off into credentials, and a request goes out again
                                    // through the sender.
                                    if (code == 301 || code == 302) {
                                        if (client.state != -1) {
                                            client.state = 0;
                                        }
                                        String location = headers.get("Location");
                                        if (location == null) {
                                            client.listener.onSessionError("Redirection without new location.", null);
                                            return;
                                        }
                                        Uri uri = Uri.parse(location);
                                        client.uri = RtspMessageUtil.removeUserInfo(uri);
                                        client.credentials = RtspMessageUtil.parseUserInfo(uri);
                                        d4.RtspClient.getSender(client).sendRequest(d4.RtspClient.getSessionUri(client), client.sessionId);
                                        return;
                                    }
                                } else if (client.credentials != null && !client.authAttempted) {
                                    String headerName = RtspHeaders.canonicalName("WWW-Authenticate");
                                    FixedList authHeaders = headers.values.get(headerName);
                                    if (authHeaders.isEmpty()) {
                                        throw MalformedInputError.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // The WWW-Authenticate values are parsed in order, stopping at
                                    // the first whose scheme is 2. If none has scheme 2, the last
                                    // one parsed remains in client.authentication.
                                    for (int index = 0; index < authHeaders.size(); index++) {
                                        client.authentication = RtspMessageUtil.parseAuthenticationHeader((String) authHeaders.get(index));
                                        if (client.authentication.scheme == 2) {
                                            break;
                                        }
                                    }
                                    // The previous request is resent with the chosen
                                    // authentication. Setting authAttempted blocks a second retry.
                                    d4.RtspClient.getSender(client).resend();
                                    client.authAttempted = true;
                                    return;
                                }
                                // Any other non-200 status, and a 401 that can't be retried,
                                // becomes a playback error. Its message is the method string
                                // followed by the code, for example the method name plus " 404".
                                String message = RtspMessageUtil.toMethodString(method) + " " + code;
                                d4.RtspClient.dispatchError(client, new G0.PlaybackError(message));
                            } else {
                                // On 200, several method values need no further action and the
                                // rest update session state. A method value not listed here throws
                                // IllegalStateException.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        handler.onDescribeResponse(new b4.ValueHolder(3, d4.SessionDescriptionParser.parse((String) response.payload)));
                                        break;
                                    case 4: {
                                        b4.ValueHolder options = new b4.ValueHolder(RtspMessageUtil.parsePublicHeader(headers.get("Public")));
                                        // Once a session monitor exists, the Public header is
                                        // parsed but not acted on. Otherwise, an empty method list
                                        // or one that contains 2 lets the client continue with a
                                        // request to its URI, and a non-empty list without 2
                                        // becomes a session error.
                                        if (client.sessionMonitor != null) {
                                            break;
                                        }
                                        FixedList supportedMethods = (FixedList) options.value;
                                        if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                            client.listener.onSessionError("DESCRIBE not supported.", null);
                                            break;
                                        }
                                        sender.sendRequest(client.uri, client.sessionId);
                                        break;
                                    }
                                    case 5: {
                                        // Requires state 2, then moves to state 1 and clears
                                        // seekPending. A stored seek position other than the
                                        // sentinel -9223372036854775807 (Long.MIN_VALUE + 1)
                                        // restarts playback there, converted from microseconds to
                                        // milliseconds.
                                        u4.Diagnostics.checkState(client.state == 2);
                                        client.state = 1;
                                        client.seekPending = false;
                                        long pendingSeekPositionUs = client.pendingSeekPositionUs;
                                        if (pendingSeekPositionUs != -9223372036854775807L) {
                                            client.startPlayback(u4.Utils.usToMs(pendingSeekPositionUs));
                                        }
                                        break;
                                    }
                                    case 6: {
                                        String rangeHeader = headers.get("Range");
                                        // A missing Range header falls back to
                                        // RangeHeader.DEFAULT. A missing or malformed RTP-Info
                                        // header yields an empty list rather than an error.
                                        d4.RangeHeader range = rangeHeader == null ? d4.RangeHeader.DEFAULT : d4.RangeHeader.parse(rangeHeader);
                                        FixedCollection rtpInfos;
                                        try {
                                            String rtpInfoHeader = headers.get("RTP-Info");
                                            rtpInfos = rtpInfoHeader == null ? FixedList.empty() : RtpInfo.parseList(d4.RtspClient.getSessionUri(client), rtpInfoHeader);
                                        } catch (MalformedInputError ignored) {
                                            rtpInfos = FixedList.empty();
                                        }
                                        x2.PlayResponse playResponse = new x2.PlayResponse();
                                        playResponse.range = range;
                                        playResponse.rtpInfos = FixedList.copyOf(rtpInfos);
                                        handler.onPlayResponse(playResponse);
                                        break;
                                    }
                                    case 10: {
                                        String sessionHeader = headers.get("Session");
                                        String transportHeader = headers.get("Transport");
                                        // Both headers are required. The session header must match
                                        // the session pattern: group 1 is the id, and the optional
                                        // group 2 must parse as an integer, otherwise the whole
                                        // header is reported as malformed.
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw MalformedInputError.malformed("Missing mandatory session or transport header", null);
                                        }
                                        Pattern sessionPattern = RtspMessageUtil.SESSION_HEADER_PATTERN;
                                        Matcher sessionMatcher = sessionPattern.matcher(sessionHeader);
                                        if (!sessionMatcher.matches()) {
                                            throw MalformedInputError.malformed(sessionHeader, null);
                                        }
                                        String sessionId = sessionMatcher.group(1);
                                        sessionId.getClass();
                                        String timeoutText = sessionMatcher.group(2);
                                        if (timeoutText != null) {
                                            try {
                                                // Parsing here only checks the timeout's format.
                                                Integer.parseInt(timeoutText);
                                            } catch (NumberFormatException ex) {
                                                throw MalformedInputError.malformed(sessionHeader, ex);
                                            }
                                        }
                                        A0.StringHolder session = new A0.StringHolder(sessionId, (byte) 0);
                                        // The state must not be -1. It becomes 1, the session id
                                        // is stored, and continueSetup carries the setup forward.
                                        u4.Diagnostics.checkState(client.state != -1);
                                        client.state = 1;
                                        client.sessionId = session.text;
                                        client.continueSetup();
                                        break;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (MalformedInputError ex) {
                            // A malformed header in any branch above ends as a playback error
                            // instead of escaping run.
                            d4.RtspClient.dispatchError(client, new G0.PlaybackError(ex));
                        }
                    }
                    return;
                }
                // A request must match the request-line pattern, or checkArgument throws. Its
                // method and URI are parsed, but only the CSeq header shapes the reply built
                // below.
                Matcher requestMatcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) lines.get(0));
                u4.Diagnostics.checkArgument(requestMatcher.matches());
                String methodText = requestMatcher.group(1);
                methodText.getClass();
                RtspMessageUtil.parseMethod(methodText);
                String uriText = requestMatcher.group(2);
                uriText.getClass();
                Uri.parse(uriText);
                // The same split as for responses: headers up to the first empty line, body after
                // it.
                int requestBlankIndex = lines.indexOf("");
                u4.Diagnostics.checkArgument(requestBlankIndex > 0);
                P0.HeaderListBuilder requestHeaderBuilder = new P0.HeaderListBuilder(1);
                requestHeaderBuilder.addAll(lines.subList(1, requestBlankIndex));
                RtspHeaders requestHeaders = requestHeaderBuilder.build();
                A0.StringHolder requestJoiner = new A0.StringHolder(RtspMessageUtil.LINE_SEPARATOR, 4);
                requestJoiner.join(lines.subList(requestBlankIndex + 1, lines.size()));
                String requestCSeq = requestHeaders.get("CSeq");
                requestCSeq.getClass();
                // The reply headers are built from the client's user agent, its session id and
                // this CSeq value.
                int requestCSeqValue = Integer.parseInt(requestCSeq);
                d4.RtspClient owner = (d4.RtspClient) sender.payload;
                P0.HeaderListBuilder replyHeaderBuilder = new P0.HeaderListBuilder(owner.userAgent, owner.sessionId, requestCSeqValue, 1);
                RtspHeaders replyHeaders = replyHeaderBuilder.build();
                // The reply has status 405 and an empty body.
                E0.MessageHolder reply = new E0.MessageHolder(405, replyHeaders, "", 11);
                RtspHeaders replyHeaderValues = (RtspHeaders) reply.headers;
                u4.Diagnostics.checkArgument(replyHeaderValues.get("CSeq") != null);
                s5.ListBuilder output = new s5.ListBuilder();
                int replyCode = reply.number;
                String reason;
                // The status code picks the reason phrase for the status line. A code missing from
                // both switches throws IllegalArgumentException.
                switch (replyCode) {
                    case 200:
                        reason = "OK";
                        break;
                    case 301:
                        reason = "Move Permanently";
                        break;
                    case 302:
                        reason = "Move Temporarily";
                        break;
                    case 400:
                        reason = "Bad Request";
                        break;
                    case 401:
                        reason = "Unauthorized";
                        break;
                    case 404:
                        reason = "Not Found";
                        break;
                    case 405:
                        reason = "Method Not Allowed";
                        break;
                    case 461:
                        reason = "Unsupported Transport";
                        break;
                    case 500:
                        reason = "Internal Server Error";
                        break;
                    case 505:
                        reason = "RTSP Version Not Supported";
                        break;
                    default:
                        switch (replyCode) {
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                        break;
                }
                // The wire form is a status line, such as "RTSP/1.0 405 Method Not Allowed", then
                // one "name: value" line per header value, an empty line, and the body.
                output.add(u4.Utils.formatInvariant("%s %s %s", "RTSP/1.0", replyCode, reason));
                FixedMultimap headerMap = replyHeaderValues.asMultimap();
                Iterator nameIterator = headerMap.keys().keyIterator();
                while (nameIterator.hasNext()) {
                    String name = (String) nameIterator.next();
                    FixedList values = headerMap.get(name);
                    for (int index = 0; index < values.size(); index++) {
                        String headerLine = u4.Utils.formatInvariant("%s: %s", name, values.get(index));
                        output.add(headerLine);
                    }
                }
                output.add("");
                output.add((String) reply.payload);
                FixedCollection message = output.build();
                owner.messageChannel.send(message);
                // Keeps the sender's counter at least one past the server's CSeq. With number 4
                // and an incoming CSeq of 7 it becomes 8; with number 9 it stays 9.
                sender.number = Math.max(sender.number, requestCSeqValue + 1);
                return;
            }
            case 7: {
                MessageWriter writer = (MessageWriter) this.first;
                byte[] bytes = (byte[]) this.second;
                writer.getClass();
                // A failed write is ignored once the connection is closed. Otherwise the exception
                // goes to the connection's message listener.
                try {
                    writer.output.write(bytes);
                } catch (Exception ex) {
                    if (((d4.Connection) writer.owner).closed) {
                        return;
                    }
                    x2.MessageHandler messageListener = ((d4.Connection) writer.owner).messageListener;
                    messageListener.onSendingFailed(ex);
                    return;
                }
                return;
            }
            case 8: {
                d6.AudioStreamHandler streamHandler = (d6.AudioStreamHandler) this.first;
                NullChecks.checkParameterNotNull("this$0", streamHandler);
                byte[] buffer = (byte[]) this.second;
                NullChecks.checkParameterNotNull("$buffer", buffer);
                // The buffer is forwarded only while an event sink is set; otherwise it is
                // dropped.
                EventChannel.EventSink event = streamHandler.eventSink;
                if (event != null) {
                    event.success(buffer);
                    return;
                }
                return;
            }
            case 9: {
                d6.StateStreamHandler stateHandler = (d6.StateStreamHandler) this.first;
                NullChecks.checkParameterNotNull("this$0", stateHandler);
                W5.RecorderState state = (W5.RecorderState) this.second;
                EventChannel.EventSink event = stateHandler.eventSink;
                if (event != null) {
                    // The state's value field, not the enum itself, is what the sink receives.
                    event.success(state.value);
                    return;
                }
                return;
            }
            case 10: {
                d6.StateStreamHandler stateHandler = (d6.StateStreamHandler) this.first;
                NullChecks.checkParameterNotNull("this$0", stateHandler);
                Throwable error = (Exception) this.second;
                NullChecks.checkParameterNotNull("$ex", error);
                EventChannel.EventSink event = stateHandler.eventSink;
                if (event != null) {
                    // Errors are sent with code "-1", the exception's message, and the exception
                    // itself as details.
                    event.error("-1", error.getMessage(), error);
                    return;
                }
                return;
            }
            case 11: {
                e.BackInvokerHost host = (e.BackInvokerHost) this.first;
                NullChecks.checkParameterNotNull("this$0", host);
                e.BackDispatcher dispatcher = (e.BackDispatcher) this.second;
                NullChecks.checkParameterNotNull("$dispatcher", dispatcher);
                // Both arguments are null-checked before the static call registers the dispatcher
                // with the host.
                e.BackInvokerHost.addObserverForBackInvoker(host, dispatcher);
                return;
            }
            case 12:
                // Delivers the string through the channel's static postMessage helper.
                JavaScriptChannel.postMessage((JavaScriptChannel) this.first, (String) this.second);
                return;
            case 13: {
                Runnable action = (Runnable) this.second;
                j.TaskQueue queue = (j.TaskQueue) this.first;
                queue.getClass();
                // scheduleNext runs in finally, so the queue keeps moving even when the action
                // throws.
                try {
                    action.run();
                    return;
                } finally {
                    queue.scheduleNext();
                }
            }
            case 14: {
                m6.Worker worker = (m6.Worker) this.first;
                worker.getClass();
                m6.Task task = (m6.Task) this.second;
                // The action runs first. currentTask is set only afterwards and then onTaskDone
                // runs, so if the action throws, neither happens.
                task.action.run();
                worker.currentTask = task;
                worker.onTaskDone.run();
                return;
            }
            case 15: {
                WorkerPool pool = (WorkerPool) this.first;
                m6.Worker item = (m6.Worker) this.second;
                // All pool bookkeeping below happens while holding the pool's monitor.
                synchronized (pool) {
                    // The idle set is copied before this worker is added, so the loop below visits
                    // only the workers that were already idle.
                    HashSet idleSnapshot = new HashSet(pool.idleWorkers);
                    pool.busyWorkers.remove(item);
                    pool.idleWorkers.add(item);
                    m6.Task lastTask = item.currentTask;
                    b4.ValueHolder group;
                    // The finished task's key is removed from tasksByKey unless the task belongs
                    // to a persistent group. A task with no group counts as non-persistent, and a
                    // null key is never removed.
                    if (lastTask == null || (group = lastTask.group) == null || !((m6.TaskGroup) group.value).isPersistent()) {
                        m6.Task finishedTask = item.currentTask;
                        if ((finishedTask != null ? finishedTask.getKey() : null) != null) {
                            m6.Task keyedTask = item.currentTask;
                            pool.tasksByKey.remove(keyedTask != null ? keyedTask.getKey() : null);
                        }
                    }
                    // The worker that just finished is offered work first, then each worker that
                    // was already idle.
                    pool.dispatch(item);
                    Iterator idleIterator = idleSnapshot.iterator();
                    while (idleIterator.hasNext()) {
                        pool.dispatch((m6.Worker) idleIterator.next());
                    }
                }
                return;
            }
            case 16: {
                p2.WorkProcessor processor = (p2.WorkProcessor) this.first;
                x2.WorkId workId = (x2.WorkId) this.second;
                // While holding the processor's lock, every registered execution listener is told
                // that this work id was executed, with false.
                synchronized (processor.lock) {
                    Iterator<p2.ExecutionListener> listenerIterator = processor.executionListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        listenerIterator.next().onExecuted(workId, false);
                    }
                }
                return;
            }
            case 17: {
                p2.WorkRunner runner = (p2.WorkRunner) this.first;
                z2.SettableResult future = (z2.SettableResult) this.second;
                // The given future is cancelled, with interruption, only when the runner's result
                // already holds a cancellation. Otherwise nothing happens.
                if (runner.resultFuture.value instanceof z2.Cancellation) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 18: {
                q2.TimeoutScheduler scheduler = (q2.TimeoutScheduler) this.first;
                NullChecks.checkParameterNotNull("this$0", scheduler);
                p2.WorkToken token = (p2.WorkToken) this.second;
                NullChecks.checkParameterNotNull("$token", token);
                // Stops the work identified by the token through the scheduler's launcher.
                scheduler.launcher.stopWork(token, 3);
                return;
            }
            case 19: {
                DownloadWorker worker = (DownloadWorker) this.first;
                Context context = (Context) this.second;
                NullChecks.checkParameterNotNull("this$0", worker);
                NullChecks.checkParameterNotNull("$context", context);
                // The background engine is a static field shared by all workers. Locking
                // isolateStarted means only the first caller that finds it null creates it and
                // runs the Dart callback.
                synchronized (DownloadWorker.isolateStarted) {
                    if (DownloadWorker.backgroundEngine == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("vn.hunghd.downloader.pref", 0);
                        NullChecks.checkExpressionNotNull("getSharedPreferences(...)", sharedPreferences);
                        // The callback handle comes from shared preferences and defaults to 0 when
                        // absent. If the lookup returns null, a message is logged and the task
                        // ends without opening a channel.
                        long callbackHandle = sharedPreferences.getLong("callback_dispatcher_handle_key", 0L);
                        DownloadWorker.backgroundEngine = new FlutterEngine(worker.context, null, false);
                        FlutterCallbackInformation callbackInformation = FlutterCallbackInformation.lookupCallbackInformation(callbackHandle);
                        if (callbackInformation == null) {
                            worker.log("Fatal: failed to find callback");
                            return;
                        }
                        String appBundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath();
                        NullChecks.checkExpressionNotNull("findAppBundlePath(...)", appBundlePath);
                        AssetManager assets = worker.context.getAssets();
                        FlutterEngine flutterEngine = DownloadWorker.backgroundEngine;
                        // The Dart callback is started with the app bundle path and assets, but
                        // only if the engine and its executor are present.
                        if (flutterEngine != null) {
                            DartExecutor dartExecutor = flutterEngine.getDartExecutor();
                            if (dartExecutor != null) {
                                dartExecutor.executeDartCallback(new DartExecutor.DartCallback(assets, appBundlePath, callbackInformation));
                            }
                        }
                    }
                }
                // Every run that reaches this point, including later ones that skip creation,
                // attaches a new method channel on the shared engine with this worker as its
                // handler.
                FlutterEngine backgroundEngine = DownloadWorker.backgroundEngine;
                NullChecks.checkNotNull(backgroundEngine);
                DartExecutor backgroundExecutor = backgroundEngine.getDartExecutor();
                MethodChannel methodChannel = new MethodChannel(backgroundExecutor, "vn.hunghd/downloader_background");
                worker.backgroundChannel = methodChannel;
                methodChannel.setMethodCallHandler(worker);
                return;
            }
            case 20: {
                DownloadWorker worker = (DownloadWorker) this.first;
                NullChecks.checkParameterNotNull("this$0", worker);
                ArrayList args = (ArrayList) this.second;
                MethodChannel methodChannel = worker.backgroundChannel;
                // The arguments are sent only after backgroundChannel has been set, for example by
                // case 19; before that they are dropped.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("", args);
                    return;
                }
                return;
            }
            case 21: {
                PlayerCore player = (PlayerCore) this.first;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.second;
                // Acknowledged operations are subtracted first, and the new state is applied only
                // when none remain pending. With 2 pending and an update acknowledging 1, only the
                // discontinuity and play-when-ready reasons are recorded; the next update
                // acknowledging 1 brings the count to 0 and applies.
                int remainingAcks = player.pendingOperationAcks -= update.operationAcks;
                boolean positionDiscontinuity = true;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (remainingAcks == 0) {
                    MediaTimeline timeline = update.playbackState.timeline;
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and the masking position to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline must hold exactly one child per source entry, and each
                        // entry gets the child at its own index.
                        List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        u4.Diagnostics.checkState(list.size() == player.sourceEntries.size());
                        for (int index = 0; index < list.size(); index++) {
                            player.sourceEntries.get(index).timeline = (MediaTimeline) list.get(index);
                        }
                    }
                    long discontinuityPositionUs;
                    if (player.pendingDiscontinuity) {
                        // A recorded discontinuity is not reported when the period is unchanged
                        // and the discontinuity starts at the current position.
                        if (update.playbackState.periodId.equals(player.playbackState.periodId) && update.playbackState.discontinuityStartPositionUs == player.playbackState.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the position is made
                            // window-relative: a start of 5,000,000 us plus a period offset of
                            // 1,000,000 us gives 6,000,000 us. Ads and empty timelines keep the
                            // raw start.
                            if (!timeline.isEmpty() && !update.playbackState.periodId.isAd()) {
                                PlaybackState newState = update.playbackState;
                                MediaPeriodKey periodId = newState.periodId;
                                long startPositionUs = newState.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                TimelinePeriod period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = update.playbackState.discontinuityStartPositionUs;
                            }
                        } else {
                            discontinuityPositionUs = -9223372036854775807L;
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // The pending flag is cleared before the update, so the next batch of updates
                    // starts with no discontinuity recorded.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackState, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            }
            case 22: {
                QueuedMessage message = (QueuedMessage) this.second;
                ((u3.PlaybackLooper) this.first).getClass();
                try {
                    // Entering and leaving the message's monitor makes this thread wait until no
                    // other thread holds that monitor.
                    synchronized (message) {
                    }
                    try {
                        // markAsProcessed(true) runs in finally, so the message is marked done
                        // even if the handler throws. A PlaybackFailure is then logged and
                        // rethrown wrapped in a RuntimeException.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (u3.PlaybackFailure failure) {
                    u4.Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                    throw new RuntimeException(failure);
                }
            }
            // The listener receives the network type as the source reports it at the moment this
            // task runs.
            case 23:
                ((NetworkTypeListener) this.second).onNetworkTypeChanged(((u4.NetworkTypeSource) this.first).getNetworkType());
                return;
            case 24: {
                Iterable listenersList = (List) this.first;
                NullChecks.checkParameterNotNull("$listenersList", listenersList);
                v2.ConstraintTracker tracker = (v2.ConstraintTracker) this.second;
                NullChecks.checkParameterNotNull("this$0", tracker);
                // Each listener is given the tracker's currentState as read when that listener is
                // reached.
                Iterator listenerIterator = listenersList.iterator();
                while (listenerIterator.hasNext()) {
                    ((u2.ConstraintListener) listenerIterator.next()).onConstraintChanged(tracker.currentState);
                }
                return;
            }
            case 25: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.first;
                dispatcher.getClass();
                PlayerCore player = dispatcher.listener.player;
                player.getClass();
                // The video size is wrapped in an event and sent to the player's listeners with
                // event id 25.
                VideoSizeEvent event = new VideoSizeEvent((VideoSize) this.second);
                player.listeners.sendEvent(25, event);
                return;
            }
            case 26: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.first;
                DecoderStats counters = (DecoderStats) this.second;
                dispatcher.getClass();
                synchronized (counters) {
                }
                ComponentListener componentListener = dispatcher.listener;
                v3.EventCollector collector = componentListener.player.eventCollector;
                // The stamp is built from the period queue's reading period id, and the counters
                // are sent in an event with id 1020.
                v3.EventStamp stamp = collector.createEventStamp((PeriodIdBase) collector.periodQueue.readingPeriodId);
                collector.sendEvent(stamp, 1020, new androidx.camera.lifecycle.DispatchEvent(stamp, 21, counters));
                return;
            }
            case 27: {
                CaptureSessionHost host = (CaptureSessionHost) this.first;
                CaptureCallbackRegistry registry = host.callbackRegistry;
                // The callback is removed from both repeatingCallbacks and singleCallbacks, so it
                // is dropped from whichever set holds it.
                registry.repeatingCallbacks.remove((CameraCaptureCallback) this.second);
                registry.singleCallbacks.remove((CameraCaptureCallback) this.second);
                return;
            }
            case 28: {
                CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) this.first;
                dispatcher.getClass();
                // Listeners that return true are collected and removed after the loop. Removing
                // them from the HashSet while its iterator is in use would make the iterator throw
                // ConcurrentModificationException.
                HashSet toRemove = new HashSet();
                HashSet listeners = (HashSet) dispatcher.resultListeners;
                Iterator listenerIterator = listeners.iterator();
                while (listenerIterator.hasNext()) {
                    CaptureResultListener listener = (CaptureResultListener) listenerIterator.next();
                    if (listener.onCaptureResult((TotalCaptureResult) this.second)) {
                        toRemove.add(listener);
                    }
                }
                if (toRemove.isEmpty()) {
                    return;
                }
                listeners.removeAll(toRemove);
                return;
            }
            // Any other code releases the Surface first and then the SurfaceTexture.
            default:
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
        }
    }
}
