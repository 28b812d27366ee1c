/*
 * Holds a settable ComponentListener that video events pass through.
 */
package v4;

import u3.ComponentListener;

public final class VideoEventDispatcher {
    public ComponentListener listener;
}
