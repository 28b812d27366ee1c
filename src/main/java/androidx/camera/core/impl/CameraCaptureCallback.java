/*
 * An empty abstract base for capture callbacks that declares no methods.
 */
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
}
