/*
 * Keeps repeating and single-shot camera capture callbacks in two separate mutable lists.
 */
package w;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.ArrayList;
import java.util.List;

public final class CaptureCallbackRegistry {
    public final List<CameraCaptureCallback> repeatingCallbacks = new ArrayList<>();
    public final List<CameraCaptureCallback> singleCallbacks = new ArrayList<>();
}
