/*
 * A marker interface for whatever supplies buffers to an AudioSource; it declares no methods.
 */
package androidx.camera.video.internal;

public interface BufferProvider {
}
