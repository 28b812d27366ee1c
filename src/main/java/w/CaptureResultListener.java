/*
 * Camera listener that is fed each completed capture result.
 */
package w;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultListener {
    /** Returns true when the listener is done and is to be removed. */
    boolean onCaptureResult(TotalCaptureResult result);
}
